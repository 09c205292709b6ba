/*
 * Builds a favorites screen for nine device categories (TV, cable, A/C, audio, DVD, DSLR,
 * projector, game console and LED), all backed by one shared preferences file. onCreate reads each
 * category's first favorite and its counter, then appends one image button per extra numbered
 * favorite to a layout. A numbered button or one of the Dev handlers copies the chosen stored
 * value into that category's "...Remote" key with a synchronous commit, and then opens the
 * matching GUI activity. An empty value leads instead to a toast for numbered buttons, or to a
 * dialog offering the add screen for first favorites. Reset blanks the first-favorite strings and
 * zeroes the counters, and the remaining handlers open other screens, an external page or the
 * options-menu destinations.
 */
package com.evsaria.universal.remote.control;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Holds the per-category values read in onCreate as fields, so the Dev handlers and Reset can use
 * them later without reading the preferences again.
 */
public class Fav extends ActionBarActivity {

    /**
     * Reused by Pro and Sup for the view intent they build; nothing else in the class reads it.
     */
    Intent intent;
    /**
     * Set just before use in Pro and Sup, so a stale value from an earlier tap is never the one
     * launched.
     */
    Uri uri;
    /**
     * First favorite per category, read from the un-numbered keys such as "TVfav"; an empty string
     * means no first favorite, which is what the Dev handlers test.
     */
    String favtv1,favcable1,favac1,favaudio1,favdvd1,favdslr1,favproj1,favgame1,favled1;
    /**
     * Per-category counters; a value n above 1 yields n-1 numbered buttons whose stored values sit
     * under the keys suffixed 1 to n-1.
     */
    int tvfavcounter,cablefavcounter,acfavcounter,audiofavcounter,dvdfavcounter,dslrfavcounter,projfavcounter,gamefavcounter,ledfavcounter;
    /**
     * Captures the activity itself, so Pro and Sup call startActivity on this same activity.
     */
    final Context context = this;
    /**
     * Assigned in onCreate and used by every handler, so no handler may run before onCreate has
     * set it.
     */
    SharedPreferences preferences;

