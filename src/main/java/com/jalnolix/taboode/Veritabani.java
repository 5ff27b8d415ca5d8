/*
 * Wraps a SQLite file shipped in the assets: createDataBase copies it into the app's database path
 * once, openDataBase opens it for reading and writing, and the query methods each read one row
 * through satirgetir. onCreate and onUpgrade do nothing, so the tables exist only if the copy ran
 * before the first open.
 */
package com.jalnolix.taboode;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's database, copied from the assets on first use: the two team names and the cards, each
 * a word and its five forbidden words.
 */
public class Veritabani extends SQLiteOpenHelper
{
	static final String DB_ADI = "veritabani.db";
	Context context;
	SQLiteDatabase veritabani;

	public Veritabani(Context context)
	{
		// Version 1 with no cursor factory; as onUpgrade is empty, raising the version would leave
		// the tables as they are.
		super(context, DB_ADI, null, 1);
		this.context = context;
	}

	/**
	 * Copies the shipped database into place unless it is already there.
	 */
	public void createDataBase() throws IOException
	{
		File dosya = context.getDatabasePath(DB_ADI);
		// An existing file is never overwritten, so names saved earlier survive later calls.
		if(dosya.exists()) return;
		// The databases directory may not exist yet on a fresh install.
		dosya.getParentFile().mkdirs();
		InputStream giris = context.getAssets().open(DB_ADI);
		OutputStream cikis = new FileOutputStream(dosya);
		byte[] tampon = new byte[1024];
		int uzunluk;
		// read returns -1 at the end of the stream, which ends the loop.
		while((uzunluk = giris.read(tampon)) > 0)
		{
			cikis.write(tampon, 0, uzunluk);
		}
		cikis.close();
		giris.close();
	}

	public void openDataBase()
	{
		veritabani = getWritableDatabase();
	}

	public void isimbilgisinikaydet(String ad1, String ad2)
	{
		// No WHERE clause, so every row of isimler gets the names; the values are bound, not
		// spliced into the SQL.
		veritabani.execSQL("UPDATE isimler SET takim1=?, takim2=?", new Object[]{ad1, ad2});
	}

	/**
	 * The two stored team names.
	 */
	public String[] isimbilgisinigetir()
	{
		return satirgetir("SELECT takim1, takim2 FROM isimler");
	}

	/**
	 * A random card: the word, then its five forbidden words.
	 */
	public String[] kartgetir()
	{
		// Every call draws again, so the same card can come up twice in a row.
		return satirgetir("SELECT * FROM kartlar ORDER BY RANDOM() LIMIT 1");
	}

	private String[] satirgetir(String sorgu)
	{
		Cursor c = veritabani.rawQuery(sorgu, null);
		// Only the first row is read; each column comes back as a string in query order, so the
		// array length follows the SELECT.
		c.moveToFirst();
		String[] satir = new String[c.getColumnCount()];
		for(int i = 0; i < satir.length; i++) satir[i] = c.getString(i);
		c.close();
		return satir;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{}
}
