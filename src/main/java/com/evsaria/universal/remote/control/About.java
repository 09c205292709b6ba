/*
 * Shows one plain TextView holding the app name and the installed version name, built in code with
 * no layout file.
 */
package com.evsaria.universal.remote.control;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * About screen: the app's name and its version.
 */
public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("About");
		TextView text = new TextView(this);
		try {
			text.setText(getString(R.string.app_name) + "\nVersion "
					+ getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			// A failed package lookup leaves the text empty, but the screen still opens.
			e.printStackTrace();
		}
		setContentView(text);
	}
}