    /**
     * Work runs in a fixed order: content view, preferences, optional orientation lock, cached
     * values, then dynamic buttons. findViewById needs setContentView to have run first, and the
     * button blocks need the counters loaded before them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav);

        // Every key this class reads or writes lives in the "spwremote" file.
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        // A missing "port1" key reads as false, so the screen stays free to rotate unless that
        // flag was stored as true.
        boolean port1 = preferences.getBoolean("port1", false);
        if (port1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        // A missing key reads as the empty string, which the Dev handlers treat the same as "no
        // favorite stored".
        favtv1 = preferences.getString("TVfav","");
        favcable1 = preferences.getString("Cablefav","");
        favac1 = preferences.getString("ACfav", "");
        favaudio1 = preferences.getString("Audiofav", "");
        favdvd1 = preferences.getString("DVDfav", "");
        favdslr1 = preferences.getString("DSLRfav", "");
        favproj1 = preferences.getString("Projfav", "");
        favgame1 = preferences.getString("Gamefav","");
        favled1 = preferences.getString("LEDfav", "");

        // Target container for all generated buttons, which are appended after whatever the layout
        // already holds, category by category.
        final LinearLayout ll= (LinearLayout)findViewById(R.id.imagebuttonlayout2);
        // One params object is shared by every generated button: full width, content height and a
        // 100-pixel bottom margin, assigned twice with the same value.
        ActionBar.LayoutParams lp= new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = 100;
        lp.setMargins(0,0,0,100);

        // Key spelling is case-sensitive and differs from the string keys in places
        // ("PROJfavcounter" against "Projfav", "GAMEfavcounter" against "Gamefav"), so any writer
        // must use exactly these names.
        tvfavcounter = preferences.getInt("TVfavcounter", 0);
        cablefavcounter = preferences.getInt("Cablefavcounter", 0);
        acfavcounter = preferences.getInt("ACfavcounter", 0);
        audiofavcounter = preferences.getInt("Audiofavcounter", 0);
        dvdfavcounter = preferences.getInt("DVDfavcounter", 0);
        dslrfavcounter = preferences.getInt("DSLRfavcounter", 0);
        projfavcounter = preferences.getInt("PROJfavcounter", 0);
        gamefavcounter = preferences.getInt("GAMEfavcounter", 0);
        ledfavcounter = preferences.getInt("LEDfavcounter", 0);

        // Counters of 0 or 1 create no buttons. Example: tvfavcounter 3 gives an array of 2, tags
        // 0 and 1, which ButtonTV maps to keys "TVfav1" and "TVfav2".
        if (tvfavcounter > 1 ){
            // The array is sized counter-1, so the first favorite (the un-numbered key) gets no
            // generated button here; Dev1 covers it.
            ImageButton[] btnImgTV = new ImageButton[tvfavcounter-1];
            for (int i=0; i < tvfavcounter-1; i++){
                btnImgTV[i] = new ImageButton(this);
                btnImgTV[i].setImageResource(R.drawable.tv_l1);
                btnImgTV[i].setLayoutParams(lp);
                // The tag carries the zero-based index the click handler needs; the id is set to
                // the same number.
                btnImgTV[i].setTag(i);
                btnImgTV[i].setId(i);

                ll.addView(btnImgTV[i]);
            }

            // Listeners are attached in a second pass. The index is read back from the clicked
            // view's tag because j changes in the loop and so cannot be captured by the anonymous
            // listener.
            for (int j =0; j < tvfavcounter-1; j++){
                btnImgTV[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is an Integer, so toString then parseInt returns the same index
                        // that was stored at creation.
                        Integer mp = Integer.parseInt(v.getTag().toString());
                        ButtonTV(mp);
                    }
                });
            }
        }

        // Same pattern as the TV block with the cable drawable; these buttons follow the TV ones
        // in the layout and call ButtonCable.
        if (cablefavcounter > 1 ){
            ImageButton[] btnImgCab = new ImageButton[cablefavcounter-1];
            for (int i=0; i < cablefavcounter-1; i++){
                btnImgCab[i] = new ImageButton(this);
                btnImgCab[i].setImageResource(R.drawable.cable_l2);
                btnImgCab[i].setLayoutParams(lp);
                btnImgCab[i].setTag(i);
                btnImgCab[i].setId(i);

                ll.addView(btnImgCab[i]);
            }

            for (int j =0; j < cablefavcounter-1; j++){
                btnImgCab[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer mp = Integer.parseInt(v.getTag().toString());
                        ButtonCable(mp);
                    }
                });
            }
        }

        // A/C block: identical scheme, appended after the cable buttons and routed to ButtonAC.
        if (acfavcounter > 1 ){
            ImageButton[] btnImgAC = new ImageButton[acfavcounter-1];
            for (int i=0; i < acfavcounter-1; i++){
                btnImgAC[i] = new ImageButton(this);
                btnImgAC[i].setImageResource(R.drawable.ac_l3);
                btnImgAC[i].setLayoutParams(lp);
                btnImgAC[i].setTag(i);
                btnImgAC[i].setId(i);

                ll.addView(btnImgAC[i]);
            }

            for (int j =0; j < acfavcounter-1; j++){
                btnImgAC[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer mp = Integer.parseInt(v.getTag().toString());
                        ButtonAC(mp);
                    }
                });
            }
        }

        // Audio block: identical scheme, appended after the A/C buttons and routed to ButtonAudio.
        if (audiofavcounter > 1 ){
            ImageButton[] btnImgAudio = new ImageButton[audiofavcounter-1];
            for (int i=0; i < audiofavcounter-1; i++){
                btnImgAudio[i] = new ImageButton(this);
                btnImgAudio[i].setImageResource(R.drawable.audio_333_80);
                btnImgAudio[i].setLayoutParams(lp);
                btnImgAudio[i].setTag(i);
                btnImgAudio[i].setId(i);

                ll.addView(btnImgAudio[i]);
            }

            for (int j =0; j < audiofavcounter-1; j++){
                btnImgAudio[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer mp = Integer.parseInt(v.getTag().toString());
                        ButtonAudio(mp);
                    }
                });
            }
        }

        // DVD block: identical scheme, appended after the audio buttons and routed to ButtonDVD.
        if (dvdfavcounter > 1 ){
            ImageButton[] btnImgDVD = new ImageButton[dvdfavcounter-1];
            for (int i=0; i < dvdfavcounter-1; i++){
                btnImgDVD[i] = new ImageButton(this);
                btnImgDVD[i].setImageResource(R.drawable.dvd_333_80);
                btnImgDVD[i].setLayoutParams(lp);
                btnImgDVD[i].setTag(i);
                btnImgDVD[i].setId(i);

                ll.addView(btnImgDVD[i]);
            }

            for (int j =0; j < dvdfavcounter-1; j++){
                btnImgDVD[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer mp = Integer.parseInt(v.getTag().toString());
                        ButtonDVD(mp);
                    }
                });
            }
        }

        // DSLR block: identical scheme, appended after the DVD buttons and routed to ButtonDSLR.
        if (dslrfavcounter > 1 ){
            ImageButton[] btnImgDSLR = new ImageButton[dslrfavcounter-1];
            for (int i=0; i < dslrfavcounter-1; i++){
                btnImgDSLR[i] = new ImageButton(this);
                btnImgDSLR[i].setImageResource(R.drawable.dslr_333_80);
                btnImgDSLR[i].setLayoutParams(lp);
                btnImgDSLR[i].setTag(i);
                btnImgDSLR[i].setId(i);

                ll.addView(btnImgDSLR[i]);
            }

            for (int j =0; j < dslrfavcounter-1; j++){
                btnImgDSLR[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer mp = Integer.parseInt(v.getTag().toString());
                        ButtonDSLR(mp);
                    }
                });
            }
        }

        // Projector block: its counter key is "PROJfavcounter", while ButtonPROJ reads values
        // under "Projfav" plus a number.
        if (projfavcounter > 1 ){
            ImageButton[] btnImgPROJ = new ImageButton[projfavcounter-1];
            for (int i=0; i < projfavcounter-1; i++){
                btnImgPROJ[i] = new ImageButton(this);
                btnImgPROJ[i].setImageResource(R.drawable.projector_333_80);
                btnImgPROJ[i].setLayoutParams(lp);
                btnImgPROJ[i].setTag(i);
                btnImgPROJ[i].setId(i);

                ll.addView(btnImgPROJ[i]);
            }

            for (int j =0; j < projfavcounter-1; j++){
                btnImgPROJ[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer mp = Integer.parseInt(v.getTag().toString());
                        ButtonPROJ(mp);
                    }
                });
            }
        }

        // Game block: counter under "GAMEfavcounter", values under "Gamefav" plus a number via
        // ButtonGame.
        if (gamefavcounter > 1 ){
            ImageButton[] btnImgGame = new ImageButton[gamefavcounter-1];
            for (int i=0; i < gamefavcounter-1; i++){
                btnImgGame[i] = new ImageButton(this);
                btnImgGame[i].setImageResource(R.drawable.game_333_80);
                btnImgGame[i].setLayoutParams(lp);
                btnImgGame[i].setTag(i);
                btnImgGame[i].setId(i);

                ll.addView(btnImgGame[i]);
            }

            for (int j =0; j < gamefavcounter-1; j++){
                btnImgGame[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer mp = Integer.parseInt(v.getTag().toString());
                        ButtonGame(mp);
                    }
                });
            }
        }

        // LED block, the last one appended to the layout, routed to ButtonLED.
        if (ledfavcounter > 1 ){
            ImageButton[] btnImgLED = new ImageButton[ledfavcounter-1];
            for (int i=0; i < ledfavcounter-1; i++){
                btnImgLED[i] = new ImageButton(this);
                btnImgLED[i].setImageResource(R.drawable.led_333_80);
                btnImgLED[i].setLayoutParams(lp);
                btnImgLED[i].setTag(i);
                btnImgLED[i].setId(i);

                ll.addView(btnImgLED[i]);
            }

            for (int j =0; j < ledfavcounter-1; j++){
                btnImgLED[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer mp = Integer.parseInt(v.getTag().toString());
                        ButtonLED(mp);
                    }
                });
            }
        }
    }

    /**
     * Maps a zero-based button index to a one-based key: mp 0 reads "TVfav1", mp 4 reads "TVfav5".
     * A missing key yields the empty string.
     */
    public void ButtonTV(int mp) {

        String TVfavnum = preferences.getString("TVfav"+String.valueOf(mp+1), "");

        // The value is written to "TVRemote" even when it is empty, so an empty lookup also
        // overwrites whatever that key held.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("TVRemote",TVfavnum);
        // commit writes synchronously, so the stored value is in place before the next activity is
        // started.
        editor.commit();
        // An empty value leads to a toast instead of opening TVGUI.
        if (!"".equals(TVfavnum)) {
            // start TV GUI
            startActivity(new Intent(this, TVGUI.class));
        } else {Toast.makeText(getApplicationContext(), "No favorite devices!!!", Toast.LENGTH_LONG).show();}
    }

