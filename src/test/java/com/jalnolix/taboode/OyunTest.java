/*
 * Robolectric tests that play the game end to end: menudenBasla fills in the menu and presses
 * start, the game activity is built from the intent it fired, and idleFor advances the main looper
 * so both CountDownTimers fire without real waiting. isimler reopens the database to check what
 * the menu saved, and oyunSonu tests GameOver on its own by writing MainActivity's static names
 * and scores directly.
 */
package com.jalnolix.taboode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OyunTest
{
	private Intent menudenBasla(String ad1, String ad2)
	{
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		((EditText)menu.findViewById(R.id.ettakimadi1)).setText(ad1);
		((EditText)menu.findViewById(R.id.ettakimadi2)).setText(ad2);
		((SeekBar)menu.findViewById(R.id.seekBar)).setProgress(10);
		// The game length was set to 10 minutes above; pressing start finishes the menu, and the
		// intent it started is returned.
		menu.findViewById(R.id.btgiris).performClick();
		assertTrue(menu.isFinishing());
		return shadowOf(menu).getNextStartedActivity();
	}

	private String[] isimler() throws Exception
	{
		// A bare Activity serves as the Context; createDataBase copies the asset only if no file
		// exists, so names the menu saved remain.
		Veritabani db = new Veritabani(Robolectric.buildActivity(Activity.class).get());
		db.createDataBase();
		db.openDataBase();
		String[] isimler = db.isimbilgisinigetir();
		db.close();
		return isimler;
	}

	private static String yazi(Activity a, int id)
	{
		return ((TextView)a.findViewById(id)).getText().toString();
	}

	@Test
	public void isimlerKaydedilir() throws Exception
	{
		menudenBasla("", "Owls");
		// An empty first name is stored as 1. Team.
		assertArrayEquals(new String[]{"1. Team", "Owls"}, isimler());
		menudenBasla("Cats", "Dogs");
		assertArrayEquals(new String[]{"Cats", "Dogs"}, isimler());
	}

	@Test
	public void oyunBastanSonaOynanir()
	{
		Intent intent = menudenBasla("", "Owls");
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		MainActivity oyun = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		TextView takim = oyun.findViewById(R.id.tvtakim);
		assertEquals("1. Team", takim.getText().toString());
		// The first team is drawn in the default tgsari colour.
		assertEquals(oyun.getResources().getColor(R.color.sari), ((ColorDrawable)takim.getBackground()).getColor());
		assertTrue(yazi(oyun, R.id.tvkelime).length() > 0);

		oyun.findViewById(R.id.btdogru).performClick();
		oyun.findViewById(R.id.btdogru).performClick();
		oyun.findViewById(R.id.btyasak).performClick();
		// Two correct and one forbidden give 2 - 1 = 1.
		assertEquals("1. Team: 1", yazi(oyun, R.id.tvskor1));
		// With 3 passes the fourth press is ignored, and passing leaves the score at 1.
		for(int i = 0; i < 4; i++) oyun.findViewById(R.id.btpas).performClick();
		assertEquals("Passes: 0", yazi(oyun, R.id.tvkalanpas));
		assertEquals("1. Team: 1", yazi(oyun, R.id.tvskor1));

		// 60 seconds is the default turn length, so the turn timer finishes and the second team
		// starts with 3 passes and the fallback mavi colour.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("Owls", takim.getText().toString());
		assertEquals(oyun.getResources().getColor(R.color.mavi), ((ColorDrawable)takim.getBackground()).getColor());
		assertEquals("Passes: 3", yazi(oyun, R.id.tvkalanpas));
		oyun.findViewById(R.id.btdogru).performClick();
		oyun.findViewById(R.id.btdogru).performClick();
		assertEquals("Owls: 2", yazi(oyun, R.id.tvskor2));

		// 1 plus 9 minutes reaches the 10-minute game, so the game timer fires and starts GameOver
		// for a result.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
		Intent sonuc = shadowOf(oyun).getNextStartedActivityForResult().intent;
		GameOver bitis = Robolectric.buildActivity(GameOver.class, sonuc).setup().get();
		assertEquals("Owls WINS", yazi(bitis, R.id.tvkazanantakim));
		// The first team has 1 and Owls 2, so Owls win.
		assertEquals("1", yazi(bitis, R.id.tvbirincitakimskor));
		assertEquals("2", yazi(bitis, R.id.tvikincitakimskor));
		bitis.findViewById(R.id.btyenidenoyna).performClick();
		assertTrue(bitis.isFinishing());

		// Delivering the result makes MainActivity call yenioyun: the first team plays again and
		// the score reads 0, since GameOver zeroed the shared array.
		shadowOf(oyun).receiveResult(sonuc, Activity.RESULT_CANCELED, null);
		assertEquals("1. Team", takim.getText().toString());
		assertEquals("Owls: 0", yazi(oyun, R.id.tvskor2));
		// A further 10 minutes ends the second game too, proving the new game timer runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
		assertEquals(GameOver.class.getName(), shadowOf(oyun).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void oyunSonu()
	{
		MainActivity.takimadlari = new String[]{"Cats", "Dogs"};
		// Written directly, bypassing the menu and the game screen.
		MainActivity.skorkutusu = new int[]{3, 1};
		GameOver bitis = Robolectric.buildActivity(GameOver.class).setup().get();
		assertEquals("Cats WINS", yazi(bitis, R.id.tvkazanantakim));
		assertEquals("Cats", yazi(bitis, R.id.tvbirincitakim));
		assertEquals("Dogs", yazi(bitis, R.id.tvikincitakim));
		// GameOver zeroes the scores as it opens, so the next game starts at 0 to 0.
		assertArrayEquals(new int[]{0, 0}, MainActivity.skorkutusu);
		bitis = Robolectric.buildActivity(GameOver.class).setup().get();
		// A second GameOver now sees 0 to 0 and reports no winner.
		assertEquals("SCORELESS", yazi(bitis, R.id.tvkazanantakim));
	}
}
