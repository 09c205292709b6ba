/*
 * Checks that the Setup screen shows the saved preferences in its checkboxes and, on back, writes
 * the boxes to preferences, finishes and starts MainUnivRemo.
 */
package com.evsaria.universal.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SetupTest extends AppTestBase {

	@Test
	public void boxesShowTheSavedValuesAndBackSavesThemAndReopensTheMenu() {
		prefs().edit().putBoolean("vib", true).putBoolean("LGIRst2", true).commit();
		Setup setup = Robolectric.buildActivity(Setup.class).setup().get();
		int[] boxes = {R.id.boxvibrate, R.id.actstart, R.id.portbox, R.id.irstbox, R.id.lgirstbox1, R.id.lgirstbox2};
		// Only vib and LGIRst2 were saved as true, so only the first and last boxes start checked.
		boolean[] shown = {true, false, false, false, false, true};
		for (int i = 0; i < boxes.length; i++) {
			assertEquals(shown[i], ((CheckBox) setup.findViewById(boxes[i])).isChecked());
		}
		((CheckBox) setup.findViewById(R.id.boxvibrate)).setChecked(false);
		((CheckBox) setup.findViewById(R.id.irstbox)).setChecked(true);
		// The back press saves the edited boxes, so vib turns off and IRst on.
		setup.onBackPressed();
		assertFalse(prefs().getBoolean("vib", true));
		assertTrue(prefs().getBoolean("IRst", false));
		// The untouched LGIRst2 box keeps its saved true value.
		assertTrue(prefs().getBoolean("LGIRst2", false));
		assertTrue(setup.isFinishing());
		assertEquals(MainUnivRemo.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
	}
}
