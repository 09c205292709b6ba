package com.evsaria.universal.remote.control;

/**
 * DVD and Blu-ray picker: lists the remotes of dvdcodes/ and opens DVDGUI with the chosen one.
 */
public class DVD extends DevicePicker {

	public DVD() {
		super("dvdcodes/", "DVDRemote", DVDGUI.class);
	}
}
