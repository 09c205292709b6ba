package com.evsaria.universal.remote.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

//Receiver fired by the IR signal alarm; shows a toast
public class StartServiceReceiver extends BroadcastReceiver
{
	public int counter = 0;
	
	/**
	 * Does nothing but show a short toast for each broadcast received.
	 */
	@Override
	public void onReceive(Context context, Intent intent) 
	{	
		Toast.makeText(context, "IR signal", 	Toast.LENGTH_SHORT).show();
		
	}
	 
}
