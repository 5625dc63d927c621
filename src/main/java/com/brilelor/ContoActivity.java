package com.brilelor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The screen that notification 1 of QuotesActivity opens.
 */
public class ContoActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.conto);
	}
}
