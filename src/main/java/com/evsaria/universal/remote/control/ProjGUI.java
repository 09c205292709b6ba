/*
 * Projector remote screen: loads the saved remote's IR codes from a JSON file. When a button is
 * tapped, it looks up the code stored under that view's tag, parses it and sends it through one of
 * four IR back ends. onCreate picks the back end once from the manufacturer and API level and sets
 * up the matching field (mCIR, mIR or CIR). SendIR repeats the same tests to reach that field, so
 * the two sets of conditions must stay identical. Vibration, portrait lock and the IRst flag that
 * turns off pattern scaling come from the shared "spwremote" preferences written by Setup. Addfav
 * appends the current remote to a numbered favourites list in the same file.
 */
package com.evsaria.universal.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;
import com.evsaria.universal.remote.control.utils.Utils;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ProjGUI extends Activity {

	RelativeLayout layout1;
	SharedPreferences preferences;
	public boolean IRb = false;
	private static Context mContext;
	/**
	 * True when the ConsumerIrManager path must turn carrier-cycle counts into microseconds before
	 * transmit. onCreate sets it for Android 4.4.3, 4.4.4 or API 21 and up, unless the IRst
	 * preference is set.
	 */
	boolean needsPatternScaling = false;
	int count = 0;
	/**
	 * Codes of the loaded remote, keyed by button tag. It stays null if loading fails; onClick's
	 * lookup then throws, the exception is only printed and nothing is sent.
	 */
	JSONObject currentRemote = null;
	String savedRemote, scanRemote1 = "TV 00";

	boolean IRlge = false;
	boolean mIR_ready = false;
	Object irS;
	Method sIR;
	private IRBlaster mIR;
	String  manufacturer,androidRelease;
	int currentapiVersion;
	ConsumerIrManagerCompat mCIR;
	String defaultRemote;
	ConsumerIrManager CIR;

	public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
		@Override
		public void IRBlasterReady() {
			Log.d("IR", "IRBlaster is really ready");
			mIR_ready = true;
		}

		@Override
		public void learnIRCompleted(int errorCode) {
		}

		@Override
		public void newDeviceId(int deviceid) {
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_proj_lui);
		layout1 = (RelativeLayout) findViewById(R.id.layout1);

		preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
		// Name of the projector remote to load; Addfav also stores this same value as a favourite.
		savedRemote = preferences.getString("ProjRemote", "Epson 1");
		boolean port1 = preferences.getBoolean("port1", false);
		if (port1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		mContext = getApplicationContext();
		// A read failure here only shows a toast, and the IR setup below still runs.
		loadCurrentRemote(savedRemote);
		androidRelease = Build.VERSION.RELEASE;
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		manufacturer =Build.MANUFACTURER;
		// The "HTC" and "lge" vendor paths apply only up to API 22; newer devices of any make take
		// the ConsumerIrManager branch. SendIR repeats these exact tests to find the field set
		// here.
		if ("HTC".equals(manufacturer)&&Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1){
			//HTC IR
			try {
				mCIR = ConsumerIrManagerCompat
						.createInstance(getApplicationContext());
				mCIR.start();
			} catch (Exception e) {
				Log.e("IR","Error HTC IR API 19.");
				Toast.makeText(getApplicationContext(),"Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
			}

		}else if(manufacturer.equalsIgnoreCase("lge")&&Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1){
			mIR = null;

			// getIRBlaster is tried only when the SDK reports support; otherwise mIR stays null
			// and the toast below reports it.
			if (IRBlaster.isSdkSupported(this))
			{
				mIR = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
			}
			if (mIR == null) {
				Log.e("IR","No IR Blaster in this device");
				Toast.makeText(getApplicationContext(), "Error LG IR...Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
			}
		}
		else {
			//ConsumerIrManager IR
			if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
				CIR = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
				// IRb is false both when the service is absent and when it reports no emitter.
				IRb = CIR != null && CIR.hasIrEmitter();

				if (IRb==false) {
					Toast.makeText(getApplicationContext(),"API: "+String.valueOf(currentapiVersion)+ ", O.S: "+ "Android 4.4.2 or higher." + "\n"+"Maybe your phone or tablet has not IR emitter.Visit the support website.",Toast.LENGTH_SHORT).show();
				}
			}

			boolean IRst = preferences.getBoolean("IRst", false);
			// For example, release "4.4.4" with IRst unset turns scaling on, and so does API 21
			// with IRst unset; ticking IRst in Setup keeps the counts unscaled.
			if((androidRelease.equals("4.4.3")||androidRelease.equals("4.4.4")||currentapiVersion>=Build.VERSION_CODES.LOLLIPOP)&&IRst==false){
				needsPatternScaling=true;}
		}
	}

	private void loadCurrentRemote(String remote) {

		preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
		try {
			// The file is named after the remote and holds it under the same key; on failure a
			// toast says so and currentRemote keeps its previous value (null at first).
			currentRemote = Utils.getJSONObjectFromFile(remote, "projcodes/")
					.getJSONObject(remote);
			setTitle(remote);
		} catch (Exception e1) {
			e1.printStackTrace();
			Toast.makeText(getApplicationContext(), "Can't read the codes of " + remote + ".", Toast.LENGTH_LONG).show();
		}
	}

	public void onClick(View v) {

		try {
			String IR;
			// The tag text is the key into currentRemote. A null tag, a missing key or a null
			// currentRemote throws here, so SendIR is not called.
			IR = currentRemote.getString(v.getTag().toString());
			SendIR(IR);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void SendIR(String IR) {

		// Read on every send, so a change saved in Setup applies without recreating this screen.
		boolean vib = preferences.getBoolean("vib", false);
		if (vib == true) {
			Vibrator myVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			myVib.vibrate(40);
		}
		if (IR != null) {

			// Strings starting with "0000 " are Pronto hex and go through Utils first. The split
			// below expects decimal "frequency,count,count,...".
			if (IR.startsWith("0000 ")) {
				IR = Utils.convertProntoHexStringToIntString(IR);
			}

			String[] IR_p = IR.split(",");
			// For example, "38000,21,21" gives hz 38000 and Ir {21, 21}. A non-numeric field
			// throws NumberFormatException, which reaches onClick's catch.
			int hz = Integer.parseInt((IR_p[0]));
			int[] Ir = new int[IR_p.length - 1];

			for (int i = 0; i < IR_p.length - 1; i++) {
				Ir[i] = Integer.parseInt((IR_p[i + 1]));
			}

			// The same test as in onCreate, so mCIR is the instance made there. If creating it
			// failed, mCIR is null and the call below throws into this catch.
			if ("HTC".equals(manufacturer)&&Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1){
				//HTC IR
				try {
					mCIR.transmit(hz, Ir);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(" IR ","Error HTC IR transmitting.");
					Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?Visit the support website.", Toast.LENGTH_SHORT).show();
				}
			}
			else if(manufacturer.equalsIgnoreCase("lge")&&Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1){
				try {
					// convert carrier-cycle counts into microseconds
					for (int i = 0, len = Ir.length; i < len; i++) {
						// For example, 21 cycles at 38000 Hz gives 21 * 1000000 / 38000 = 552.6,
						// truncated to 552 microseconds.
						Ir[i] = (int) (Ir[i] * 1000000f / hz);
					}
					mIR.sendIRPattern(hz, Ir);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(" IR ","Error LGE IR transmitting.");
					Toast.makeText(getApplicationContext(), "Error LG IR transmitting...Visit the support website.", Toast.LENGTH_SHORT).show();
				}
			}


			else {
				//ConsumerIrManager IR
				if (currentapiVersion>=Build.VERSION_CODES.KITKAT) {
					try {
						// Scaling rewrites Ir in place. Ir is rebuilt from the string on each
						// call, so the values are never scaled twice.
						if(needsPatternScaling){
						for (int i = 0, len = Ir.length; i < len; i++) {
							Ir[i] = (int) (Ir[i] * 1000000f / hz);
						}
						}
						CIR.transmit(hz, Ir);
					} catch (Exception e) {
						e.printStackTrace();
						Log.e(" IR ","Error IR transmitting.");
						Toast.makeText(getApplicationContext(), " IR ? ", Toast.LENGTH_SHORT).show();
					}
				} else {
					//Samsung IR
					SIR(IR);
				}

			}
		}
	}

	/**
	 * Sends through the "irda" system service by looking up a write_irsend(String) method with
	 * reflection and invoking it. A missing service or method throws inside the try and only shows
	 * a toast. SendIR reaches this only below API 19 on devices outside the "HTC" and "lge" paths,
	 * and passes the string after any Pronto conversion.
	 */
	public void SIR(String pattern){


		try {
			irS = this.getSystemService("irda");
			Class irClass = irS.getClass();
			Class[] paramTypes = new Class[1];
			paramTypes[0] = String.class;
			sIR = irClass.getMethod("write_irsend", paramTypes);

			sIR.invoke(irS, pattern);
		}
		catch (Exception e) {
			e.printStackTrace();				
			Log.e("Sam IR " ,"Error transmitting...");
			Toast.makeText(getApplicationContext(), "IR ???", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns the application context saved by the most recent onCreate of this class; it is null
	 * until one has run.
	 */
	public static Context getContext() {
		return mContext;
	}

	@Override
	public void onResume() {
		super.onResume();
	
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	public void Addfav(View v) {
		// Favourites are numbered by this counter. The first goes under "Projfav" and the counter
		// becomes 1; the next goes under "Projfav1" and the counter becomes 2, and so on. Adding
		// the same remote twice stores it twice.
		int projfavcounter = preferences.getInt("PROJfavcounter", 0);
		SharedPreferences.Editor editor = preferences.edit();
			if (projfavcounter > 0) {
				editor.putString("Projfav" + String.valueOf(projfavcounter), savedRemote);		
			} else {
				editor.putString("Projfav", savedRemote);
			}
			projfavcounter=projfavcounter+1;
			editor.putInt("PROJfavcounter", projfavcounter);
			// commit writes synchronously, so the entry and the new counter are both stored before
			// this returns.
			editor.commit();

	}

}
