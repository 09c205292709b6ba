package com.evsaria.universal.remote.control;

/**
 * Cable and satellite box picker: lists the remotes of cablecodes/ and opens CableGUI with the chosen one.
 */
public class Cable extends DevicePicker {

	public Cable() {
		super("cablecodes/", "CableRemote", CableGUI.class, "countb", "CableSat ");
	}
}
