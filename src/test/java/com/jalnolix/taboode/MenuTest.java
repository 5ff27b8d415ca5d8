/*
 * Robolectric tests for the Menu screen: each test launches Menu through the package's launcher
 * intent, then drives its seek bars, colour toggles and help buttons and checks labels, static
 * settings and started activities. secili packs the eight colour toggles into a string of 0s and
 * 1s so a whole selection compares in one assert.
 */
package com.jalnolix.taboode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	Menu menu;

	private void baslat()
	{
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jalnolix.taboode");
		// Proves Menu is the launcher entry before building it through create, start and resume.
		assertEquals(Menu.class.getName(), intent.getComponent().getClassName());
		menu = Robolectric.buildActivity(Menu.class, intent).setup().get();
	}

	private String yazi(int id)
	{
		return ((TextView)menu.findViewById(id)).getText().toString();
	}

	private String secili()
	{
		String s = "";
		// Order is tgsari, tgkirmizi, tgyesil, tgmavi for the first team, then the same with a 2
		// for the second, so 10000001 means tgsari and tgmavi2 are on.
		int[] idler = {R.id.tgsari, R.id.tgkirmizi, R.id.tgyesil, R.id.tgmavi,
				R.id.tgsari2, R.id.tgkirmizi2, R.id.tgyesil2, R.id.tgmavi2};
		for(int id : idler) s += ((ToggleButton)menu.findViewById(id)).isChecked() ? "1" : "0";
		return s;
	}

	@Test
	public void uygulamaAcilir()
	{
		baslat();
		assertEquals("50 min", yazi(R.id.tvoyunsuresi));
		assertEquals("60 sek", yazi(R.id.tvanlatma));
		assertEquals("3", yazi(R.id.tvpas));
		// Defaults: a 50-minute game, 60-second turns and 3 passes.
		assertEquals("10000001", secili());
	}

	private void cubuk(int cubukId, int yaziId, int konum, int adim, String etiket)
	{
		SeekBar cubuk = menu.findViewById(cubukId);
		cubuk.setProgress(konum);
		// The bar snaps to its step, and the label shows the snapped value, not the one set.
		assertEquals(adim, cubuk.getProgress());
		assertEquals(etiket, yazi(yaziId));
	}

	@Test
	public void cubuklarAdimlaraOturur()
	{
		baslat();
		cubuk(R.id.seekBar, R.id.tvoyunsuresi, 12, 10, "10 min");
		assertEquals(10, Menu.progress);
		cubuk(R.id.seekBar, R.id.tvoyunsuresi, 80, 80, "80 min");
		assertEquals(80, Menu.progress);

		// Here 12 becomes 30 rather than 10, so this bar keeps a minimum of 30.
		cubuk(R.id.seekbaranlatma, R.id.tvanlatma, 12, 30, "30 sek");
		assertEquals(30, Menu.anlatmasure);
		cubuk(R.id.seekbaranlatma, R.id.tvanlatma, 90, 90, "90 sek");
		assertEquals(90, Menu.anlatmasure);

		// 57 rounds up to 60, and the label and Menu.pashak show the progress divided by 10.
		cubuk(R.id.seekbarpas, R.id.tvpas, 57, 60, "6");
		assertEquals(6, Menu.pashak);
		cubuk(R.id.seekbarpas, R.id.tvpas, 70, 70, "7");
		assertEquals(7, Menu.pashak);
	}

	@Test
	public void renkSatirlariBirerRenkTutar()
	{
		baslat();
		// Clicking the already checked toggle leaves it on instead of clearing the row.
		menu.findViewById(R.id.tgsari).performClick();
		assertEquals("10000001", secili());
		menu.findViewById(R.id.tgkirmizi).performClick();
		assertEquals("01000001", secili());
		// The first team taking tgmavi moves the second team off tgmavi2 to tgsari2, so the rows
		// do not end on the same colour.
		menu.findViewById(R.id.tgmavi).performClick();
		assertEquals("00011000", secili());
		menu.findViewById(R.id.tgkirmizi).performClick();
		// The second team taking tgkirmizi2 moves the first team from tgkirmizi to tgyesil.
		menu.findViewById(R.id.tgkirmizi2).performClick();
		assertEquals("00100100", secili());
	}

	private String ekranYazisi(Class<? extends Activity> sinif)
	{
		// Pops the intent Menu last started; the new screen's content view must have a TextView as
		// its first child.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(sinif.getName(), intent.getComponent().getClassName());
		ViewGroup icerik = Robolectric.buildActivity(sinif, intent).setup().get().findViewById(android.R.id.content);
		return ((TextView)icerik.getChildAt(0)).getText().toString();
	}

	@Test
	public void nasilOynanirVeHakkindaAcilir()
	{
		baslat();
		menu.findViewById(R.id.btnasiloynanir).performClick();
		assertTrue(ekranYazisi(NasilOynanir.class).contains("Forbidden"));
		menu.findViewById(R.id.bthakkinda).performClick();
		assertTrue(ekranYazisi(Hakkinda.class).contains("two teams"));
		// Opening these screens leaves the menu running, unlike the start button in OyunTest.
		assertFalse(menu.isFinishing());
	}
}
