/*
 * Runs one match: onCreate wires the views and the three buttons, then yenioyun starts a timer for
 * the whole match and the first turn. Each turn, started by yenitur, resets the passes, colours
 * the team label and starts its own timer, whose finish flips sira and calls yenitur again, so
 * turns chain until the match timer cancels the current one and opens GameOver. Every button press
 * and new turn ends in yenikart, which fetches a card and redraws the passes and both scores.
 */
package com.jalnolix.taboode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * The game screen. Teams take turns of Menu.anlatmasure seconds with Menu.pashak passes each, until
 * Menu.progress minutes are up and GameOver opens over this screen; a new game starts when it
 * closes.
 */
public class MainActivity extends Activity
{
	/**
	 * Static so GameOver can read the names, as the tests show; loaded from the database on every
	 * onCreate, with index 0 for the first team.
	 */
	static String[] takimadlari;
	/**
	 * Indexed by sira; GameOver zeroes this array, which is why yenioyun never resets the scores
	 * itself.
	 */
	static int[] skorkutusu = new int[2];

	TextView takim, sure, kalanpas, kelime, skor1, skor2;
	TextView[] yasaklar = new TextView[5];
	Button dogru, yasak, pas;
	CountDownTimer oyunsayaci, anlatmasayaci;
	Veritabani db;
	/**
	 * sira is 0 or 1 and picks the playing team; kalanpashakki counts the passes left in the
	 * current turn.
	 */
	int sira, kalanpashakki;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		takim = (TextView)findViewById(R.id.tvtakim);
		sure = (TextView)findViewById(R.id.tvsure);
		kalanpas = (TextView)findViewById(R.id.tvkalanpas);
		kelime = (TextView)findViewById(R.id.tvkelime);
		yasaklar[0] = (TextView)findViewById(R.id.tvyasak1);
		yasaklar[1] = (TextView)findViewById(R.id.tvyasak2);
		yasaklar[2] = (TextView)findViewById(R.id.tvyasak3);
		yasaklar[3] = (TextView)findViewById(R.id.tvyasak4);
		yasaklar[4] = (TextView)findViewById(R.id.tvyasak5);
		skor1 = (TextView)findViewById(R.id.tvskor1);
		skor2 = (TextView)findViewById(R.id.tvskor2);
		dogru = (Button)findViewById(R.id.btdogru);
		yasak = (Button)findViewById(R.id.btyasak);
		pas = (Button)findViewById(R.id.btpas);

		db = new Veritabani(this);
		db.openDataBase();
		takimadlari = db.isimbilgisinigetir();

		dogru.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				skorkutusu[sira]++;
				yenikart();
			}
		});

		yasak.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// There is no floor, so a score can go below zero.
				skorkutusu[sira]--;
				yenikart();
			}
		});

		pas.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// With no passes left the press does nothing and the card stays; with 3 passes, a
				// fourth press is ignored.
				if(kalanpashakki > 0)
				{
					kalanpashakki--;
					yenikart();
				}
			}
		});

		yenioyun();
	}

	private void yenioyun()
	{
		sira = 0;
		// The long suffix keeps the millisecond product in long arithmetic; 10 minutes gives
		// 600,000 ms.
		oyunsayaci = new CountDownTimer(Menu.progress * 60000L, 1000)
		{
			@Override
			public void onTick(long kalan)
			{}

			@Override
			public void onFinish()
			{
				// Stops the turn timer so turns do not keep switching behind GameOver.
				anlatmasayaci.cancel();
				startActivityForResult(new Intent(MainActivity.this, GameOver.class), 0);
			}
		}.start();
		yenitur();
	}

	private void yenitur()
	{
		kalanpashakki = Menu.pashak;
		takim.setText(takimadlari[sira]);
		// renk returns a colour resource ID, which getColor turns into a colour value; team 0
		// reads the first row of Menu toggles and team 1 the second.
		takim.setBackgroundColor(getResources().getColor(sira == 0
				? renk(Menu.sari, Menu.kirmizi, Menu.yesil)
				: renk(Menu.sari2, Menu.kirmizi2, Menu.yesil2)));
		// Overwrites the field, so only the newest turn timer can be cancelled later.
		anlatmasayaci = new CountDownTimer(Menu.anlatmasure * 1000L, 1000)
		{
			@Override
			public void onTick(long kalan)
			{
				// Integer division: 59,400 ms left shows as 59 sek.
				sure.setText(kalan / 1000 + " sek");
			}

			@Override
			public void onFinish()
			{
				// Swaps 0 and 1.
				sira = 1 - sira;
				yenitur();
			}
		}.start();
		yenikart();
	}

	private int renk(ToggleButton sari, ToggleButton kirmizi, ToggleButton yesil)
	{
		// The first checked toggle wins; mavi is the fallback, so no mavi toggle is read.
		if(sari.isChecked()) return R.color.sari;
		if(kirmizi.isChecked()) return R.color.kirmizi;
		if(yesil.isChecked()) return R.color.yesil;
		return R.color.mavi;
	}

	private void yenikart()
	{
		// Expects at least six columns: the word at index 0 and the forbidden words at 1 to 5.
		String[] kart = db.kartgetir();
		kelime.setText(kart[0]);
		for(int i = 0; i < yasaklar.length; i++) yasaklar[i].setText(kart[i + 1]);
		kalanpas.setText("Passes: " + kalanpashakki);
		skor1.setText(takimadlari[0] + ": " + skorkutusu[0]);
		skor2.setText(takimadlari[1] + ": " + skorkutusu[1]);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// GameOver has closed: the same teams play again.
		yenioyun();
	}

	@Override
	protected void onDestroy()
	{
		// The timers stop before the database closes, since a finishing turn timer would call
		// yenikart and query it.
		oyunsayaci.cancel();
		anlatmasayaci.cancel();
		db.close();
		super.onDestroy();
	}
}
