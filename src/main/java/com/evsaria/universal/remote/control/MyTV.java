package com.evsaria.universal.remote.control;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * My TV: sends a code of your own TV, typed in comma form or Pronto hex, through TVGUI's send
 * path.
 */
public class MyTV extends TVGUI {

	EditText code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mytv);
		setTitle("My TV");
		code = (EditText) findViewById(R.id.mytvcode);
	}

	public void Send(View v) {
		try {
			SendIR(code.getText().toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Check the IR code format.", Toast.LENGTH_SHORT).show();
		}
	}
}
