package com.evsaria.universal.remote.control;

/**
 * Projector picker: lists the remotes of projcodes/ and opens ProjGUI with the chosen one.
 */
public class Proj extends DevicePicker {

	public Proj() {
		super("projcodes/", "ProjRemote", ProjGUI.class);
	}
}
