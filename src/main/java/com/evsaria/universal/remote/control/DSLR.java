package com.evsaria.universal.remote.control;

/**
 * DSLR camera picker: lists the remotes of dslrcodes/ and opens DSLRGUI with the chosen one.
 */
public class DSLR extends DevicePicker {

	public DSLR() {
		super("dslrcodes/", "DSLRRemote", DSLRGUI.class);
	}
}
