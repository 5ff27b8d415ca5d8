/*
 * Builds the setup screen where players name the two teams, pick each team's color, and set the
 * game length, the time per turn and the number of passes. The three seek bars snap their raw
 * position to fixed steps and store the chosen value in static fields (progress, anlatmasure,
 * pashak), which keep their last value for the whole process. The color toggles form two rows of
 * four, one row per team, and togglebutonlar keeps one selection per row; it is called in onCreate
 * after the views are looked up. The start button saves the names through Veritabani and opens
 * MainActivity.
 */
package com.jalnolix.taboode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.IOException;

public class Menu extends Activity {


	public EditText takimadi1,takimadi2;
	Button girisbutonu,kelimeoyunu,roadrun,saveme;
	Button nasiloynanir,hakkinda;
	SeekBar surecubugu;
	SeekBar anlatmasuresi, pashakki;
	CountDownTimer timer;
	TextView oyunsuresi, anlatma, pas;
	/**
	 * The plain names are the first team's color row, and the names ending in 2 are the second
	 * team's row.
	 */
	static ToggleButton sari,kirmizi,yesil,mavi,sari2,kirmizi2,yesil2,mavi2 ;	
	LinearLayout oyunlar;
	/**
	 * Game length in minutes. It is 50 by default and one of 10, 20, ..., 100 once the seek bar
	 * has moved.
	 */
	static int progress;
	/**
	 * Time per turn in seconds, from 30 to 100 in steps of 10; 60 by default.
	 */
	static int anlatmasure;

