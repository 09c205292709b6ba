package com.evsaria.universal.remote.control;

/**
 * Remote screen for DSLR cameras: ACGUI with the "DSLRRemote" remote, "dslrcodes/" codes and
 * "DSLRfav" favourites.
 */
public class DSLRGUI extends ACGUI {

    public DSLRGUI() {
        super("DSLRRemote", "DSLR 1", "dslrcodes/", "DSLR");
    }
}
