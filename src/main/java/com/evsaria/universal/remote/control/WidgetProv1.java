/*
 * Sends a stored infrared code from a two-button home-screen widget. onUpdate wires each widget's
 * two buttons to broadcasts back to this provider, with the action set to "poweron" or "poweroff".
 * onReceive matches that action and reads the matching code string from the "acremote"
 * preferences. On KitKat or later it parses the string into a carrier frequency plus a pattern and
 * sends it through ConsumerIrManager. On older releases it passes the raw string by reflection to
 * a "write_irsend" method on the "irda" system service. Each outcome is reported with a Toast.
 */
package com.evsaria.universal.remote.control;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.lge.hardware.IRBlaster.IRBlaster;

import java.lang.reflect.Method;

public class WidgetProv1 extends AppWidgetProvider{
	
	SharedPreferences preferences;

	int currentapiVersion;
	boolean scalePowerOn = false;
	boolean scalePowerOff = false;
	ConsumerIrManager CIR;

	ConsumerIrManagerCompat mCIR;
	
	String releaseVersion;
	String androidman; 

	public boolean IRb = false;

	private IRBlaster mIR;

	private Object irdaService;
	
	/**
	 * The same constant is set as the button intent's action in onUpdate and compared in
	 * onReceive, so the two stay in step.
	 */
	public static String PowerOn_ACTION = "poweron";

	public static String PowerOff_ACTION = "poweroff";

	boolean IRlge = false;
	boolean mIR_ready = false;

	
	public WidgetProv1() {
		super();
	}


	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		
		final int N = appWidgetIds.length;

