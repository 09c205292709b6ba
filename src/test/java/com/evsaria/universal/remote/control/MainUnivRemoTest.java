/*
 * Checks the start menu: each category button and menu item starts its screen, and the act and
 * port1 preferences change what happens at start-up.
 */
package com.evsaria.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;

import org.junit.Test;

public class MainUnivRemoTest extends AppTestBase {

	@Test
	public void categoryButtonsAndMenuItemsOpenTheirScreens() throws Exception {
		MainUnivRemo main = startApp();
		String[][] buttons = {{"TV", "TV"}, {"Cable / Satellite", "Cable"}, {"Air conditioner", "AC"},
				{"Audio", "Audio"}, {"DVD / Blu-ray", "DVD"}, {"DSLR camera", "DSLR"}, {"Projector", "Proj"},
				{"Game console", "Game"}, {"RGB LED", "LED"}, {"Favourites", "Fav"}, {"About", "About"}};
		for (String[] button : buttons) {
			click(main, button[0]);
			// The short class name is relative to the package, as in ".TV", so substring(1) drops
			// the dot. Each started intent is taken off the queue before the next click.
			assertEquals(button[1], shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().substring(1));
		}
		int[] items = {R.id.fav, R.id.action_settings, R.id.about};
		Class<?>[] screens = {Fav.class, Setup.class, About.class};
		for (int i = 0; i < items.length; i++) {
			assertTrue(shadowOf(main).clickMenuItem(items[i]));
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void actOpensFavouritesAndPort1LocksPortrait() throws Exception {
		// With act set, MainUnivRemo starts Fav at once; port1 locks portrait, the same key the
		// pickers and remote screens read.
		prefs().edit().putBoolean("act", true).putBoolean("port1", true).commit();
		MainUnivRemo main = startApp();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
		assertTrue(next(main) instanceof Fav);
	}
}
