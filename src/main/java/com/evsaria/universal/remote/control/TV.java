package com.evsaria.universal.remote.control;

/**
 * TV picker: lists the remotes of tvcodes/ and opens TVGUI with the chosen one.
 */
public class TV extends DevicePicker {

	public TV() {
		super("tvcodes/", "TVRemote", TVGUI.class, "count", "TV ");
	}
}
