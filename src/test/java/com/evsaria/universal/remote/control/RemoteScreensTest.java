package com.evsaria.universal.remote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import com.evsaria.universal.remote.control.utils.Utils;
import com.lge.hardware.IRBlaster.IRBlaster;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class RemoteScreensTest extends AppTestBase {

	/** From the start menu: the category's button, then the remote chosen in its picker. */
	static Activity openRemote(String button, String remote) throws Exception {
		MainUnivRemo main = startApp();
		click(main, button);
		DevicePicker picker = (DevicePicker) next(main);
		choose(picker, remote);
		Activity screen = next(picker);
		// The action bar title proves the picker opened the chosen remote and not another screen.
		assertEquals(remote, screen.getActionBar().getTitle());
		return screen;
	}

	void assertSent(int hz, int... start) {
		// Exactly one transmission must be recorded, and only its first start.length values are
		// compared, so with no values given only the count and frequency are checked.
		assertEquals(1, emitter.patterns.size());
		assertEquals(hz, (int) emitter.frequencies.get(0));
		assertArrayEquals(start, Arrays.copyOf(emitter.patterns.get(0), start.length));
	}

	@Test
	public void tvPressSendsMicroseconds() throws Exception {
		press(openRemote("TV", "Samsung Smart TV"), "power");
		assertSent(38000, 4500, 4500, 552, 552);
	}

	@Test
	public void cablePressSendsMicroseconds() throws Exception {
		press(openRemote("Cable / Satellite", "Motorola box1"), "power");
		assertSent(38000, 9000, 4500, 552, 552);
	}

	@Test
	public void audioPressSendsMicroseconds() throws Exception {
		press(openRemote("Audio", "Sony HiFi"), "volup");
		assertSent(40000, 2400, 600, 1200, 600);
	}

	@Test
	public void projectorSendsItsProntoCode() throws Exception {
		press(openRemote("Projector", "Epson 1"), "power");
		// Expected values are the Pronto counts 342, 171, 21, 64 at 38028 Hz as whole
		// microseconds: 342 / 38028 s is about 8993.4 µs, kept as 8993, and 64 counts give 1682.
		assertSent(38028, 8993, 4496, 552, 1682);
	}

	@Test
	public void gamePressSendsMicroseconds() throws Exception {
		press(openRemote("Game console", "XBox360"), "power");
		assertSent(36000, 888, 888, 1777, 1777);
	}

	@Test
	public void ledPressSendsMicroseconds() throws Exception {
		press(openRemote("RGB LED", "RGB LED1"), "on");
		assertSent(38000, 9000, 4500, 552, 552);
	}

	@Test
	public void prontoCodesBecomeCarrierAndCounts() {
		// After the header, the second word sets the carrier: 0x6D is 109, and 1000000 / (109 ×
		// 0.241246) is about 38028 Hz; the burst words follow as counts, 0x156 = 342 and 0xAB =
		// 171.
		assertEquals("38028,342,171,21,64",
				Utils.convertProntoHexStringToIntString("0000 006D 0002 0000 0156 00AB 0015 0040"));
		assertEquals("40244,96,24", Utils.convertProntoHexStringToIntString("0000 0067 0001 0000 0060 0018"));
	}

	@Test
	public void irstSendsCountsUnscaledAndVibSetsTheVibrator() throws Exception {
		prefs().edit().putBoolean("IRst", true).putBoolean("vib", true).commit();
		Activity tv = openRemote("TV", "Samsung Smart TV");
		press(tv, "power");
		// With IRst on, counts go out unscaled: 4500 µs at 38000 Hz is 171 cycles, and 552 µs is
		// 21.
		assertSent(38000, 171, 171, 21, 21);
		assertEquals(40, shadowOf((Vibrator) tv.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void aFrequencyAloneSendsAnEmptyPatternAndAMissingKeySendsNothing() throws Exception {
		CableGUI cable = (CableGUI) openRemote("Cable / Satellite", "Motorola box1");
		// This remote has no code under mute, so the press transmits nothing.
		press(cable, "mute");
		assertTrue(emitter.patterns.isEmpty());
		// A code holding only a frequency still transmits, with an empty pattern.
		cable.SendIR("38000");
		assertSent(38000);
		assertEquals(0, emitter.patterns.get(0).length);
	}

	@Test
	public void htcSendsThroughTheCompatManagerInMicroseconds() throws Exception {
		ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "HTC");
		AudioGUI audio = (AudioGUI) openRemote("Audio", "Sony HiFi");
		assertTrue(audio.mCIR != null);
		press(audio, "power");
		assertSent(40000, 2400, 600, 600, 600);
	}

	@Test
	public void lgSendsThroughTheLgBlasterInMicroseconds() throws Exception {
		ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "LGE");
		press(openRemote("Audio", "Sony HiFi"), "power");
		assertEquals(40000, IRBlaster.lastFrequency);
		assertArrayEquals(new int[] {2400, 600, 600, 600}, Arrays.copyOf(IRBlaster.lastPattern, 4));

		ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
		prefs().edit().putBoolean("LGIRst2", true).commit();
		press(openRemote("TV", "Samsung Smart TV"), "power");
		assertEquals(38000, IRBlaster.lastFrequency);
		assertArrayEquals(new int[] {4500, 4500, 552, 552}, Arrays.copyOf(IRBlaster.lastPattern, 4));
		assertTrue(emitter.patterns.isEmpty());
	}

	@Test
	public void addfavStoresFavouritesUnderNumberedKeysAndClearsTheScanCount() throws Exception {
		prefs().edit().putInt("count", 1).commit();
		MainUnivRemo main = startApp();
		click(main, "TV");
		DevicePicker picker = (DevicePicker) next(main);
		choose(picker, DevicePicker.SCAN);
		TVGUI tv = (TVGUI) next(picker);
		assertEquals("TV 02", tv.getTitle());
		click(tv, "Add favourite");
		click(tv, "Add favourite");
		// The first favourite goes under the bare key and the second under key 1, leaving the
		// counter at 2; adding also resets the scan count to 0.
		assertEquals("TV 02", prefs().getString("TVfav", null));
		assertEquals("TV 02", prefs().getString("TVfav1", null));
		assertEquals(2, prefs().getInt("TVfavcounter", 0));
		assertEquals(0, prefs().getInt("count", -1));

		ProjGUI proj = (ProjGUI) openRemote("Projector", "Epson 1");
		click(proj, "Add favourite");
		assertEquals("Epson 1", prefs().getString("Projfav", null));
		// The projector's keys differ in case, Projfav beside PROJfavcounter, and the asserts pin
		// both spellings.
		assertEquals(1, prefs().getInt("PROJfavcounter", 0));
	}

	@Test
	public void aPhoneWithoutAnEmitterOpensEachScreenAndIsTold() {
		startApp();
		// Removing the service after the menu has started means every screen built below finds no
		// emitter; the class name labels whichever screen fails.
		IrEmitterStandIn.remove();
		for (Class<? extends Activity> screen : Arrays.asList(TVGUI.class, CableGUI.class, AudioGUI.class,
				ProjGUI.class, GameGUI.class, LEDGUI.class, ACGUI.class)) {
			Robolectric.buildActivity(screen).setup();
			assertTrue(screen.getName(), ShadowToast.getTextOfLatestToast().contains("has not IR emitter"));
		}
	}
}
