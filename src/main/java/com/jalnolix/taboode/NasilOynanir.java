/*
 * Shows the nasiloynanir layout when started and has no behaviour beyond that.
 */
package com.jalnolix.taboode;

import android.app.Activity;
import android.os.Bundle;

public class NasilOynanir extends Activity 
{

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.nasiloynanir);


	}


}
