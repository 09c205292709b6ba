/*
 * Settings screen for the remotes: onCreate copies six boolean preferences from the shared
 * "spwremote" file into check boxes. Pressing Back writes the boxes back, commits, closes this
 * screen and opens MainUnivRemo as a new task. The remote screens read "port1", "IRst" and the LG
 * flags in their own onCreate, so those changes act on the next screen created, while "vib" is
 * read on every send.
 */
package com.evsaria.universal.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.CheckBox;

public class Setup extends Activity {

	CheckBox Vibrbox,Actstartbox,IRbox,LGIRbox1,LGIRbox2,PortBox;
	SharedPreferences preferences;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setup);
		setTitle(" Setup ");
		Vibrbox = (CheckBox) findViewById(R.id.boxvibrate);
		Actstartbox = (CheckBox) findViewById(R.id.actstart);
		PortBox = (CheckBox) findViewById(R.id.portbox);
		IRbox = (CheckBox) findViewById(R.id.irstbox);
		LGIRbox1 = (CheckBox) findViewById(R.id.lgirstbox1);
		LGIRbox2 = (CheckBox) findViewById(R.id.lgirstbox2);
		preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);		
		boolean port1 = preferences.getBoolean("port1", false);
		// Portrait lock follows the saved value, so ticking the box takes effect only the next
		// time a screen is created.
		if (port1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		boolean vib1 = preferences.getBoolean("vib", false);
		Vibrbox.setChecked(vib1);
		boolean act2 = preferences.getBoolean("act", false);
		Actstartbox.setChecked(act2);
		PortBox.setChecked(port1);
		boolean IRst = preferences.getBoolean("IRst", false);
		IRbox.setChecked(IRst);
		boolean LGIRst = preferences.getBoolean("LGIRst", false);
		LGIRbox1.setChecked(LGIRst);
		boolean LGIRst2 = preferences.getBoolean("LGIRst2", false);
		LGIRbox2.setChecked(LGIRst2);

	}

	@Override
	public void onBackPressed() {
		SharedPreferences.Editor editor = preferences.edit();
		boolean vibr = Vibrbox.isChecked();
		boolean activ = Actstartbox.isChecked();
		boolean port1 = PortBox.isChecked();
		boolean IRst = IRbox.isChecked();
		boolean LGIRst = LGIRbox1.isChecked();
		boolean LGIRst2 = LGIRbox2.isChecked();
		editor.putBoolean("IRst", IRst);
		editor.putBoolean("vib", vibr);
		editor.putBoolean("act", activ);
		editor.putBoolean("port1", port1);
		editor.putBoolean("LGIRst", LGIRst);
		editor.putBoolean("LGIRst2", LGIRst2);
		// Commit runs before finish and the restart, so the values are stored before MainUnivRemo
		// or a remote screen reads them.
		editor.commit();
		finish();
		Intent back = new Intent (getBaseContext(), MainUnivRemo.class);
		back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(back);	
	}

}
