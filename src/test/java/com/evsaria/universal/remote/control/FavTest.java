/*
 * Covers the Fav screen: an empty slot asks before opening its category's picker, saved favourites
 * open their remotes, Reset favourites clears them, and the options menu opens Setup and About.
 */
package com.evsaria.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import org.junit.Test;

public class FavTest extends AppTestBase {

	@Test
	public void emptyFirstSlotOffersItsPicker() throws Exception {
		Fav fav = (Fav) next(clickFav());
		click(fav, "Projector 1");
		answerYes();
		assertTrue(next(fav) instanceof Proj);
	}

	@Test
	public void savedFavouritesOpenTheirRemotesAndResetClearsThem() throws Exception {
		// The game counter key is spelled GAMEfavcounter here, and the reset check below reads it
		// the same way.
		prefs().edit().putString("TVfav", "TV 01").putString("TVfav1", "TV 02").putInt("TVfavcounter", 2)
				.putString("Gamefav", "XBox360").putString("Gamefav1", "XBox360").putInt("GAMEfavcounter", 2).commit();
		Fav fav = (Fav) next(clickFav());
		click(fav, "TV 1");
		assertEquals("TV 01", next(fav).getTitle());

		LinearLayout extra = (LinearLayout) fav.findViewById(R.id.imagebuttonlayout2);
		// The extra buttons for TV 02 and the second game favourite are the last two children,
		// with TV first.
		ImageButton tv2 = (ImageButton) extra.getChildAt(extra.getChildCount() - 2);
		tv2.performClick();
		assertEquals("TV 02", next(fav).getTitle());
		extra.getChildAt(extra.getChildCount() - 1).performClick();
		assertTrue(next(fav) instanceof GameGUI);

		click(fav, "Reset favourites");
		answerYes();
		// Reset stores an empty string rather than removing the key and sets the counters to 0, so
		// TV 1 counts as empty again and asks for its picker.
		assertEquals("", prefs().getString("TVfav", null));
		assertEquals(0, prefs().getInt("TVfavcounter", -1));
		assertEquals(0, prefs().getInt("GAMEfavcounter", -1));
		click(fav, "TV 1");
		answerYes();
		assertTrue(next(fav) instanceof TV);
	}

	@Test
	public void optionsMenuOpensSetupAndAbout() throws Exception {
		Fav fav = (Fav) next(clickFav());
		assertTrue(shadowOf(fav).clickMenuItem(R.id.action_settings));
		assertTrue(next(fav) instanceof Setup);
		assertTrue(shadowOf(fav).clickMenuItem(R.id.about));
		assertTrue(next(fav) instanceof About);
	}

	static MainUnivRemo clickFav() {
		MainUnivRemo main = startApp();
		click(main, "Favourites");
		return main;
	}
}
