/*
 * Shows an audio remote screen whose buttons send infrared codes from a JSON file that
 * Utils.getJSONObjectFromFile reads from "audiocodes/". onCreate reads the chosen remote name from
 * the "spwremote" preferences and loads its code table into currentRemote. It then picks one
 * transmitter from Build.MANUFACTURER and the API level: ConsumerIrManagerCompat, the IRBlaster
 * library, the platform ConsumerIrManager from KitKat on, or a reflective "irda" service below
 * KitKat. A press runs onClick and then SendIR, which parses the code and repeats the same
 * manufacturer test, so it reaches the transmitter onCreate set up. Addfav appends the current
 * remote name to a numbered favorites list in the same preferences.
 */
package com.evsaria.universal.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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

public class AudioGUI extends Activity {
    /**
     * True only when the platform service exists and reports an emitter. It is set only in the
     * generic branch of onCreate.
     */
    public boolean IRb = false;
    /**
     * When true, the generic branch divides each value by the carrier frequency before
     * CIR.transmit. onCreate sets it for releases 4.4.3 and 4.4.4 or API 21 and up, and only while
     * the "IRst" preference is false.
     */
    boolean needsPatternScaling = false;

    ConsumerIrManager CIR;
    ConsumerIrManagerCompat mCIR;

    String manufacturer;
    String releaseVersion;
    int currentapiVersion;
    String savedRemote, defaultRemote;
    RelativeLayout layout1;
    SharedPreferences preferences;
    private static Context mContext;
    int count = 0;
    JSONObject currentRemote = null;
    String scanRemote1 = "TV 00";
    Object irS;
    Method sIR;
    boolean IRlge = false;
    boolean mIR_ready = false;
    private IRBlaster mIR;
    /**
     * newDeviceId and learnIRCompleted are empty. Readiness only flips mIR_ready, and SendIR does
     * not check that flag before sending.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        @Override
        public void newDeviceId(int id) {
        }

        @Override
        public void learnIRCompleted(int status) {
        }

        @Override
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_tv_gui);
        layout1 = (RelativeLayout) findViewById(R.id.layout1);
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        // This name is both the file name and the key inside that file, and Addfav stores the same
        // value as a favorite.
        savedRemote = preferences.getString("AudioRemote", "Sony HiFi");
        boolean port1 = preferences.getBoolean("port1", false);
        if (port1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // getContext returns the application's context: this screen would outlive its destroy.
        mContext = getApplicationContext();

        loadCurrentRemote(savedRemote);
        releaseVersion = Build.VERSION.RELEASE;
        currentapiVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;
        // SendIR repeats this exact test, so a device takes the same branch at send time as here,
        // and only the transmitter field set in that branch is used.
        if (("HTC".equals(manufacturer))) {
            try {

                mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                mCIR.start();

            } catch (Exception e) {

                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }
        } else if (manufacturer.equalsIgnoreCase("lge")) {

            mIR = null;
            // When the library is unsupported, mIR stays null and the toast below is shown.
            if (IRBlaster.isSdkSupported(this)) {

                mIR = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
            }
            if (mIR == null) {

                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(getApplicationContext(), "Error LG IR...Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }


        } else {

            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {

                CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

                // The null check comes before hasIrEmitter, so a missing service yields false and
                // a warning toast instead of a crash.
                IRb = CIR != null && CIR.hasIrEmitter();
                if (!IRb)
                    Toast.makeText(getApplicationContext(), "API: " + String.valueOf
                            (currentapiVersion) + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website.", Toast.LENGTH_SHORT).show();
            }
            boolean IRst = preferences.getBoolean("IRst", false);
            // For example, on API 21 with "IRst" never set, needsPatternScaling becomes true. On
            // API 19 running release 4.4.2 it stays false whatever the preference says.
            if ((releaseVersion.equals("4.4.3")) || (releaseVersion.equals("4.4.4")) || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {

                needsPatternScaling = !IRst;
            }

        }


    }


    private void loadCurrentRemote(String remoteFileName) {

        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);

        try {

            // The file in "audiocodes/" holds one object keyed by the remote name itself. On
            // failure a toast says so, currentRemote stays null and every press sends nothing.
            currentRemote = Utils.getJSONObjectFromFile(remoteFileName, "audiocodes/").getJSONObject(remoteFileName);
            setTitle(remoteFileName);

        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Can't read the codes of " + remoteFileName + ".", Toast.LENGTH_LONG).show();
        }
    }

    public void onClick(View view) {
        try {
            // The button's tag is the JSON key for its code. A tag with no entry throws
            // JSONException, which the catch below only prints.
            String ir = currentRemote.getString(view.getTag().toString());
            SendIR(ir);
        } catch (Exception e) {


            e.printStackTrace();
        }
    }


    public void SendIR(String IR1) {
        // The vibration of 40 ms happens before the null check, so a press buzzes even when no
        // code is sent.
        boolean vib1 = preferences.getBoolean("vib", false);

        if (vib1) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(40);
        }

        if (IR1 != null) {

            // Codes that start with "0000 " are rewritten into the comma form that the parser
            // below expects. Other codes must already be in that form.
            if (IR1.startsWith("0000 ")) {

                IR1 = Utils.convertProntoHexStringToIntString(IR1);
            }

            // The first field is the carrier frequency and the rest are the pattern. For example,
            // "38000,342,171" gives f=38000 and fr=[342,171], and a non-numeric field throws
            // NumberFormatException out of SendIR.
            String[] IR_p = IR1.split(",");
            int f = Integer.parseInt(IR_p[0]);
            int fr[] = new int[IR_p.length - 1];
            for (int i = 0; i < IR_p.length - 1; i++) {

                fr[i] = Integer.parseInt(IR_p[i + 1]);
            }
            if (("HTC".equals(manufacturer))) {

                try {
                    mCIR.transmit(f, fr);


                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
                }
            } else if (manufacturer.equalsIgnoreCase("lge")) {

                try {

                    // Convert carrier cycle counts to microseconds
                    for (int k = 0; k < fr.length; k++) {

                        // Worked example: 342 * 1e6 / 38000 = 9000 and 171 gives 4500, with each
                        // result truncated by the int cast.
                        fr[k] = (int) (fr[k] * 1E06F / f);
                    }

                    mIR.sendIRPattern(f, fr);
                } catch (Exception e) {

                    e.printStackTrace();

                    Log.e(" IR ", "Error LGE IR transmitting.");
                    Toast.makeText(getApplicationContext(), "Error LG IR transmitting.Only the LG G3,G4 allowed from LG.", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Below KitKat the whole comma string, after any "0000 " conversion, is handed to
                // SIR instead of the parsed arrays.
                if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                    try {

                        if (needsPatternScaling) {
                            for (int k = 0; k < fr.length; k++)
                                fr[k] = (int) (fr[k] * 1E06F / f);
                        }
                        CIR.transmit(f, fr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(" IR ", "Error IR transmitting.");
                        Toast.makeText(getApplicationContext(), " IR ? ", Toast.LENGTH_SHORT).show();
                    }

                } else
                    SIR(IR1);
            }
        }
    }

    public void SIR(String IR) {

        try {

            // The service and its write_irsend(String) method are looked up by reflection on every
            // call. A missing service or method lands in the catch and shows a toast.
            irS = this.getSystemService("irda");
            Class c = irS.getClass();
            Class[] irclass = new Class[1];
            irclass[0] = String.class;
            sIR = c.getMethod("write_irsend", irclass);
            sIR.invoke(irS, IR);
        } catch (Exception e) {

            e.printStackTrace();

            Log.e("Sam IR ", "Error transmitting...");
            Toast.makeText(getApplicationContext(), "IR ???", Toast.LENGTH_SHORT).show();

        }
    }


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


    public void Addfav(View view) {
        // Keys grow as "Audiofav", "Audiofav1", "Audiofav2", and so on. For example, with a
        // counter of 0 the name goes under "Audiofav" and the counter is saved as 1.
        int audiofavcounter = preferences.getInt("Audiofavcounter", 0);
        Editor editor = preferences.edit();
        if (audiofavcounter > 0) {

            editor.putString("Audiofav" + String.valueOf(audiofavcounter), savedRemote);
        } else {
            editor.putString("Audiofav", savedRemote);
        }
        audiofavcounter++;
        editor.putInt("Audiofavcounter", audiofavcounter);
        editor.commit();


    }
}
