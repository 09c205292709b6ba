/*
 * Covers the editable remotes: codes saved in My A/C are sent by the home-screen widget, My TV
 * sends a typed Pronto code, and About shows the version.
 */
package com.evsaria.universal.remote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

public class MyRemotesTest extends AppTestBase {

	@Test
	public void codesSavedInMyAcGoOutThroughTheWidget() throws Exception {
		Fav fav = (Fav) next(FavTest.clickFav());
		click(fav, "My A/C");
		MyACed myAc = (MyACed) next(fav);
		assertEquals("38000,346,173", ((EditText) myAc.findViewById(R.id.acon)).getText().toString());
		((EditText) myAc.findViewById(R.id.acon)).setText("38000,38,76");
		((EditText) myAc.findViewById(R.id.acoff)).setText("38000,abc");
		// The off code is not a number, so the widget's second button sends nothing and shows a
		// format toast instead.
		click(myAc, "Save");

		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
		View widget = widgets.getViewFor(widgets.createWidgets(WidgetProv1.class, R.layout.widgetlayout, 1)[0]);
		widget.findViewById(R.id.widgetBtn1).performClick();
		idle();
		assertEquals(38000, (int) emitter.frequencies.get(0));
		// At 38000 Hz, 38 and 76 carrier cycles are 38*1000000/38000 = 1000 and 76*1000000/38000 =
		// 2000 microseconds, so the widget scales counts before sending.
		assertArrayEquals(new int[] {1000, 2000}, emitter.patterns.get(0));
		widget.findViewById(R.id.widgetBtn2).performClick();
		idle();
		assertEquals(1, emitter.patterns.size());
		assertEquals("Error IR transmitting ... Check the IR code format.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void myTvSendsATypedCode() throws Exception {
		Fav fav = (Fav) next(FavTest.clickFav());
		click(fav, "My TV");
		MyTV myTv = (MyTV) next(fav);
		((EditText) myTv.findViewById(R.id.mytvcode)).setText("0000 006D 0001 0000 0156 00AB");
		click(myTv, "Send");
		// Word 006D is 109, and 1000000/(109*0.241246) truncates to 38028 Hz. The burst words 0156
		// and 00AB are 342 and 171 cycles, and they arrive as 342*1000000/38028 = 8993 and 4496
		// microseconds after truncation.
		assertEquals(38028, (int) emitter.frequencies.get(0));
		assertArrayEquals(new int[] {8993, 4496}, emitter.patterns.get(0));
	}

	@Test
	public void aboutShowsTheVersion() throws Exception {
		MainUnivRemo main = startApp();
		assertTrue(shadowOf(main).clickMenuItem(R.id.about));
		About about = (About) next(main);
		assertTrue(find(about.getWindow().getDecorView(), "Universal Remote Control\nVersion 1.0") != null);
	}
}
