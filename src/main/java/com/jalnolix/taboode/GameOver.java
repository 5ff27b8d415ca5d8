/*
 * Shows the end-of-game result screen. It reads the two team names and scores from the static
 * arrays MainActivity.takimadlari and MainActivity.skorkutusu, writes them into the layout and
 * picks the headline. It then sets both scores to zero, so whatever reads that shared array next
 * sees 0-0. Its button only closes this activity.
 */
package com.jalnolix.taboode;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class GameOver extends Activity
{
	TextView kazanantakim, birincitakim, ikincitakim,birincitakimskor, ikincitakimskor;
	Button tekraroyna;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameover);

		kazanantakim = (TextView)findViewById(R.id.tvkazanantakim);	
		birincitakim =  (TextView)findViewById(R.id.tvbirincitakim);
		ikincitakim =  (TextView)findViewById(R.id.tvikincitakim);
		birincitakimskor =  (TextView)findViewById(R.id.tvbirincitakimskor);
		ikincitakimskor =  (TextView)findViewById(R.id.tvikincitakimskor);
		tekraroyna = (Button)findViewById(R.id.btyenidenoyna);

		birincitakim.setText(MainActivity.takimadlari[0]);
		ikincitakim.setText(MainActivity.takimadlari[1]);
		birincitakimskor.setText(String.valueOf(MainActivity.skorkutusu[0]));	
		ikincitakimskor.setText(String.valueOf(MainActivity.skorkutusu[1]));

		// The three comparisons are exclusive, so exactly one of them sets the headline. For
		// example, 7 vs 4 gives the first team's name plus " WINS", and 4 vs 4 gives SCORELESS.
		if(MainActivity.skorkutusu[0] > MainActivity.skorkutusu[1]) 
		{
			kazanantakim.setText(MainActivity.takimadlari[0] + " WINS");
		}
		if(MainActivity.skorkutusu[0] < MainActivity.skorkutusu[1]) 
		{
			kazanantakim.setText(MainActivity.takimadlari[1] + " WINS");
		}
		if(MainActivity.skorkutusu[0] == MainActivity.skorkutusu[1]) 
		{
			kazanantakim.setText("SCORELESS");
		}
		{
			// The reset runs after the scores have been written into the views. Moving it earlier
			// would display 0 for both teams and always choose SCORELESS.
			MainActivity.skorkutusu[0]=0;
			 MainActivity.skorkutusu[1]=0;
		}

		tekraroyna.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// No new activity is started here; the screen simply closes.
				finish();
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		return super.onKeyDown(keyCode, event);
	}


}
