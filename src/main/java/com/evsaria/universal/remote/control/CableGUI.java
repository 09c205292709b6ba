/*
 * Shows a cable or satellite remote screen whose buttons send infrared codes from a JSON file that
 * Utils.getJSONObjectFromFile reads from "cablecodes/". onCreate picks the remote name, either
 * from the "CableRemote" preference or, when the "countb" counter is positive, as a numbered
 * "CableSat" name. It loads that table into currentRemote and chooses one transmitter from
 * Build.MANUFACTURER and the API level. The two manufacturer-specific paths apply only below
 * Android M, and later releases use ConsumerIrManager. A press runs onClick and then SendIR, which
 * repeats the same tests to reach the transmitter set up in onCreate. Addfav records the current
 * name as a favorite and clears the counter.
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

public class CableGUI extends Activity {
    /**
     * True only when the platform service exists and reports an emitter. It is set only in the
     * generic branch.
     */
    public boolean IRb = false;
    /**
     * When true, the generic branch divides each value by the carrier frequency before
     * CIR.transmit. It is set for releases 4.4.3 and 4.4.4 or API 21 and up, while "IRst" is
     * false.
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
     * Only IRBlasterReady does anything, and it just sets mIR_ready, which SendIR never reads.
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
    /**
     * Value of the "countb" preference. When it is positive, it overrides the saved remote name,
     * and Addfav resets it to 0.
     */
    int counterb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_tv_gui);
        layout1 = (RelativeLayout) findViewById(R.id.layout1);
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);

        savedRemote = preferences.getString("CableRemote", "Motorola box1");
        counterb = preferences.getInt("countb", 0);
        // The number is padded to two digits. For example, countb 5 gives "CableSat 05" and 12
        // gives "CableSat 12", while 0 keeps the "CableRemote" value.
        if (counterb > 0 && counterb < 10) {

            savedRemote = "CableSat 0" + String.valueOf(counterb);
        }
        if (counterb >= 10) {
            savedRemote = "CableSat " + String.valueOf(counterb);
        }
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
        // The Build.VERSION.SDK_INT < M guard is repeated in SendIR. On M and later, these devices
        // fall through to the generic ConsumerIrManager path.
        if (("HTC".equals(manufacturer)) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {

                mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                mCIR.start();

            } catch (Exception e) {

                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }
        } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            mIR = null;
            // When the library is unsupported, mIR stays null and the toast below explains it.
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

                // Null is tested before hasIrEmitter, so a missing service only produces the
                // warning toast.
                IRb = CIR != null && CIR.hasIrEmitter();
                if (!IRb)
                    Toast.makeText(getApplicationContext(), "API: " + String.valueOf
                            (currentapiVersion) + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website.", Toast.LENGTH_SHORT).show();
            }
            boolean IRst = preferences.getBoolean("IRst", false);
            // For example, on API 23 with "IRst" unset, needsPatternScaling is true. On release
            // 4.4.2 it stays false.
            if ((releaseVersion.equals("4.4.3")) || (releaseVersion.equals("4.4.4")) || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {

                needsPatternScaling = !IRst;
            }

        }
    }

    private void loadCurrentRemote(String remoteFileName) {

        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);

        try {

            // The file in "cablecodes/" holds one object keyed by the remote name. On failure a
            // toast says so, currentRemote stays null and presses send nothing.
            currentRemote = Utils.getJSONObjectFromFile(remoteFileName, "cablecodes/").getJSONObject(remoteFileName);
            setTitle(remoteFileName);
        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Can't read the codes of " + remoteFileName + ".", Toast.LENGTH_LONG).show();

        }

    }

    public void onClick(View view) {
        try {
            // The view's tag names the JSON key. An unknown key or a null currentRemote throws,
            // and the catch below only prints the trace.
            String ir = currentRemote.getString(view.getTag().toString());
            SendIR(ir);
        } catch (Exception e) {


            e.printStackTrace();
        }
    }

    public void SendIR(String IR1) {
        // The "vib" preference gives a 40 ms buzz on every press, even when the code turns out to
        // be null.
        boolean vib1 = preferences.getBoolean("vib", false);

        if (vib1) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(40);
        }

        if (IR1 != null) {

            // Codes that begin with "0000 " are converted to the comma form. All other codes are
            // parsed as they are.
            if (IR1.startsWith("0000 ")) {

                IR1 = Utils.convertProntoHexStringToIntString(IR1);
            }

            // Format is frequency followed by values. For example, "38000,342,171" gives f=38000
            // and fr=[342,171], and a bad number throws NumberFormatException out of SendIR.
            String[] IR_p = IR1.split(",");
            int f = Integer.parseInt(IR_p[0]);
            int fr[] = new int[IR_p.length - 1];
            for (int i = 0; i < IR_p.length - 1; i++) {

                fr[i] = Integer.parseInt(IR_p[i + 1]);
            }
            // This must match the branch test in onCreate, since mCIR is created only there and
            // only under the same conditions.
            if (("HTC".equals(manufacturer)) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                try {
                    mCIR.transmit(f, fr);


                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
                }
            } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                try {

                    // Convert carrier cycle counts to microseconds
                    for (int k = 0; k < fr.length; k++) {

                        // Worked example: at f=38000, 342 becomes 342 * 1e6 / 38000 = 9000 and 171
                        // becomes 4500, each truncated to int.
                        fr[k] = (int) (fr[k] * 1E06F / f);
                    }

                    mIR.sendIRPattern(f, fr);
                } catch (Exception e) {

                    e.printStackTrace();

                    Log.e(" IR ", "Error LGE IR transmitting.");
                    Toast.makeText(getApplicationContext(), "Error LG IR transmitting.Only the LG G3,G4 allowed from LG.", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Below KitKat, the comma string, after any conversion, goes to SIR instead of the
                // parsed arrays.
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

            // The "irda" service and its write_irsend(String) method are found by reflection on
            // every send. Any lookup or invoke failure shows the toast in the catch.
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
        // Keys run "Cablefav", "Cablefav1", "Cablefav2", and so on. For example, a counter of 2
        // stores under "Cablefav2" and saves 3.
        int cablefavcounter = preferences.getInt("Cablefavcounter", 0);
        Editor editor = preferences.edit();
        if (cablefavcounter > 0) {

            editor.putString("Cablefav" + String.valueOf(cablefavcounter), savedRemote);
        } else {
            editor.putString("Cablefav", savedRemote);
        }
        cablefavcounter++;
        editor.putInt("Cablefavcounter", cablefavcounter);
        // Resetting "countb" to 0 means the next onCreate takes its name from "CableRemote" rather
        // than a "CableSat" number.
        if (counterb > 0) {

            editor.putInt("countb", 0);
        }

        editor.commit();

    }
}
