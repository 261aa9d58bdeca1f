/*
 * Checks that PincodeCheck saves a typed PIN under "PinCode" with a toast, and that its cbPinCode
 * box writes "CheckBox" and shows the saved state again in a new instance.
 */
package com.dalvelor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quavirel.pinscreenlock.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PincodeCheckTest
{
	/**
	 * JUnit creates a new instance for each test, so each one gets this handle afresh.
	 */
	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Test
	public void submitSavesTypedPin()
	{
		PincodeCheck screen = Robolectric.buildActivity(PincodeCheck.class).setup().get();
		((EditText) screen.findViewById(R.id.etPinCode)).setText("4321");
		screen.findViewById(R.id.btnSubmitPin).performClick();
		// An empty default makes the check fail if nothing was saved.
		assertEquals("4321", preferences.getString("PinCode", ""));
		assertEquals("Password saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pinCodeBoxIsSavedAndShownAgain()
	{
		((CheckBox) Robolectric.buildActivity(PincodeCheck.class).setup().get().findViewById(R.id.cbPinCode)).setChecked(true);
		assertTrue(preferences.getBoolean("CheckBox", false));
		// A separate instance must read the saved value back into the box.
		assertTrue(((CheckBox) Robolectric.buildActivity(PincodeCheck.class).setup().get().findViewById(R.id.cbPinCode)).isChecked());
	}
}
