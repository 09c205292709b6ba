package com.evsaria.universal.remote.control;

/**
 * Air conditioner picker: lists the remotes of accodes/ and opens ACGUI with the chosen one.
 */
public class AC extends DevicePicker {

	public AC() {
		super("accodes/", "ACRemote", ACGUI.class);
	}
}
