package com.evsaria.universal.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * My A/C: edits the power on and off codes that the home-screen widget WidgetProv1 sends, kept in
 * the "acremote" preferences under the same names and default that it reads.
 */
public class MyACed extends Activity {

	SharedPreferences preferences;
	EditText acOn, acOff;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myaced);
		setTitle("My A/C");
		preferences = getSharedPreferences("acremote", Context.MODE_PRIVATE);
		acOn = (EditText) findViewById(R.id.acon);
		acOff = (EditText) findViewById(R.id.acoff);
		acOn.setText(preferences.getString("IRACOn", "38000,346,173"));
		acOff.setText(preferences.getString("IRACOff", "38000,346,173"));
	}

	public void Save(View v) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("IRACOn", acOn.getText().toString().trim());
		editor.putString("IRACOff", acOff.getText().toString().trim());
		editor.commit();
		finish();
	}
}