    /**
     * Same steps as ButtonTV for cable: reads "Cablefav" plus mp+1, stores the result in
     * "CableRemote", then opens CableGUI or shows a toast.
     */
    public void ButtonCable(int mp) {

        String Cabfavnum = preferences.getString("Cablefav" + String.valueOf(mp + 1), "");

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CableRemote", Cabfavnum);
        editor.commit();
        if (!"".equals(Cabfavnum)) {
            // start Cable GUI
            startActivity(new Intent(this, CableGUI.class));
        } else {
            // Reached when the numbered key is missing or holds an empty string.
            Toast.makeText(getApplicationContext(), "No favorite devices!!!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A/C variant: reads "ACfav" plus mp+1 into "ACRemote" before opening ACGUI.
     */
    public void ButtonAC(int mp) {

        String ACfavnum = preferences.getString("ACfav" + String.valueOf(mp + 1), "");

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ACRemote", ACfavnum);
        editor.commit();
        if (!"".equals(ACfavnum)) {
            // start ACGUI
            startActivity(new Intent(this, ACGUI.class));
        } else {Toast.makeText(getApplicationContext(), "No favorite devices!!!", Toast.LENGTH_LONG).show();}
    }

    /**
     * Audio variant: reads "Audiofav" plus mp+1 into "AudioRemote", then opens AudioGUI.
     */
    public void ButtonAudio(int mp) {

        String Audiofavnum = preferences.getString("Audiofav" + String.valueOf(mp + 1), "");

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("AudioRemote", Audiofavnum);
        editor.commit();
        if (!"".equals(Audiofavnum)) {
            // start AudioGUI
            startActivity(new Intent(this, AudioGUI.class));
        } else {
            Toast.makeText(getApplicationContext(), "No favorite device!!!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * DVD variant: reads "DVDfav" plus mp+1 into "DVDRemote", then opens DVDGUI.
     */
    public void ButtonDVD(int mp) {

        String DVDfavnum = preferences.getString("DVDfav" + String.valueOf(mp + 1), "");

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("DVDRemote", DVDfavnum);
        editor.commit();
        if (!"".equals(DVDfavnum)) {
            // start DVDGUI
            startActivity(new Intent(this, DVDGUI.class));
        } else {
            Toast.makeText(getApplicationContext(), "No favorite device!!!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * DSLR variant: reads "DSLRfav" plus mp+1 into "DSLRRemote", then opens DSLRGUI.
     */
    public void ButtonDSLR(int mp) {

        String DSLRfavnum = preferences.getString("DSLRfav" + String.valueOf(mp + 1), "");

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("DSLRRemote", DSLRfavnum);
        editor.commit();
        if (!"".equals(DSLRfavnum)) {
            // start DSLRGUI
            startActivity(new Intent(this, DSLRGUI.class));
        } else {
            Toast.makeText(getApplicationContext(), "No favorite device!!!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Projector variant: reads "Projfav" plus mp+1 into "ProjRemote", then opens ProjGUI.
     */
    public void ButtonPROJ(int mp) {

        String PROJfavnum = preferences.getString("Projfav" + String.valueOf(mp + 1), "");

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ProjRemote", PROJfavnum);
        editor.commit();
        if (!"".equals(PROJfavnum)) {
            // start ProjGUI
            startActivity(new Intent(this, ProjGUI.class));
        } else {
            Toast.makeText(getApplicationContext(), "No favorite device!!!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Game variant: reads "Gamefav" plus mp+1 into "GameRemote", then opens GameGUI.
     */
    public void ButtonGame(int mp) {

        String Gamefavnum = preferences.getString("Gamefav"+String.valueOf(mp+1), "");

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("GameRemote",Gamefavnum);
        editor.commit();
        if (!"".equals(Gamefavnum)) {
            // start GameGUI
            startActivity(new Intent(this, GameGUI.class));
        } else {Toast.makeText(getApplicationContext(), "No favorite device!!!", Toast.LENGTH_LONG).show();}
    }

    /**
     * LED variant: reads "LEDfav" plus mp+1 into "LEDRemote", then opens LEDGUI.
     */
    public void ButtonLED(int mp) {

        String LEDfavnum = preferences.getString("LEDfav" + String.valueOf(mp + 1), "");

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LEDRemote", LEDfavnum);
        editor.commit();
        if (!"".equals(LEDfavnum)) {
            // start LEDGUI
            startActivity(new Intent(this, LEDGUI.class));
        } else {
            Toast.makeText(getApplicationContext(), "No favorite device!!!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for confirmation first; nothing changes unless YES is chosen. Its public void (View)
     * shape matches what a layout's onClick attribute can call.
     */
    public void Reset(View view) {

        final AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(this);
        alertDialog2.setTitle("RESET FAVORITES");
        alertDialog2.setMessage("Are you sure you want to reset , delete your favorites devices?");
        alertDialog2.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            // Fields are cleared together with the stored values, so the Dev handlers on this same
            // screen see empty favorites right away and offer the add dialog.
            public void onClick(DialogInterface dialog, int which) {
                // INITIAL VALUE || Counter
                favtv1 = "";
                favcable1= "";
                favac1= "";
                favaudio1= "";
                favdvd1= "";
                favdslr1= "";
                favproj1= "";
                favgame1 = "";
                favled1 = "";

                tvfavcounter = 0;
                cablefavcounter = 0;
                acfavcounter = 0;
                audiofavcounter = 0;
                dvdfavcounter = 0;
                dslrfavcounter = 0;
                projfavcounter = 0;
                gamefavcounter = 0;
                ledfavcounter=0;

                // Only the un-numbered value keys and the counters are written. Numbered keys such
                // as "TVfav1" stay stored, but with counters at 0 the next onCreate creates no
                // buttons for them.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("TVfav", favtv1);
                editor.putString("Cablefav", favcable1);
                editor.putString("ACfav", favac1);
                editor.putString("Audiofav", favaudio1);
                editor.putString("DVDfav", favdvd1);
                editor.putString("DSLRfav", favdslr1);
                editor.putString("Projfav", favproj1);
                editor.putString("Gamefav", favgame1);
                editor.putString("LEDfav", favled1);

                editor.putInt("TVfavcounter",tvfavcounter);
                editor.putInt("Cablefavcounter", cablefavcounter);
                editor.putInt("ACfavcounter", acfavcounter);
                editor.putInt("Audiofavcounter", audiofavcounter);
                editor.putInt("DVDfavcounter", dvdfavcounter);
                editor.putInt("DSLRfavcounter", dslrfavcounter);
                editor.putInt("PROJfavcounter", projfavcounter);
                editor.putInt("GAMEfavcounter", gamefavcounter);
                editor.putInt("LEDfavcounter", ledfavcounter);

                // Buttons already added to the layout in this session remain visible; the zeroed
                // counters take effect when onCreate runs again.
                editor.commit();

            }
        });
        // NO only closes the dialog, leaving fields and preferences untouched.
        alertDialog2.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // show does not wait for an answer; the reset work runs later inside the YES callback.
        alertDialog2.show();

    }

    /**
     * Opens the first TV favorite. The cached favtv1 is copied to "TVRemote" before the check, so
     * an empty value also clears that key.
     */
    public void Dev1(View view) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("TVRemote",favtv1);
        editor.commit();
        // A non-empty value opens TVGUI directly; an empty one offers to add a TV instead.
        if (!"".equals(favtv1)) {
            // start TV GUI
            startActivity(new Intent(this, TVGUI.class));
        } else {
        // favourite device SET-UP
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Add your favorite TV 1");
        alertDialog.setMessage("Do you want to add the first TV 1 ?");
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Fav.this is needed because a bare this inside the anonymous listener refers to
                // the listener, not the activity.
                startActivity(new Intent(Fav.this, TV.class));
            }
        });
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Declining simply dismisses the prompt; nothing further runs.
                dialog.cancel();
            }
        });
        alertDialog.show();
        }

    }

    /**
     * Cable counterpart of Dev1: copies favcable1 to "CableRemote", then opens CableGUI or offers
     * the Cable add screen.
     */
    public void Dev2(View view) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CableRemote",favcable1);
        editor.commit();
        if (!"".equals(favcable1)) {
            // start Cable GUI
            startActivity(new Intent(this, CableGUI.class));
        } else {
            // favourite device SET-UP
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Add your favorite Cable box 1");
            alertDialog.setMessage("Do you want to add the first Cable box 1 ?");
            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Starts the Cable add screen from the activity, not from the dialog listener.
                    startActivity(new Intent(Fav.this, Cable.class));
                }
            });
            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }

    }

    /**
     * A/C counterpart: copies favac1 to "ACRemote", then opens ACGUI or offers the AC add screen.
     */
    public void Dev3(View view) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ACRemote",favac1);
        editor.commit();
        if (!"".equals(favac1)) {
            // start ACGUI
            startActivity(new Intent(this, ACGUI.class));
        } else {
            // favourite device SET-UP
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Add your favorite A/C 1");
            alertDialog.setMessage("Do you want to add the first A/C 1 ?");
            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(Fav.this, AC.class));
                }
            });
            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }

    }