		for (int i = 0; i < N; i++) {
			int appWidgetId = appWidgetIds[i];
			
			RemoteViews views = new RemoteViews(context.getPackageName(),
					R.layout.widgetlayout);

			Intent active = new Intent(context, WidgetProv1.class);
			Intent active2 = new Intent(context, WidgetProv1.class);

			active.setAction(PowerOn_ACTION);
			active2.setAction(PowerOff_ACTION);

			// Both PendingIntents use request code 0, but their actions differ, so the system
			// treats them as separate intents and each button keeps its own action.
			PendingIntent actionPendingIntent = PendingIntent.getBroadcast(
					context, 0, active, 0);
			PendingIntent actionPendingIntent2 = PendingIntent.getBroadcast(
					context, 0, active2, 0);
			views.setOnClickPendingIntent(R.id.widgetBtn1, actionPendingIntent);
			views.setOnClickPendingIntent(R.id.widgetBtn2, actionPendingIntent2);

			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		
		// Codes live in the private "acremote" file under the keys IRACOn and IRACOff, which the
		// two branches below read.
		preferences = context.getSharedPreferences("acremote", Context.MODE_PRIVATE);

		
		currentapiVersion  = Build.VERSION.SDK_INT;
		
		// Only PowerOn_ACTION and PowerOff_ACTION send. Any other action, such as the
		// standard widget update, skips both branches after super has handled it.
		if (intent.getAction().equals(PowerOn_ACTION)) { //Power On
			
			Toast.makeText(context, "Power On", Toast.LENGTH_SHORT).show();
			// The expected format is a carrier frequency followed by comma-separated durations.
			// The default is used when nothing is stored under the key.
			String IR1 = preferences.getString("IRACOn", "38000,346,173");
			
			
			if (currentapiVersion >= Build.VERSION_CODES.KITKAT) { //KitKat or higher
			CIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

			releaseVersion = Build.VERSION.RELEASE;
			
			if ((releaseVersion.equals("4.4.3") || releaseVersion.equals("4.4.4")) || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) { //4.4.3, 4.4.4 and API 21+ take durations in microseconds
				// This field is never set back to false in this code, so once set it stays set for
				// this object.
				scalePowerOn = true;
			}
			

			try {
			    String[] parts = IR1.split(",");
				
				// For the default "38000,346,173", f is 38000 and frame becomes [346, 173]. A
				// blank or non-numeric entry throws NumberFormatException, which the catch below
				// turns into the error Toast.
				int f = Integer.parseInt(parts[0]);
				int[] frame = new int[parts.length-1];
				
				for (int i = 0; i < parts.length-1; i++)
				{
				    frame[i] = Integer.parseInt(parts[i+1]);
				}
				
				if (scalePowerOn) { //Convert carrier cycle counts to microseconds
	                for (int i = 0, len = frame.length; i < len; i++) {
	                    // The multiply happens in float and the result is truncated. With the
	                    // default code, 346 becomes 1000000*346/38000 = 9105.26, stored as 9105,
	                    // and 173 becomes 4552.
	                    frame[i] = (int) (1000000f * frame[i] / f);
	                }
				}
				
				CIR.transmit(f, frame);

				Toast.makeText(context, "Sends IR signal...", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(" IR ", "Error IR transmitting with O.S 4.4.2 KitKat.");	
				Toast.makeText(context, "Error IR transmitting ... Check the IR code format...", Toast.LENGTH_LONG).show();
			}
			
			} 
			
			
			else { //For Samsung Galaxy with build in IR blaster.
				try {  
					// If the service is absent and this returns null, getClass throws, and the
					// exception lands in the catch below like any reflection failure.
					irdaService = context.getSystemService("irda");
			       
			        Class irClass = irdaService.getClass();
			        Class[] params = new Class[1];
			        params[0]=String.class;

			        Method writeIt = irClass.getMethod("write_irsend", params);
			        // The unparsed preference string is handed over as is; no splitting or
			        // microsecond scaling happens on this path.
			        writeIt.invoke(irdaService, IR1);
			        
			        Toast.makeText(context, "Sends IR signal.", Toast.LENGTH_SHORT).show();
			       

				} catch (Exception e) {
					e.printStackTrace();
					Log.e("Samsung IR ", "Error transmitting...");
					Toast.makeText(context, "Error IR transmitting...Do you have Samsung with IR blaster? Check the IR code format." , Toast.LENGTH_LONG).show();
				}
			}

		}
		
		else if (intent.getAction().equals(PowerOff_ACTION)) { //Power Off
			
			
			Toast.makeText(context, "Power Off" , Toast.LENGTH_SHORT).show();
			// This branch mirrors power-on but reads IRACOff and uses its own scaling flag.
			String IR2 = preferences.getString("IRACOff", "38000,346,173");
	
			
			if (currentapiVersion >= Build.VERSION_CODES.KITKAT) { //KitKat or higher
			CIR = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);

			releaseVersion = Build.VERSION.RELEASE;
			
			if ((releaseVersion.equals("4.4.3") || releaseVersion.equals("4.4.4")) || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) { //4.4.3, 4.4.4 and API 21+ take durations in microseconds
				scalePowerOff = true;
			}
			

			try {
			    String[] parts = IR2.split(",");
				
				int f = Integer.parseInt(parts[0]);
				int[] frame = new int[parts.length-1];

				for (int i = 0; i < parts.length-1; i++)
				{
				    frame[i] = Integer.parseInt(parts[i+1]);
				}
				
				// The same per-duration conversion as power-on: each value is multiplied by
				// 1000000 and divided by the carrier frequency f.
				if (scalePowerOff) { //Convert carrier cycle counts to microseconds
	                for (int i = 0, len = frame.length; i < len; i++) {
	                    frame[i] = (int) (1000000f * frame[i] / f);
	                }
				}
				
				CIR.transmit(f, frame);

				Toast.makeText(context, "Sends IR signal.", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(" IR ", "Error IR transmitting / O.S 4.4.2 KitKat or higher.");	
				Toast.makeText(context, "Error IR transmitting ... Check the IR code format." , Toast.LENGTH_LONG).show();
			}
			
			}
			
			else { //For Samsung Galaxy with build in IR blaster
				try {  
					irdaService = context.getSystemService("irda");
			       
			        Class irClass = irdaService.getClass();
			        Class[] params = new Class[1];
			        params[0]=String.class;

			        Method writeIt = irClass.getMethod("write_irsend", params);
			        writeIt.invoke(irdaService, IR2);
			        Toast.makeText(context, "Sends IR signal.", Toast.LENGTH_SHORT).show();

				} catch (Exception e) {
					e.printStackTrace();
					Log.e("Samsung IR ", "Error IR transmitting...");
					Toast.makeText(context, "Error IR transmitting...Do you have Samsung with IR blaster? Check the IR code format." , Toast.LENGTH_LONG).show();
				}
			}

		}
		
		
	}

}
