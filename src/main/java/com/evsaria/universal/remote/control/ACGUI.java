/*
 * Shows one remote's buttons and sends the code a pressed button names. onCreate reads the chosen
 * remote into currentRemote and then sets up one transmitter, picked by manufacturer and API
 * level; SendIR later takes the same branch on each press, so the field set up here (mCIR, mIR or
 * CIR with needsPatternScaling) is the one that gets used. Each press parses the code afresh into
 * a carrier and a count array, and converts counts to microseconds where the chosen path needs
 * them. Addfav adds the current remote to a counted favourites list in the same preferences.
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
import android.widget.Toast;

import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;
import com.evsaria.universal.remote.control.utils.Utils;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Remote screen for air conditioners, written as AudioGUI and CableGUI: codes come from the
 * "accodes/" file of the saved remote and go out through the HTC compat API, LG IRBlaster,
 * ConsumerIrManager or the "irda" service. DVDGUI and DSLRGUI are this screen with their own
 * preference keys and codes folder.
 */
public class ACGUI extends Activity {
    /**
     * Set only in the generic branch on KitKat or later: true when the service exists and reports
     * an emitter, and it decides whether the warning toast shows.
     */
    public boolean IRb = false;
    /**
     * True only in the generic branch on 4.4.3, 4.4.4 or API 21+ while the "IRst" preference is
     * off; SendIR then turns cycle counts into microseconds before CIR.transmit.
     */
    boolean needsPatternScaling = false;

    ConsumerIrManager CIR;
    ConsumerIrManagerCompat mCIR;

    String manufacturer;
    String releaseVersion;
    int currentapiVersion;
    String savedRemote;
    SharedPreferences preferences;
    JSONObject currentRemote = null;
    Object irS;
    Method sIR;
    /**
     * Set by the LG callback once the blaster reports ready.
     */
    boolean mIR_ready = false;
    private IRBlaster mIR;
    // The saved remote's key, its default, the codes folder and the favourites' prefix.
    final String remoteKey, defaultRemote, folder, fav;

