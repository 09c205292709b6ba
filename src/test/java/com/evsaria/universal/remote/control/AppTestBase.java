/*
 * Base for the Robolectric tests. Before each test it gets an emitter from
 * IrEmitterStandIn.install(), and the tests read that emitter's frequencies and patterns lists
 * after a send. After each test it removes the emitter and restores Build.MANUFACTURER. The static
 * helpers start MainUnivRemo, build the activity a screen started last, find and click views by
 * their text or tag, answer the latest dialog and run the main looper so posted work completes.
 * Tests chain them: a click starts an intent, and next() builds the screen it names.
 */
package com.evsaria.universal.remote.control;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as a phone would, with the IR emitter stand-in in place, and walks its screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	IrEmitterStandIn emitter;
	/**
	 * Read once per test instance so removeEmitter can put the value back if a test has replaced
	 * the static field.
	 */
	String manufacturer = Build.MANUFACTURER;

	@Before
	public void installEmitter() {
		emitter = IrEmitterStandIn.install();
	}

	@After
	public void removeEmitter() {
		IrEmitterStandIn.remove();
		ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("spwremote", Context.MODE_PRIVATE);
	}

	static MainUnivRemo startApp() {
		return Robolectric.buildActivity(MainUnivRemo.class).setup().get();
	}

	/** Builds the activity that the given one started last. */
	static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The intent is passed on to buildActivity, so its extras reach the new screen, and
		// setup() takes that screen through create, start and resume before it is returned.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static void click(Activity activity, String text) {
		find(activity.getWindow().getDecorView(), text).performClick();
		idle();
	}

	static View find(View view, String text) {
		// This is a depth-first search, so it returns the first TextView (Buttons included) whose
		// text matches exactly, or null. On a missing label, click then throws
		// NullPointerException.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void press(Activity activity, String tag) {
		activity.getWindow().getDecorView().findViewWithTag(tag).performClick();
	}

	static void answerYes() {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Chooses the named entry of a device picker. */
	static void choose(DevicePicker picker, String remote) {
		ListView list = picker.getListView();
		list.performItemClick(null, picker.remotes.indexOf(remote), 0);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
