/*
 * Checks that a screen-off broadcast makes MyService start PinLockActivity in a new task only
 * while screen lock is on, with the PIN box held on.
 */
package com.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dalvelor.android.PinLockActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest
{
	Application app = RuntimeEnvironment.getApplication();

	/**
	 * "CheckBox" is always set true here, so only screenLock decides the outcome.
	 */
	Intent screenOffWith(boolean screenLock)
	{
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean("ScreenCheckBox", screenLock).putBoolean("CheckBox", true).commit();
		// create runs onCreate, which registers the receiver; the service is never destroyed, so
		// the receiver stays in place for the broadcast.
		Robolectric.buildService(MyService.class).create();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Broadcasts are delivered on the main looper, so it is run until idle before the check.
		shadowOf(Looper.getMainLooper()).idle();
		// Null when the receiver started nothing.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void screenOffLocksWhenScreenLockAndPinAreOn()
	{
		Intent lock = screenOffWith(true);
		assertEquals(PinLockActivity.class.getName(), lock.getComponent().getClassName());
		// Masks out the other flags, so the check holds whatever else is set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	@Test
	public void screenOffDoesNothingWithScreenLockOff()
	{
		assertNull(screenOffWith(false));
	}
}