    /**
     * Of the three callbacks, only IRBlasterReady does anything.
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

    public ACGUI() {
        this("ACRemote", "Air conditioner 1", "accodes/", "AC");
    }

    /**
     * Takes the per-device values DVDGUI and DSLRGUI pass in; the no-argument constructor supplies
     * the AC values.
     */
    ACGUI(String remoteKey, String defaultRemote, String folder, String fav) {
        this.remoteKey = remoteKey;
        this.defaultRemote = defaultRemote;
        this.folder = folder;
        this.fav = fav;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_tv_gui);
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        // The picker stores the name the user chose under remoteKey; the same name is both the
        // asset file's name and the key inside that file.
        savedRemote = preferences.getString(remoteKey, defaultRemote);
        boolean port1 = preferences.getBoolean("port1", false);
        if (port1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Runs before the transmitter setup, and a failed load does not stop that setup.
        loadCurrentRemote(savedRemote);
        releaseVersion = Build.VERSION.RELEASE;
        currentapiVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;
        // SendIR repeats these manufacturer and version checks in the same order.
        if (("HTC".equals(manufacturer)) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // mCIR is assigned before start, so if start throws (no service or no emitter) it
            // stays non-null and later presses still take the HTC branch in SendIR.
            try {
                mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                mCIR.start();
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster? Visit the support website.", Toast.LENGTH_LONG).show();
            }
        } else if (manufacturer.equalsIgnoreCase("lge") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Cleared first so that a failed SDK check leaves it null and the toast below shows.
            mIR = null;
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
                // The service can be null, so it is checked before hasIrEmitter is called.
                IRb = CIR != null && CIR.hasIrEmitter();
                if (!IRb)
                    Toast.makeText(getApplicationContext(), "API: " + String.valueOf
                            (currentapiVersion) + ", O.S: Android 4.4.2 or higher.\nMaybe your phone or tablet has not IR emitter.Visit the support website.", Toast.LENGTH_SHORT).show();
            }
            boolean IRst = preferences.getBoolean("IRst", false);
            // Setting "IRst" to true keeps counts unscaled on these versions.
            if ((releaseVersion.equals("4.4.3")) || (releaseVersion.equals("4.4.4")) || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                needsPatternScaling = !IRst;
            }
        }
    }

    private void loadCurrentRemote(String remoteFileName) {
        try {
            // The file holds one object keyed by the remote name. On failure a toast says so,
            // currentRemote stays null and presses send nothing.
            currentRemote = Utils.getJSONObjectFromFile(remoteFileName, folder).getJSONObject(remoteFileName);
            setTitle(remoteFileName);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Can't read the codes of " + remoteFileName + ".", Toast.LENGTH_LONG).show();
        }
    }

    public void onClick(View view) {
        try {
            // The view's tag is the key into the remote object.
            String ir = currentRemote.getString(view.getTag().toString());
            SendIR(ir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SendIR(String IR1) {
        // The vibration comes before any parsing, so it happens even when the code then fails to
        // parse.
        boolean vib1 = preferences.getBoolean("vib", false);
        if (vib1) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(40);
        }

        if (IR1 != null) {
            // For example, "0000 006D …" becomes a carrier of 1000000 / (109 × 0.241246) = 38028
            // Hz, followed by the burst counts from the fifth word on.
            if (IR1.startsWith("0000 ")) {
                IR1 = Utils.convertProntoHexStringToIntString(IR1);
            }

            // Codes are "frequency,count,..." with the carrier in Hz first.
            String[] IR_p = IR1.split(",");
            // A non-numeric field throws NumberFormatException out of SendIR; onClick and
            // MyTV.Send catch it. "38000,346,173" gives f = 38000 and fr = {346, 173}, while
            // "38000" alone gives an empty fr.
            int f = Integer.parseInt(IR_p[0]);
            int fr[] = new int[IR_p.length - 1];
            for (int i = 0; i < IR_p.length - 1; i++) {
                fr[i] = Integer.parseInt(IR_p[i + 1]);
            }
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
                        // For example, 346 cycles at 38000 Hz becomes 346 × 1000000 / 38000 = 9105
                        // µs after truncation. The array is overwritten, which is harmless because
                        // each press parses it anew.
                        fr[k] = (int) (fr[k] * 1E06F / f);
                    }
                    mIR.sendIRPattern(f, fr);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(" IR ", "Error LGE IR transmitting.");
                    Toast.makeText(getApplicationContext(), "Error LG IR transmitting.Only the LG G3,G4 allowed from LG.", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
                    try {
                        if (needsPatternScaling) {
                            // The same cycles-to-microseconds conversion as the LG branch, applied
                            // only when onCreate decided this version needs it.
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
            // write_irsend takes the whole comma string; without an "irda" service the null
            // throws and the catch reports it.
            irS = this.getSystemService("irda");
            Class c = irS.getClass();
            Class[] irclass = new Class[1];
            irclass[0] = String.class;
            // Looked up again on each send, as a public method taking one String.
            sIR = c.getMethod("write_irsend", irclass);
            sIR.invoke(irS, IR);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Sam IR ", "Error transmitting...");
            Toast.makeText(getApplicationContext(), "IR ???", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The first favorite is stored under "ACfav" with no number, later ones under "ACfav1",
     * "ACfav2" and so on; "ACfavcounter" holds how many (DVD and DSLR likewise).
     */
    public void Addfav(View view) {
        // The remote is not checked against earlier favourites, so adding the same one twice
        // stores it twice.
        int favcounter = preferences.getInt(fav + "favcounter", 0);
        Editor editor = preferences.edit();
        if (favcounter > 0) {
            editor.putString(fav + "fav" + String.valueOf(favcounter), savedRemote);
        } else {
            editor.putString(fav + "fav", savedRemote);
        }
        favcounter++;
        editor.putInt(fav + "favcounter", favcounter);
        // commit writes before returning, so a screen that reads the favourites next sees the new
        // count.
        editor.commit();
    }
}
