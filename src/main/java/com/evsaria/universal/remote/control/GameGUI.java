/*
 * Shows a game-console remote screen and sends an infrared code whenever one of its buttons is
 * pressed. onCreate reads the saved remote name from the "spwremote" preferences and loads that
 * remote's map from button tag to code. It then prepares one transmitter, chosen by manufacturer
 * and API level: an HTC helper, the LG IRBlaster SDK, the platform ConsumerIrManager, or a
 * reflected "irda" service. onClick looks up the pressed view's tag and hands the code to SendIR,
 * which parses it and sends it through the branch onCreate prepared. Addfav appends the current
 * remote to a numbered favourites list in the same preferences.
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

public class GameGUI extends Activity {

    ConsumerIrManager CIR;
    ConsumerIrManagerCompat mCIR;
    public boolean IRb = false;
    /**
     * Set only in the platform branch of onCreate; when true, SendIR turns each timing from
     * carrier cycles into microseconds before ConsumerIrManager.transmit.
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
     * Maps each button tag to its IR code string, filled by loadCurrentRemote.
     */
    JSONObject currentRemote = null;
    String scanRemote1 = "TV 00";
    boolean IRlge = false;
    private IRBlaster mIR;
    boolean mIR_ready = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tv_gui);
        layout1 = (RelativeLayout) findViewById(R.id.layout1);
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        // "XBox360" is used when nothing is saved under "GameRemote"; Addfav stores this same
        // name.
        savedRemote = preferences.getString("GameRemote", "XBox360");
        boolean port1 = preferences.getBoolean("port1", false);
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
                // The callback sets mIR_ready once the blaster reports ready; mIR stays null when
                // the SDK is not supported.
                mIR = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
            }
            if (mIR == null) {
                Log.e("IR", "No IR Blaster in this device");
                Toast.makeText(getApplicationContext(), "Error LG IR...Your LG has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }
        } else {
            // Other All Codes
            if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                CIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
                IRb = CIR != null && CIR.hasIrEmitter();
                if (!IRb) {
                    Toast.makeText(getApplicationContext(), "API: " + currentapiVersion + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website.", Toast.LENGTH_SHORT).show();
                }
            }
            boolean IRst = preferences.getBoolean("IRst", false);
            // Scaling is switched on for 4.4.3, 4.4.4 and API 21 or higher unless the "IRst"
            // preference is true, in which case codes are sent as stored.
            if (releaseVersion.equals("4.4.3") || releaseVersion.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                if (!IRst) needsFrequencyScale = true;
            }
        }
    }

    /**
     * On any failure currentRemote stays null, the title is not set and a toast says so. Every
     * press then ends in the exception caught by onClick.
     */
    private void loadCurrentRemote(String name) {
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        try {
            // Reads the file for this name from "gamecodes/" and takes the object under the same
            // name, so the file needs a top-level key equal to the remote name, such as "XBox360".
            currentRemote = Utils.getJSONObjectFromFile(name, "gamecodes/").getJSONObject(name);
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
            // A null tag, a missing key, a null currentRemote, or a malformed code that makes
            // SendIR's parsing throw all end in this catch, with nothing sent.
            String ir = currentRemote.getString(view.getTag().toString());
            SendIR(ir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SendIR(String IR1) {
        // Vibration comes first, before any parsing or sending, so it happens even when the send
        // later fails.
        boolean vib1 = preferences.getBoolean("vib", false);
        if (vib1) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(40);
        }

        if (IR1 != null) {
            // Pronto hex codes, which start with "0000 ", are first converted to the same
            // comma-separated form as the others.
            if (IR1.startsWith("0000 ")) {
                IR1 = Utils.convertProntoHexStringToIntString(IR1);
            }

            // The form is "frequency,t1,t2,...": element 0 becomes f and the rest fill fr in
            // order. For example "38000,20,40" gives f=38000 and fr={20,40}; a code holding only a
            // frequency gives an empty fr.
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
                            // Scales each timing from carrier cycles to microseconds, e.g.
                            // 1000000*20/38000 = 526.3, truncated to 526. The LG path always
                            // scales, whatever needsFrequencyScale says.
                            fr[i] = (int) (1000000f * fr[i] / f);
                        }
                        // If onCreate left mIR null, this throws and the catch below shows the
                        // toast.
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
                                for (int i = 0, length = fr.length; i < length; i++) {
                                    fr[i] = (int) (1000000f * fr[i] / f);
                                }
                            }
                            // Throws when CIR is null or has no emitter; the catch logs it and
                            // shows a short toast.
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
            // Looks up the "irda" service and finds its write_irsend(String) method by reflection
            // on every call. If the service is absent, getClass throws and the catch shows the
            // toast.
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
        // Null until this screen's first onCreate.
        return mContext;
    }

    /**
     * A field initializer, so the callback exists before onCreate passes it to getIRBlaster; only
     * the ready event does anything.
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
        // The counter is how many favourites have been saved. The first goes under "Gamefav" and
        // later ones under "Gamefav1", "Gamefav2" and so on: counter 0 writes "Gamefav" and stores
        // 1, then the next call writes "Gamefav1" and stores 2. Adding the same remote twice
        // stores it twice.
        int gamefavcounter = preferences.getInt("GAMEfavcounter", 0);
        SharedPreferences.Editor editor = preferences.edit();
        if (gamefavcounter > 0) {
            editor.putString(("Gamefav" + String.valueOf(gamefavcounter)), savedRemote);
        } else {
            editor.putString("Gamefav", savedRemote);
        }
        gamefavcounter++;
        editor.putInt("GAMEfavcounter", gamefavcounter);
        // The name and the new count are saved together in one commit.
        editor.commit();
    }
}
