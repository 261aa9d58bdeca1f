/*
 * Ticks and unticks cbScreenLock across two fresh ScreenLockCheck instances and checks
 * "ScreenCheckBox" each time.
 */
package com.dalvelor.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.quavirel.pinscreenlock.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenLockCheckTest
{
	/**
	 * Each call builds a new activity, so the box state comes only from what was saved.
	 */
	static CheckBox openBox()
	{
		return (CheckBox) Robolectric.buildActivity(ScreenLockCheck.class).setup().get().findViewById(R.id.cbScreenLock);
	}

	@Test
	public void screenLockBoxIsSavedAndShownAgain()
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		openBox().setChecked(true);
		// Default false: passes only if true was stored.
		assertTrue(preferences.getBoolean("ScreenCheckBox", false));
		CheckBox box = openBox();
		assertTrue(box.isChecked());
		box.setChecked(false);
		// Default true: passes only if false was actually stored.
		assertFalse(preferences.getBoolean("ScreenCheckBox", true));
	}
}