	/**
	 * Number of passes, from 3 to 10; 3 by default. Unlike the other two fields, it holds a tenth
	 * of the snapped seek bar position, not the position itself.
	 */
	static int pashak;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.menu);
		takimadi1 = (EditText)findViewById(R.id.ettakimadi1);
		takimadi2 = (EditText)findViewById(R.id.ettakimadi2);
		girisbutonu = (Button)findViewById(R.id.btgiris);
		nasiloynanir = (Button)findViewById(R.id.btnasiloynanir);
		hakkinda = (Button)findViewById(R.id.bthakkinda);
		surecubugu = (SeekBar)findViewById(R.id.seekBar);
		anlatmasuresi = (SeekBar)findViewById(R.id.seekbaranlatma);
		pashakki = (SeekBar)findViewById(R.id.seekbarpas);
		oyunsuresi = (TextView)findViewById(R.id.tvoyunsuresi);
		anlatma = (TextView)findViewById(R.id.tvanlatma);
		pas = (TextView)findViewById(R.id.tvpas);
		sari=(ToggleButton)findViewById(R.id.tgsari);
		kirmizi=(ToggleButton)findViewById(R.id.tgkirmizi);
		yesil=(ToggleButton)findViewById(R.id.tgyesil);
		mavi=(ToggleButton)findViewById(R.id.tgmavi);

		sari2=(ToggleButton)findViewById(R.id.tgsari2);
		kirmizi2=(ToggleButton)findViewById(R.id.tgkirmizi2);
		yesil2=(ToggleButton)findViewById(R.id.tgyesil2);
		mavi2=(ToggleButton)findViewById(R.id.tgmavi2);

		// Yellow for the first team and blue for the second, so each row starts with exactly one
		// checked toggle, which the click handlers rely on.
		sari.setChecked(true);
		mavi2.setChecked(true);

		togglebutonlar();

		girisbutonu.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{		

				String ad1 = takimadi1.getText().toString();   
				String ad2 = takimadi2.getText().toString();
				// matches("") is true only for an empty string. A blank field therefore gets a
				// default name, while a name made of spaces is kept as typed.
				if(ad1.matches("")) ad1="1. Team"; 
				if(ad2.matches("")) ad2="2. Team";
				
				Veritabani veritabanim = new Veritabani(Menu.this);
				// createDataBase is called on one Veritabani instance and a second instance is
				// opened for the write. An IOException is rethrown as an Error, which is uncaught
				// on the UI thread and stops the app rather than starting a game.
				try 
				{
					veritabanim.createDataBase();
				} 
				catch (IOException e) 
				{
					throw new Error("Unable to create database");
				}
				Veritabani db = new Veritabani(Menu.this);
				db.openDataBase();					
				db.isimbilgisinikaydet(ad1,ad2);

				// Closing right after the write means this screen holds no open connection once it
				// finishes.
				db.close();

				Intent intent = new Intent(Menu.this,MainActivity.class);

				startActivity(intent);
				// finish removes the menu from the back stack, so pressing back in the game does
				// not return here.
				finish();   
			}
		});

		nasiloynanir.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				startActivity(new Intent(Menu.this,NasilOynanir.class));
			}
		});

		hakkinda.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				startActivity(new Intent(Menu.this,Hakkinda.class));
			}
		});

		// These defaults are applied before the listener is attached, so no callback runs for
		// them. progress must therefore be assigned by hand to match the text.
		oyunsuresi.setText("50 min");
		surecubugu.setProgress(50);
		progress = 50; 

		surecubugu.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar arg0) 
			{}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) 
			{}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progresValue,
					boolean fromUser) 
			{
				// Snaps the raw position into a band: 0 to 15 becomes 10, and each band of ten
				// rounds up to its top, so 43 becomes 50 and 17 becomes 20. The snapped value lies
				// inside its own band, so none of the later if tests fires again. The setProgress
				// call re-enters this listener with the snapped value, which maps to itself.
				if(progresValue<=15) 
				{
					surecubugu.setProgress(10);
					progresValue = 10;
					oyunsuresi.setText(progresValue + " min");
				}
				if(progresValue>15 && progresValue<=20) 
				{
					surecubugu.setProgress(20);
					progresValue = 20;
					oyunsuresi.setText(progresValue + " min");
				}
				if(progresValue>20 && progresValue<=30) 
				{
					surecubugu.setProgress(30);
					progresValue = 30;
					oyunsuresi.setText(progresValue + " min");
				}
				if(progresValue>30 && progresValue<=40) 
				{
					surecubugu.setProgress(40); 
					progresValue = 40;
					oyunsuresi.setText(progresValue + " min");
				}
				if(progresValue>40 && progresValue<=50) 
				{
					surecubugu.setProgress(50); 
					progresValue = 50;
					oyunsuresi.setText(progresValue + " min");
				}
				if(progresValue>50 && progresValue<=60) 
				{
					surecubugu.setProgress(60); 
					progresValue = 60;
					oyunsuresi.setText(progresValue + " min");
				}
				if(progresValue>60 && progresValue<=70) 
				{
					surecubugu.setProgress(70); 
					progresValue = 70;
					oyunsuresi.setText(progresValue + " min");
				}
				if(progresValue>70 && progresValue<=80) 
				{
					surecubugu.setProgress(80); 
					progresValue = 80;
					oyunsuresi.setText(progresValue + " min");
				}
				if(progresValue>80 && progresValue<=90) 
				{
					surecubugu.setProgress(90); 
					progresValue = 90;
					oyunsuresi.setText(progresValue + " min");
				}
				if(progresValue>90 && progresValue<=100) 
				{
					surecubugu.setProgress(100);
					progresValue = 100;
					oyunsuresi.setText(progresValue + " min");
				}

				// A position above 100 matches no band and would be stored unchanged.
				progress=progresValue;
			}

		}); 

		// The 60-second default is set before the listener exists, the same way as the game length
		// above.
		anlatma.setText("60 sek");
		anlatmasuresi.setProgress(60);
		anlatmasure=60;


		anlatmasuresi.setOnSeekBarChangeListener(new OnSeekBarChangeListener() 
		{

			@Override
			public void onStopTrackingTouch(SeekBar arg0)
			{}

			@Override
			public void onStartTrackingTouch(SeekBar arg0)
			{}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progresValue,
					boolean fromUser) 
			{
				// Uses the same snapping as the game length, except that every position up to 30
				// becomes 30, so the turn never drops below 30 seconds. For example, 12 gives 30
				// and 67 gives 70.
				if(progresValue<=15) 
				{
					anlatmasuresi.setProgress(30);
					progresValue = 30;
					anlatma.setText(progresValue + " sek");
				}
				if(progresValue>15 && progresValue<=20)
				{
					anlatmasuresi.setProgress(30);
					progresValue = 30;
					anlatma.setText(progresValue + " sek");
				}
				if(progresValue>20 && progresValue<=30) 
				{
					anlatmasuresi.setProgress(30);
					progresValue = 30;
					anlatma.setText(progresValue + " sek");
				}
				if(progresValue>30 && progresValue<=40)
				{
					anlatmasuresi.setProgress(40); 
					progresValue = 40;
					anlatma.setText(progresValue + " sek");
				}
				if(progresValue>40 && progresValue<=50)
				{
					anlatmasuresi.setProgress(50);
					progresValue = 50;
					anlatma.setText(progresValue + " sek");
				}
				if(progresValue>50 && progresValue<=60)
				{
					anlatmasuresi.setProgress(60); 
					progresValue = 60;
					anlatma.setText(progresValue + " sek");
				}
				if(progresValue>60 && progresValue<=70) 
				{
					anlatmasuresi.setProgress(70);
					progresValue = 70;
					anlatma.setText(progresValue + " sek");
				}
				if(progresValue>70 && progresValue<=80)
				{
					anlatmasuresi.setProgress(80);
					progresValue = 80;
					anlatma.setText(progresValue + " sek");
				}
				if(progresValue>80 && progresValue<=90)
				{
					anlatmasuresi.setProgress(90);
					progresValue = 90;
					anlatma.setText(progresValue + " sek");
				}
				if(progresValue>90 && progresValue<=100) 
				{
					anlatmasuresi.setProgress(100);
					progresValue = 100;
					anlatma.setText(progresValue + " sek");
				}

				anlatmasure=progresValue;

			}
		});

		// Position 30 is the default and corresponds to 3 passes.
		pas.setText("3");
		pashakki.setProgress(30);
		pashak=3;

		pashakki.setOnSeekBarChangeListener(new OnSeekBarChangeListener() 
		{

			@Override
			public void onStopTrackingTouch(SeekBar arg0)
			{}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) 
			{}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progresValue,
					boolean fromUser) 
			{
				// The position is snapped and then replaced by the pass count, which is the band
				// top divided by ten; every position up to 30 gives 3. For example, 47 snaps to 50
				// and yields 5. The later tests cannot fire on the count, because each of them
				// needs a value above 15 and the count is at most 10.
				if(progresValue<=15)
				{
					pashakki.setProgress(30);
					progresValue = 3;
					pas.setText(progresValue + "");
				}
				if(progresValue>15 && progresValue<=20)
				{
					pashakki.setProgress(30);
					progresValue = 3;
					pas.setText(progresValue + "");
				}
				if(progresValue>20 && progresValue<=30)
				{
					pashakki.setProgress(30);
					progresValue = 3;
					pas.setText(progresValue + "");
				}
				if(progresValue>30 && progresValue<=40)
				{
					pashakki.setProgress(40); 
					progresValue = 4;
					pas.setText(progresValue + "");
				}
				if(progresValue>40 && progresValue<=50)
				{
					pashakki.setProgress(50); 
					progresValue = 5;
					pas.setText(progresValue + "");
				}
				if(progresValue>50 && progresValue<=60)
				{
					pashakki.setProgress(60); 
					progresValue = 6;
					pas.setText(progresValue + "");
				}
				if(progresValue>60 && progresValue<=70) 
				{
					pashakki.setProgress(70);
					progresValue = 7;
					pas.setText(progresValue + "");
				}
				if(progresValue>70 && progresValue<=80)
				{
					pashakki.setProgress(80);
					progresValue = 8;
					pas.setText(progresValue + "");
				}
				if(progresValue>80 && progresValue<=90)
				{
					pashakki.setProgress(90);
					progresValue = 9;
					pas.setText(progresValue + "");
				}
				if(progresValue>90 && progresValue<=100)
				{
					pashakki.setProgress(100);
					progresValue = 10;
					pas.setText(progresValue + "");
				}
				// Stores the count, not the position, so a position of 35 stores 4.
				pashak=progresValue;


			}
		});



	}


	/**
	 * Wires the eight color toggles so that each row keeps one checked toggle. Clicking a color
	 * the other team does not hold unchecks the other three in the clicker's row. Clicking a color
	 * the other team holds gives it to the clicker and moves the other team to a fixed partner
	 * color: yellow pairs with blue and red pairs with green.
	 */
	private void togglebutonlar() 
	{
		sari.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// sari2 checked means the second team holds yellow. The first team takes yellow
				// and the second team moves to blue, whatever color the first team had before.
				if(sari2.isChecked()){
					sari.setChecked(true);
					kirmizi.setChecked(false);						
					yesil.setChecked(false);
					mavi.setChecked(false);

					sari2.setChecked(false);
					mavi2.setChecked(true);
				}		
				else{


					if(kirmizi.isChecked()) kirmizi.setChecked(false);
					if(mavi.isChecked()) mavi.setChecked(false);
					if(yesil.isChecked())yesil.setChecked(false);

					// A ToggleButton flips its own state before onClick runs, so clicking the
					// selected color turns it off. With the other three off, this line checks it
					// again, so one color stays selected.
					if(!kirmizi.isChecked() & !mavi.isChecked() & !yesil.isChecked()) sari.setChecked(true);

				}


			}});

		kirmizi.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {

				// Red is held by the second team: the first team takes it and the second team
				// falls back to green.
				if(kirmizi2.isChecked()){
					kirmizi.setChecked(true);
					sari.setChecked(false);						
					yesil.setChecked(false);
					mavi.setChecked(false);

					kirmizi2.setChecked(false);
					yesil2.setChecked(true);
				}		
				else{


					if(sari.isChecked()) sari.setChecked(false);
					if(mavi.isChecked()) mavi.setChecked(false);
					if(yesil.isChecked())yesil.setChecked(false);

					if(!sari.isChecked() & !mavi.isChecked() & !yesil.isChecked()) kirmizi.setChecked(true);

				}
			}});

		mavi.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {	
				// Blue is held by the second team, which falls back to yellow.
				if(mavi2.isChecked()){
					mavi.setChecked(true);
					sari.setChecked(false);						
					yesil.setChecked(false);
					kirmizi.setChecked(false);

					mavi2.setChecked(false);
					sari2.setChecked(true);
				}		
				else{


					if(kirmizi.isChecked()) kirmizi.setChecked(false);
					if(sari.isChecked()) sari.setChecked(false);
					if(yesil.isChecked())yesil.setChecked(false);

					if(!kirmizi.isChecked() & !sari.isChecked() & !yesil.isChecked()) mavi.setChecked(true);

				}
			}});

		yesil.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {

				// Green is held by the second team, which falls back to red.
				if(yesil2.isChecked()){
					yesil.setChecked(true);
					sari.setChecked(false);						
					mavi.setChecked(false);
					kirmizi.setChecked(false);

					yesil2.setChecked(false);
					kirmizi2.setChecked(true);
				}		
				else{


					if(kirmizi.isChecked()) kirmizi.setChecked(false);
					if(mavi.isChecked()) mavi.setChecked(false);
					if(sari.isChecked())sari.setChecked(false);

					if(!kirmizi.isChecked() & !mavi.isChecked() & !sari.isChecked()) yesil.setChecked(true);

				}
			}});




		// The second row mirrors the first. Here sari.isChecked() means the first team holds
		// yellow; the second team takes it and the first team moves to blue.
		sari2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {

				if(sari.isChecked()){
					sari2.setChecked(true);
					kirmizi2.setChecked(false);						
					yesil2.setChecked(false);
					mavi2.setChecked(false);

					sari.setChecked(false);
					mavi.setChecked(true);
				}		
				else{


					if(kirmizi2.isChecked()) kirmizi2.setChecked(false);
					if(mavi2.isChecked()) mavi2.setChecked(false);
					if(yesil2.isChecked())yesil2.setChecked(false);

					if(!kirmizi2.isChecked() & !mavi2.isChecked() & !yesil2.isChecked()) sari2.setChecked(true);

				}


			}});

		kirmizi2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {

				if(kirmizi.isChecked()){
					kirmizi2.setChecked(true);
					sari2.setChecked(false);						
					yesil2.setChecked(false);
					mavi2.setChecked(false);

					kirmizi.setChecked(false);
					yesil.setChecked(true);
				}		
				else{


					if(sari2.isChecked()) sari2.setChecked(false);
					if(mavi2.isChecked()) mavi2.setChecked(false);
					if(yesil2.isChecked())yesil2.setChecked(false);

					if(!sari2.isChecked() & !mavi2.isChecked() & !yesil2.isChecked()) kirmizi2.setChecked(true);

				}
			}});

		mavi2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {	
				if(mavi.isChecked()){
					mavi2.setChecked(true);
					sari2.setChecked(false);						
					yesil2.setChecked(false);
					kirmizi2.setChecked(false);

					mavi.setChecked(false);
					sari.setChecked(true);
				}		
				else{


					if(kirmizi2.isChecked()) kirmizi2.setChecked(false);
					if(sari2.isChecked()) sari2.setChecked(false);
					if(yesil2.isChecked())yesil2.setChecked(false);

					if(!kirmizi2.isChecked() & !sari2.isChecked() & !yesil2.isChecked()) mavi2.setChecked(true);

				}
			}});

		yesil2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {

				if(yesil.isChecked()){
					yesil2.setChecked(true);
					sari2.setChecked(false);						
					mavi2.setChecked(false);
					kirmizi2.setChecked(false);

					yesil.setChecked(false);
					kirmizi.setChecked(true);
				}		
				else{


					if(kirmizi2.isChecked()) kirmizi2.setChecked(false);
					if(mavi2.isChecked()) mavi2.setChecked(false);
					if(sari2.isChecked())sari2.setChecked(false);

					if(!kirmizi2.isChecked() & !mavi2.isChecked() & !sari2.isChecked()) yesil2.setChecked(true);

				}
			}});


	}



}
