package com.evsaria.universal.remote.control;

/**
 * RGB LED picker: lists the remotes of ledcodes/ and opens LEDGUI with the chosen one.
 */
public class LED extends DevicePicker {

	public LED() {
		super("ledcodes/", "LEDRemote", LEDGUI.class);
	}
}