    /**
     * Audio counterpart: copies favaudio1 to "AudioRemote", then opens AudioGUI or offers the
     * Audio add screen.
     */
    public void Dev4(View view) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("AudioRemote",favaudio1);
        editor.commit();
        if (!"".equals(favaudio1)) {
            // start AudioGUI
            startActivity(new Intent(this, AudioGUI.class));
        } else {
            // favourite device SET-UP
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Add your favorite Audio 1");
            alertDialog.setMessage("Do you want to add the first Audio 1 ?");
            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(Fav.this, Audio.class));
                }
            });
            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }

    }

    /**
     * DVD counterpart: copies favdvd1 to "DVDRemote", then opens DVDGUI or offers the DVD add
     * screen.
     */
    public void Dev5(View view) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("DVDRemote",favdvd1);
        editor.commit();
        if (!"".equals(favdvd1)) {
            // start DVDGUI
            startActivity(new Intent(this, DVDGUI.class));
        } else {
            // favourite device SET-UP
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Add your favorite DVD / BLU RAY 1");
            alertDialog.setMessage("Do you want to add the first DVD / BLU RAY 1 ?");
            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(Fav.this, DVD.class));
                }
            });
            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }

    }

    /**
     * DSLR counterpart: copies favdslr1 to "DSLRRemote", then opens DSLRGUI or offers the DSLR add
     * screen.
     */
    public void Dev6(View view) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("DSLRRemote",favdslr1);
        editor.commit();
        if (!"".equals(favdslr1)) {
                // start DSLRGUI
                startActivity(new Intent(this, DSLRGUI.class));
        } else {
                // favourite device SET-UP
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Add your favorite DSLR 1");
                alertDialog.setMessage("Do you want to add the first DSLR 1 ?");
                alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Fav.this, DSLR.class));
                    }
                });
                alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                }
                    });
                alertDialog.show();
            }

    }

    /**
     * Projector counterpart: copies favproj1 to "ProjRemote", then opens ProjGUI or offers the
     * Proj add screen.
     */
    public void Dev7(View view) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ProjRemote",favproj1);
        editor.commit();
        if (!"".equals(favproj1)) {
            // start ProjGUI
            startActivity(new Intent(this, ProjGUI.class));
        } else {
            // favourite device SET-UP
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Add your favorite Projector 1");
            alertDialog.setMessage("Do you want to add the first Projector 1 ?");
            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(Fav.this, Proj.class));
                }
            });
            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }

    }

    /**
     * Game console counterpart, named Dev7b rather than renumbered; it copies favgame1 to
     * "GameRemote", then opens GameGUI or offers the Game add screen.
     */
    public void Dev7b(View view) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("GameRemote",favgame1);
        editor.commit();
        if (!"".equals(favgame1)) {
            // start GameGUI
            startActivity(new Intent(this, GameGUI.class));
        } else {
            // favourite device SET-UP
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Add your favorite Game console 1");
            alertDialog.setMessage("Do you want to add the first Game console 1 ?");
            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(Fav.this, Game.class));
                }
            });
            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }

    }

    /**
     * LED counterpart: copies favled1 to "LEDRemote", then opens LEDGUI or offers the LED add
     * screen.
     */
    public void Dev8(View view) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LEDRemote",favled1);
        editor.commit();
        if (!"".equals(favled1)) {
            // start LEDGUI
            startActivity(new Intent(this, LEDGUI.class));
        } else {
            // favourite device SET-UP
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Add your favorite RGB LED 1");
            alertDialog.setMessage("Do you want to add the first RGB LED 1 ?");
            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(Fav.this, LED.class));
                }
            });
            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }

    }

    /**
     * Opens MyTV directly, with no preference reads or writes.
     */
    public void MyTV(View view) {
        // start MyTV activity
        startActivity(new Intent(this, MyTV.class));

    }

    /**
     * Opens the MyACed activity without touching preferences.
     */
    public void MyAC(View view) {
        // start MYAC activity
        startActivity(new Intent(this, MyACed.class));

    }

    /**
     * Opens a store page through an ACTION_VIEW intent; the system picks the app that handles the
     * URI.
     */
    public void Pro(View view) {
        uri = Uri.parse("https://play.google.com/store/apps/details?id=");
        intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        }
        catch(ActivityNotFoundException e) {
            Log.e(" www ","Error connect");
        }

    }

    /**
     * Same flow as Pro for a support web page, logging under the same tag if nothing can open it.
     */
    public void Sup(View view) {
        uri = Uri.parse("http://www.remote-vendor.example");
        intent = new Intent(Intent.ACTION_VIEW , uri);
        try {

            context.startActivity(intent);

        } catch(ActivityNotFoundException e) {
            Log.e(" www ","Error connect");

        }
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Settings item opens Setup and consumes the event.
        if (id == R.id.action_settings) {
            startActivity(new Intent(this,Setup.class));
            return true;
        }

            // About item opens About and consumes the event.
            if (id == R.id.about) {
                startActivity(new Intent(this,About.class));
                return true;
            }

        // Unhandled items fall through to the default handling, which also covers the home/up
        // button.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Delegates to the default back behavior, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
