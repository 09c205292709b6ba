// Stand-in for the LG IR SDK, which no registry serves: a plain LG phone's blaster that is always
// there, logs each pattern it is given and keeps the last one.
package com.lge.hardware.IRBlaster;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class IRBlaster {

	public static int lastFrequency;
	public static int[] lastPattern;

	public static boolean isSdkSupported(Context context) {
		return true;
	}

	public static IRBlaster getIRBlaster(Context context, IRBlasterCallback callback) {
		callback.IRBlasterReady();
		return new IRBlaster();
	}

	/** The pattern is in microseconds. */
	public void sendIRPattern(int frequency, int[] pattern) {
		Log.i("IRBlaster", frequency + " Hz: " + Arrays.toString(pattern));
		lastFrequency = frequency;
		lastPattern = pattern.clone();
	}
}
