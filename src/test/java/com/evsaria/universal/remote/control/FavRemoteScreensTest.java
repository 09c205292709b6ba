/*
 * Seeds a category's first favourite directly in the preferences and opens it from Fav. It then
 * presses one button and checks the first frequency and the leading pattern values the emitter
 * received. Finally it adds the same remote again and opens it from the new button.
 */
package com.evsaria.universal.remote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.Arrays;

import org.junit.Test;

/** ACGUI, DVDGUI and DSLRGUI opened from a saved first favourite; Addfav adds a button in Fav. */
public class FavRemoteScreensTest extends AppTestBase {

	void opensSendsAndAddsAFavourite(String fav, String remote, String slot, String tag, int hz, int... start)
			throws Exception {
		// A counter of 1 with only the unnumbered key matches what Addfav writes for a first
		// favourite, so the next Addfav stores under the numbered key fav1.
		prefs().edit().putString(fav + "fav", remote).putInt(fav + "favcounter", 1).commit();
		Fav favourites = (Fav) next(FavTest.clickFav());
		LinearLayout buttons = (LinearLayout) favourites.findViewById(R.id.imagebuttonlayout2);
		int shown = buttons.getChildCount();
		click(favourites, slot);
		Activity screen = next(favourites);
		assertEquals(remote, screen.getTitle());
		press(screen, tag);
		assertEquals(hz, (int) emitter.frequencies.get(0));
		assertArrayEquals(start, Arrays.copyOf(emitter.patterns.get(0), start.length));

		click(screen, "Add favourite");
		assertEquals(remote, prefs().getString(fav + "fav1", null));
		assertEquals(2, prefs().getInt(fav + "favcounter", 0));
		favourites = (Fav) next(FavTest.clickFav());
		buttons = (LinearLayout) favourites.findViewById(R.id.imagebuttonlayout2);
		// The new favourite's button is appended after those already shown, so it sits at the old
		// child count.
		assertEquals(shown + 1, buttons.getChildCount());
		buttons.getChildAt(shown).performClick();
		assertEquals(remote, next(favourites).getTitle());
	}

	@Test
	public void acFromFav() throws Exception {
		opensSendsAndAddsAFavourite("AC", "Air conditioner 1", "Air conditioner 1", "power", 38000, 9000, 4500, 552);
	}

	@Test
	public void dvdFromFav() throws Exception {
		opensSendsAndAddsAFavourite("DVD", "DVD player 1", "DVD / Blu-ray 1", "play", 36000, 888, 888, 1777);
	}

	@Test
	public void dslrFromFav() throws Exception {
		opensSendsAndAddsAFavourite("DSLR", "DSLR 1", "DSLR camera 1", "play", 40000, 2400, 600, 1200);
	}
}
