/*
 * Cancels a pending broadcast alarm aimed at StartServiceReceiver. It rebuilds a matching
 * PendingIntent for that receiver and passes it to AlarmManager.cancel, which removes alarms whose
 * intent is equal to it.
 */
package com.evsaria.universal.remote.control;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//Cancels the alarm that triggers StartServiceReceiver
public class StopReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent) {
	    //Cancel the alarm
	    AlarmManager service = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	    Intent i = new Intent(context, StartServiceReceiver.class);
	    PendingIntent pending = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
	    service.cancel(pending);
	  }
}
