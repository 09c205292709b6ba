/*
 * Drives the device pickers from the start menu: each category lists its remotes and opens the
 * chosen one, and the Cable picker's scan entry steps through the CableSat sets.
 */
package com.evsaria.universal.remote.control;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DevicePickerTest extends AppTestBase {

	@Test
	public void eachPickerListsItsRemotesAndOpensTheChosenOne() throws Exception {
		String[][] pickers = {{"Air conditioner", "Air conditioner 1"}, {"DVD / Blu-ray", "DVD player 1"},
				{"DSLR camera", "DSLR 1"}, {"Game console", "XBox360"}, {"RGB LED", "RGB LED1"}};
		for (String[] picker : pickers) {
			RemoteScreensTest.openRemote(picker[0], picker[1]);
		}
		assertEquals("DSLR 1", prefs().getString("DSLRRemote", null));
	}

	@Test
	public void scanStepsThroughTheSetsWrapsAndAPickedRemoteEndsIt() throws Exception {
		MainUnivRemo main = startApp();
		click(main, "Cable / Satellite");
		DevicePicker cable = (DevicePicker) next(main);
		// Only CableSat 01 and 02 exist, so the third scan step finds no CableSat 03 and wraps the
		// count back to 1.
		String[] opened = {"CableSat 01", "CableSat 02", "CableSat 01"};
		for (String remote : opened) {
			choose(cable, DevicePicker.SCAN);
			assertEquals(remote, next(cable).getTitle());
		}
		choose(cable, "Motorola box1");
		assertEquals("Motorola box1", next(cable).getTitle());
		assertEquals(0, prefs().getInt("countb", -1));
	}
}
