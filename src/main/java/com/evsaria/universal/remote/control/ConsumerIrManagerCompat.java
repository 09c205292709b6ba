package com.evsaria.universal.remote.control;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;

/**
 * Compat layer for the HTC path: callers pass carrier-cycle counts, and this sends them through
 * the platform ConsumerIrManager in the unit the platform takes.
 */
public class ConsumerIrManagerCompat {

	private final Context context;
	private ConsumerIrManager manager;

	private ConsumerIrManagerCompat(Context context) {
		this.context = context;
	}

	public static ConsumerIrManagerCompat createInstance(Context context) {
		return new ConsumerIrManagerCompat(context);
	}

	public void start() {
		manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
		if (manager == null || !manager.hasIrEmitter()) {
			throw new IllegalStateException("No IR emitter");
		}
	}

	public void transmit(int hz, int[] counts) {
		int[] pattern = counts.clone();
		String release = Build.VERSION.RELEASE;
		// 4.4.3, 4.4.4 and API 21+ take microseconds, as in the remote screens.
		if (release.equals("4.4.3") || release.equals("4.4.4") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			for (int i = 0; i < pattern.length; i++) {
				pattern[i] = (int) (pattern[i] * 1000000f / hz);
			}
		}
		manager.transmit(hz, pattern);
	}
}
