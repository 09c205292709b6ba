/*
 * Checks the two broadcast receivers: StopReceiver must clear a repeating alarm aimed at
 * StartServiceReceiver, and StartServiceReceiver must show its toast when it receives a broadcast.
 */
package com.evsaria.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ReceiversTest extends AppTestBase {

	@Test
	public void stopReceiverCancelsTheAlarmOfStartServiceReceiver() {
		Context context = RuntimeEnvironment.getApplication();
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// AlarmManager cancels by an equal PendingIntent, so the receiver can clear this alarm
		// only if it builds one for the same component.
		PendingIntent signal = PendingIntent.getBroadcast(context, 0, new Intent(context, StartServiceReceiver.class), 0);
		alarms.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 60000, signal);
		assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
		context.sendBroadcast(new Intent(context, StopReceiver.class));
		// Both checks come after idle(), since Robolectric queues sent broadcasts on the main
		// looper instead of delivering them inside sendBroadcast.
		idle();
		assertNull(shadowOf(alarms).peekNextScheduledAlarm());
	}

	@Test
	public void startServiceReceiverShowsItsToast() {
		Context context = RuntimeEnvironment.getApplication();
		context.sendBroadcast(new Intent(context, StartServiceReceiver.class));
		idle();
		assertEquals("IR signal", ShadowToast.getTextOfLatestToast());
	}
}
