/*
 * Checks the support and store links from the start menu and the Favourites screen by reading the
 * intents the activities started, without following them.
 */
package com.evsaria.universal.remote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import org.junit.Test;

public class SupportLinksTest extends AppTestBase {

	@Test
	public void supportEmailCarriesTheAddressAndDeviceDetails() {
		MainUnivRemo main = startApp();
		click(main, "Support email");
		answerYes();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The mail intent arrives wrapped in the chooser's EXTRA_INTENT; its body starts with the
		// device manufacturer and names the API level.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] {"support@remote.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Universal Remote Control P V.1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Device: " + Build.MANUFACTURER + ", "));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("API " + Build.VERSION.SDK_INT));
	}

	@Test
	public void websitesAndStorePageOpen() throws Exception {
		MainUnivRemo main = startApp();
		click(main, "Support website");
		answerYes();
		// getNextStartedActivity takes intents in order from the activity's queue, so each check
		// reads the intent from the click just before it.
		assertEquals("http://www.support-site.example", shadowOf(main).getNextStartedActivity().getDataString());
		click(main, "Favourites");
		Fav fav = (Fav) next(main);
		click(fav, "Support website");
		// The Favourites screen links to a different website from the start menu's.
		assertEquals("http://www.remote-vendor.example", shadowOf(fav).getNextStartedActivity().getDataString());
		click(fav, "Store page");
		Intent store = shadowOf(fav).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store page is checked only by its scheme, host and path prefix, so any details query
		// passes.
		assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details"));
	}
}
