/*
 * TV remote screen: picks a remote name from preferences, loads its IR codes from JSON and sends
 * the code stored under a tapped view's tag. The "count" preference, when above zero, replaces the
 * saved TV remote with a numbered "TV nn" one. onCreate chooses a back end (mCIR, mIR or CIR) from
 * the manufacturer, API level and the two LG flags that Setup writes. SendIR repeats the same
 * tests to reach that field, so both sets of conditions must stay identical. Addfav saves the
 * shown remote as a numbered favourite and clears "count", so the next launch goes back to the
 * saved TV remote.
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

public class TVGUI extends Activity {
	
    RelativeLayout layout1;
	SharedPreferences preferences;
	private static Context mContext;
	public boolean IRb = false;
	/**
	 * True when the ConsumerIrManager path must turn carrier-cycle counts into microseconds; set
	 * in onCreate's last branch unless IRst is set.
	 */
	boolean needsPatternScaling = false;	
	boolean IRlge = false;
	boolean mIR_ready = false;
	private IRBlaster mIR;
	Object irS;
	Method sIR;	
	int currentapiVersion;
	String manufacturer,androidRelease;
	ConsumerIrManagerCompat mCIR;
	/**
	 * Setup flags: LGIRst true keeps "lge" devices off the LG SDK path, while LGIRst2 true selects
	 * that path on its own.
	 */
	boolean LGIRst=false;
	boolean LGIRst2=false;
	String scanRemote, defaultRemote;
	int count = 0;
	/**
	 * Codes of the loaded remote, keyed by button tag. It stays null if loading fails, and
	 * onClick's lookup then throws and sends nothing.
	 */
	JSONObject currentRemote = null;
	String scanRemote1 = "TV 00";
	/**
	 * Copy of the "count" preference; any value above zero picks a numbered remote name in
	 * onCreate.
	 */
	int counter=0;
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
		setContentView(R.layout.act_tv_gui);
		layout1 = (RelativeLayout) findViewById(R.id.layout1);
		
		preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
		scanRemote = preferences.getString("TVRemote", "Samsung Smart TV");

		counter=preferences.getInt("count", 0);
		
		// For example, counter 5 gives "TV 05" and counter 12 gives "TV 12". Counter 0 keeps the
		// saved TVRemote name, and a negative value does too.
		if (counter>0&&counter<10) {scanRemote = "TV 0"+String.valueOf(counter);		
		} if (counter>=10) {scanRemote = "TV "+String.valueOf(counter);		
		}
		boolean port1 = preferences.getBoolean("port1", false); 
		if(port1){
		    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		LGIRst = preferences.getBoolean("LGIRst", false);
		LGIRst2 = preferences.getBoolean("LGIRst2", false);
		mContext = getApplicationContext();
		// A read failure only shows a toast; the IR setup below still runs.
		loadCurrentRemote(scanRemote);
		currentapiVersion = android.os.Build.VERSION.SDK_INT;		
		manufacturer =Build.MANUFACTURER;
		// Branches are tried in order: "HTC" up to API 22, then the LG SDK, then
		// ConsumerIrManager. In the LG test, && binds tighter than ||, so LGIRst2 true takes the
		// LG branch on any device, and "lge" up to API 22 takes it only while LGIRst is false.
		if ("HTC".equals(manufacturer)&&Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1){
			//HTC IR
			try {
				mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
				mCIR.start();			
			} catch (Exception e) {				
				Log.e("IR","Error HTC IR API 19.");
				Toast.makeText(getApplicationContext(),"Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
			}
			
		}else if(manufacturer.equalsIgnoreCase("lge")&&Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1&& LGIRst==false || LGIRst2==true){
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
				// Below API 19, CIR stays null and SendIR uses SIR.
				IRb = CIR != null && CIR.hasIrEmitter();

				if (IRb==false) {
					Toast.makeText(getApplicationContext(),"API: "+String.valueOf(currentapiVersion)+ ", O.S: "+ "Android 4.4.2 or higher." + "\n"+"Maybe your phone or tablet has not IR emitter.Visit the support website.",Toast.LENGTH_SHORT).show();
				}
			}
			// Set only in this branch, since only this branch reads it.
			androidRelease = Build.VERSION.RELEASE;
			boolean IRst=preferences.getBoolean("IRst", false);
			// For example, release "4.4.3" or API 21 with IRst unset turns scaling on; ticking
			// IRst in Setup keeps the raw counts.
			if((androidRelease.equals("4.4.3")||androidRelease.equals("4.4.4")||currentapiVersion>=Build.VERSION_CODES.LOLLIPOP)&&IRst==false){
				needsPatternScaling=true;}
		}
	}
	
	private void loadCurrentRemote(String remote) {
		
		try {
			// Reads the file named after the remote under tvcodes/ and takes the object under that
			// key; on failure a toast says so and currentRemote keeps its previous value.
			currentRemote = Utils.getJSONObjectFromFile(remote, "tvcodes/").getJSONObject(remote);
			setTitle(remote);
		} catch (Exception e1) {
			e1.printStackTrace();
			Toast.makeText(getApplicationContext(), "Can't read the codes of " + remote + ".", Toast.LENGTH_LONG).show();
		}	
	}
	
	public void onClick(View v){

		try {
			String IR;
			// The tag text is the key into currentRemote. A null tag, a missing key or a null
			// currentRemote throws here, so nothing is sent.
			IR = currentRemote.getString(v.getTag().toString());
			SendIR(IR);
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	public void SendIR(String IR) {
		
		// Read on every send, so a change saved in Setup applies at once.
		boolean vib = preferences.getBoolean("vib", false);
		if(vib==true){
		Vibrator myVib=(Vibrator)this.getSystemService(VIBRATOR_SERVICE);
    	myVib.vibrate(40);
    	}
		if (IR != null) {

			 // Pronto hex strings start with "0000 " and are converted by Utils first. The split
			 // below expects decimal "frequency,count,count,...".
			 if (IR.startsWith("0000 ")) {
	             IR = Utils.convertProntoHexStringToIntString(IR);
	         }

			String[] IR_p = IR.split(",");
			// For example, "38000,21,21" gives hz 38000 and Ir {21, 21}. A non-numeric field
			// throws NumberFormatException, which reaches onClick's catch.
			int hz=Integer.parseInt((IR_p[0]));
			int[] Ir = new int[IR_p.length-1];

			for(int i=0; i<IR_p.length-1; i++) {
			   Ir[i]=Integer.parseInt((IR_p[i+1]));
			}

			// The same tests as in onCreate, including the LGIRst2 override, so the field used in
			// each branch is the one set up there. A null field throws into that branch's catch.
			if ("HTC".equals(manufacturer)&&Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1){
				//HTC IR
				try {
					mCIR.transmit(hz, Ir);
				} catch (Exception e) {				
					e.printStackTrace();
					Log.e(" IR ","Error HTC IR transmitting.");
					Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
				}
			}
			else if(manufacturer.equalsIgnoreCase("lge")&&Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1&& LGIRst==false || LGIRst2==true){
				try {
					// convert carrier-cycle counts into microseconds
					for (int i = 0, len = Ir.length; i < len; i++) {
						// For example, 21 cycles at 38000 Hz gives 21 * 1000000 / 38000 = 552.6,
						// truncated to 552 microseconds.
						Ir[i] = (int)(Ir[i] * 1000000f / hz);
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
						// Scaling rewrites Ir in place. Ir is parsed fresh on each call, so the
						// values are never scaled twice.
						if(needsPatternScaling){
							// convert carrier-cycle counts into microseconds
							for (int i = 0, len = Ir.length; i < len; i++) {
								Ir[i] = (int)(Ir[i] * 1000000f / hz);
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
	 * reflection and invoking it with the pattern string, after any Pronto conversion. A missing
	 * service or method throws inside the try and only shows a toast.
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
		// The first favourite goes under "TVfav" and the counter becomes 1; the next goes under
		// "TVfav1" and the counter becomes 2, and so on.
		int tvfavcounter = preferences.getInt("TVfavcounter", 0);
		SharedPreferences.Editor editor = preferences.edit();
			if (tvfavcounter > 0) {
				editor.putString("TVfav" + String.valueOf(tvfavcounter), scanRemote);		
			} else {
				editor.putString("TVfav", scanRemote);
			}
			tvfavcounter=tvfavcounter+1;
			editor.putInt("TVfavcounter", tvfavcounter);
			// Clearing "count" makes the next onCreate load the saved TVRemote name instead of the
			// numbered one. The in-memory counter keeps its value until the screen is recreated.
			if (counter>0) {editor.putInt("count", 0);}
			editor.commit();

	}
}
