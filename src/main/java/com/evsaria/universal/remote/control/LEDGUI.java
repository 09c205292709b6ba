/*
 * Shows an LED-light remote screen whose buttons send infrared codes. onCreate takes the remote
 * name saved under "LEDRemote", loads its code map from the "ledcodes/" folder, and prepares a
 * transmitter chosen by manufacturer and API level: an HTC helper, the LG IRBlaster SDK,
 * ConsumerIrManager, or a reflected "irda" service. Each button press goes from onClick through
 * the map to SendIR, which parses the code and transmits it on that same branch. Addfav records
 * the current remote as a favourite under numbered "LEDfav" keys.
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

public class LEDGUI extends Activity {

    ConsumerIrManager CIR;
    ConsumerIrManagerCompat mCIR;
    public boolean IRb = false;
    /**
     * Read only by SendIR's platform branch, where it decides whether timings are turned into
     * microseconds before sending.
     */
    boolean needsFrequencyScale = false;
    private static Context mContext;
    SharedPreferences preferences;
    String releaseVersion;
    int currentapiVersion;
    Object irS;
    Method sIR;
    String defaultRemote, savedRemote, manufacturer;
    RelativeLayout layout1;
    int count = 0;
    /**
     * Button tag to IR code string; null when loading failed.
     */
    JSONObject currentRemote = null;
    String scanRemote1 = "TV 00";
    boolean IRlge = false;
    private IRBlaster mIR;
    boolean mIR_ready = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_led_lui);
        layout1 = (RelativeLayout) findViewById(R.id.layout1);
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        // "RGB LED1" is the default when no LED remote has been chosen.
        savedRemote = preferences.getString("LEDRemote", "RGB LED1");
        boolean port1 = preferences.getBoolean("port1", false);
        // Portrait is forced only when "port1" is true; otherwise the system picks the
        // orientation.
        if (port1) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Static, so it holds the application's context: this screen would outlive its destroy.
        mContext = getApplicationContext();
        loadCurrentRemote(savedRemote);
        releaseVersion = android.os.Build.VERSION.RELEASE;
        currentapiVersion = android.os.Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;
        // HTC Codes
        if ("HTC".equals(manufacturer) && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                mCIR.start();
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }
        } else

        // LG Codes
        if (manufacturer.equalsIgnoreCase("lge") && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mIR = null;
            if (IRBlaster.isSdkSupported(this)) {
                // mIR_ready turns true when the SDK calls back; an unsupported SDK leaves mIR
                // null.
                mIR = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
            }
            if (mIR == null) {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(getApplicationContext(), "Error LG IR...Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }
        } else {
            // Other All Codes
            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                // Only from KitKat on; older devices leave CIR null and are served by SIR.
                CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                IRb = CIR != null && CIR.hasIrEmitter();
                if (!IRb) {
                    Toast.makeText(getApplicationContext(), "API: " + currentapiVersion + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website.", Toast.LENGTH_SHORT).show();
                }
            }
            boolean IRst = preferences.getBoolean("IRst", false);
            // The release strings "4.4.3" and "4.4.4" are matched exactly, and API 21 or higher
            // also counts; a true "IRst" preference turns the scaling off.
            if (releaseVersion.equals("4.4.3") || releaseVersion.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                if (!IRst) needsFrequencyScale = true;
            }
        }

    }

    /**
     * If the file or key cannot be read, currentRemote stays null and a toast says so. Presses then
     * fail in onClick's catch.
     */
    private void loadCurrentRemote(String name) {
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        try {
            // Expects a file for this name under "ledcodes/" whose top-level key matches the name,
            // e.g. "RGB LED1".
            currentRemote = Utils.getJSONObjectFromFile(name, "ledcodes/").getJSONObject(name);
            this.setTitle(name);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Can't read the codes of " + name + ".", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onClick(View view) {
        try {
            // The button's tag picks the code. Any failure here or in SendIR's parsing, such as a
            // missing key or non-numeric text, is printed and the press is dropped.
            String ir = currentRemote.getString(view.getTag().toString());
            SendIR(ir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SendIR(String IR1) {
        boolean vib1 = preferences.getBoolean("vib", false);
        if (vib1) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Buzzes for 40 ms on every press when "vib" is on, before the code is checked.
            vibrator.vibrate(40);
        }

        if (IR1 != null) {
            if (IR1.startsWith("0000 ")) {
                // Pronto hex input is turned into the comma-separated form that the parsing below
                // needs.
                IR1 = Utils.convertProntoHexStringToIntString(IR1);
            }

            // The first value is the carrier frequency and the rest are timings: "38000,10,30"
            // gives f=38000 and fr={10,30}.
            String[] IR_p = IR1.split(",");
            int f = Integer.parseInt(IR_p[0]);
            int[] fr = new int[IR_p.length - 1];

            for (int i = 0; i < IR_p.length - 1; i++) {
                fr[i] = Integer.parseInt(IR_p[i + 1]);
            }

            // HTC Code
            if ("HTC".equals(manufacturer) && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                try {
                    mCIR.transmit(f, fr);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error HTC IR transmitting.");
                    Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
                }
            } else


                // LG Codes
                if (manufacturer.equalsIgnoreCase("lge") && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    try {
                        for (int i = 0, length = fr.length; i < length; i++) {
                            // Always scaled here: 1000000*30/38000 = 789.47, stored as 789
                            // microseconds.
                            fr[i] = (int) (1000000f * fr[i] / f);
                        }
                        // A null mIR throws here and is reported by the toast below.
                        mIR.sendIRPattern(f, fr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(" IR ", "Error LGE IR transmitting.");
                        Toast.makeText(getApplicationContext(), "Error LG IR transmitting.Only the LG G3,G4 allowed from LG.", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    // Other All Codes
                    if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                        try {
                            if (needsFrequencyScale) {
                                // Same conversion as the LG branch, but only when onCreate set the
                                // flag.
                                for (int i = 0, length = fr.length; i < length; i++) {
                                    fr[i] = (int) (1000000f * fr[i] / f);
                                }
                            }
                            CIR.transmit(f, fr);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(" IR ", "Error IR transmitting.");
                            Toast.makeText(getApplicationContext(), " IR ? ", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Send through the Samsung "irda" service below API 19
                        SIR(IR1);
                    }
                }
        }
    }

    public void SIR(String IR) {
        try {
            // Reflection finds write_irsend(String) on whatever object the "irda" name returns; a
            // missing service or method ends in the catch.
            irS = getSystemService("irda");
            Class irClass = irS.getClass();
            Class[] params = new Class[1];
            params[0] = String.class;
            sIR = irClass.getMethod("write_irsend", params);
            sIR.invoke(irS, IR);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            Toast.makeText(getApplicationContext(), "IR ???", Toast.LENGTH_SHORT).show();
        }

    }

    public static Context getContext() {
        // Returns null before the first onCreate of this screen.
        return mContext;
    }

    /**
     * Initialized with the object, so it is ready when onCreate hands it to the SDK; the learn and
     * device-id events are ignored.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
        public void IRBlasterReady() {
            Log.d("IR", "IRBlaster is really ready");
            mIR_ready = true;
        }

        public void learnIRCompleted(int id) {
        }

        public void newDeviceId(int id) {
        }
    };

    public void Addfav(View v) {
        // The first favourite is saved under "LEDfav" and the nth after it under "LEDfav"+n; for
        // example counter 2 writes "LEDfav2" and stores 3.
        int ledfavcounter = preferences.getInt("LEDfavcounter", 0);
        SharedPreferences.Editor editor = preferences.edit();
        if (ledfavcounter > 0) {
            editor.putString(("LEDfav" + String.valueOf(ledfavcounter)), savedRemote);
        } else {
            editor.putString("LEDfav", savedRemote);
        }
        ledfavcounter++;
        editor.putInt("LEDfavcounter", ledfavcounter);
        // One commit saves both the remote name and the raised counter.
        editor.commit();
    }
}
