package com.evsaria.universal.remote.control;

/**
 * Audio picker: lists the remotes of audiocodes/ and opens AudioGUI with the chosen one.
 */
public class Audio extends DevicePicker {

	public Audio() {
		super("audiocodes/", "AudioRemote", AudioGUI.class);
	}
}
