package com.evsaria.universal.remote.control;

/**
 * Game console picker: lists the remotes of gamecodes/ and opens GameGUI with the chosen one.
 */
public class Game extends DevicePicker {

	public Game() {
		super("gamecodes/", "GameRemote", GameGUI.class);
	}
}
