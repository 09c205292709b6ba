// Stand-in for a phone's IR emitter in Robolectric runs, which have no ConsumerIrManager service:
// registered as the "consumer_ir" binder service, so that the platform ConsumerIrManager talks to
// it. It has an emitter, logs each transmission and keeps it.
package com.evsaria.universal.remote.control;

import android.content.Context;
import android.hardware.IConsumerIrService;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

public class IrEmitterStandIn implements IConsumerIrService {

	public final List<Integer> frequencies = new ArrayList<>();
	public final List<int[]> patterns = new ArrayList<>();

	/** Register before the activity that looks the service up starts. */
	public static IrEmitterStandIn install() {
		IrEmitterStandIn emitter = new IrEmitterStandIn();
		ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
		return emitter;
	}

	/** The registration is static and would outlive the run. */
	public static void remove() {
		((Map<String, ?>) ReflectionHelpers.getStaticField(ShadowServiceManager.class, "binderServices"))
				.remove(Context.CONSUMER_IR_SERVICE);
	}

	@Override
	public boolean hasIrEmitter() {
		return true;
	}

	@Override
	public void transmit(String packageName, int carrierFrequency, int[] pattern) {
		Log.i("IrEmitterStandIn", carrierFrequency + " Hz: " + Arrays.toString(pattern));
		frequencies.add(carrierFrequency);
		patterns.add(pattern.clone());
	}

	@Override
	public int[] getCarrierFrequencies() {
		return new int[] {30000, 60000};
	}

	@Override
	public IBinder asBinder() {
		return null;
	}
}
