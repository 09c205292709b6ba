/*
 * Shows the app's main menu, where each button starts one device-category screen, and offers
 * support by email or website. onCreate applies the shared "spwremote" settings: portrait when
 * "port1" is set, and a jump straight to the favourites screen when "act" is set. Em and Sup ask
 * for confirmation in a dialog before leaving the app. The options menu opens favourites, settings
 * or about.
 */
package com.evsaria.universal.remote.control;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class MainUnivRemo extends ActionBarActivity {

    Uri supportUri;
    Intent supportIntent;
    private static Context mContext;
    SharedPreferences preferences;
    /**
     * Inside the dialog listeners, this refers to the listener, so Sup's Yes handler starts the
     * browser through this field.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Stored statically for getContext; it is null until the first onCreate.
        mContext = getApplicationContext();
        preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
        boolean port1 = preferences.getBoolean("port1", false);
        if (port1)setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Boolean actstart = preferences.getBoolean("act", false);
        // With "act" set, Fav opens on top of this screen, which stays beneath it, so Back from
        // favourites comes here.
        if(actstart) {
            Intent intent = new Intent(getBaseContext(), Fav.class);
            startActivity(intent);
        }
    }

    /**
     * Each of these one-View public methods is a button handler that starts the named screen on
     * top of this one, with no extras.
     */
    public void TV(View v){
        Intent intent = new Intent(this, TV.class);
        startActivity(intent);
    }
    public void Cable(View v){
        Intent intent = new Intent(this, Cable.class);
        startActivity(intent);
    }
    public void AC(View v){
        Intent intent = new Intent(this, AC.class);
        startActivity(intent);
    }
    public void Audio(View v){
        Intent intent = new Intent(this, Audio.class);
        startActivity(intent);
    }
    public void DVD(View v){
        Intent intent = new Intent(this, DVD.class);
        startActivity(intent);
    }
    public void DSLR(View v){
        Intent intent = new Intent(this, DSLR.class);
        startActivity(intent);
    }
    public void Proj(View v){
        Intent intent = new Intent(this, Proj.class);
        startActivity(intent);
    }
    public void Game(View v){
        Intent intent = new Intent(this, Game.class);
        startActivity(intent);
    }
    public void Led(View v){
        Intent intent = new Intent(this, LED.class);
        startActivity(intent);
    }
    public void About(View v){
        Intent intent = new Intent(this, About.class);
        startActivity(intent);
    }
    public void Fav(View v){
        Intent intent = new Intent(this, Fav.class);
        startActivity(intent);
    }
    public void Em(View v){
        // Nothing leaves the app until the user taps Yes.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle("Universal Remote Control Pro - Support Email");
        // Setting Dialog Message
        alertDialog.setMessage("Do you want to send us support email ? Your phone or tablet must has IR blaster to works.");
        // On pressing Yes button
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Closes the dialog before the chooser appears.
                dialog.cancel();
                PackageInfo lpi = null;
                try {
                    lpi = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The body starts with manufacturer, brand, device, model, API level and release,
                // then a blank line for the user's own text.
                String strdev="Device: "+ android.os.Build.MANUFACTURER + ", " + android.os.Build.BRAND + ", " + android.os.Build.DEVICE+ ", " + Build.MODEL + "\nAndroid version: API "+android.os.Build.VERSION.SDK_INT+", "+android.os.Build.VERSION.RELEASE;
                final Intent localIntent = new Intent("android.intent.action.SEND");
                // The message/rfc822 type limits the chooser to apps that handle email.
                localIntent.setType("message/rfc822");
                localIntent.putExtra("android.intent.extra.EMAIL" , new String[] {"support@remote.example"});
                // The subject ends with the installed version name taken from the package info
                // above.
                localIntent.putExtra("android.intent.extra.SUBJECT", "Universal Remote Control P V."+lpi.versionName);
                localIntent.putExtra("android.intent.extra.TEXT", strdev + "\n\n");
                // createChooser shows the app picker each time instead of a saved default.
                startActivity(Intent.createChooser(localIntent, "Send feedback using"));

            }
        });
        // On pressing No button
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Showing Alert Message
        alertDialog.show();
    }
    public void Sup(View v) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            // Setting Dialog Title
            alertDialog.setTitle("Support website");
            // Setting Dialog Message
            alertDialog.setMessage("Do you want to go to the support website ?");
            // On pressing Yes button
            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // The URI and intent are built only once the user confirms.
                    supportUri = Uri.parse("http://www.support-site.example");
                    supportIntent = new Intent(Intent.ACTION_VIEW, supportUri);
                    try {
                        context.startActivity(supportIntent);
                    }
                    catch (ActivityNotFoundException e) {
                        // With no app able to open the link, the failure is only logged and the
                        // user sees nothing.
                        Log.e(" www ", "Error connect");
                    }
                }
            });
            // On pressing No button
            alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            // Showing Alert Message
            alertDialog.show();

    }
    /**
     * Returns the application's context, kept by the menu; keeping the menu itself would hold it
     * after its destroy.
     */
    public static Context getContext() {
        return mContext;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.fav) {
            Intent intent = new Intent(this, Fav.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.action_settings) {
            Intent intent = new Intent(this, Setup.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.about){
        Intent intent = new Intent(this, About.class);
        startActivity(intent);
        return true;
    }
        // Any other item gets the default handling.
        return super.onOptionsItemSelected(item);
    }
        @Override
        public void onBackPressed() {
            super.onBackPressed();
        }

}
