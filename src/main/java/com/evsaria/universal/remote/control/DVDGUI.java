package com.evsaria.universal.remote.control;

/**
 * Remote screen for DVD and Blu-ray players: ACGUI with the "DVDRemote" remote, "dvdcodes/" codes and "DVDfav" favourites.
 */
public class DVDGUI extends ACGUI {

    public DVDGUI() {
        super("DVDRemote", "DVD player 1", "dvdcodes/", "DVD");
    }
}
