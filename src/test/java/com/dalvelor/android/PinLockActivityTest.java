/*
 * Exercises PinLockActivity with PIN 1234 saved and those four digits already typed before each
 * test. The tests cover a right PIN, a wrong PIN with the back key, Cancel, a call going off-hook,
 * the phone listener on destroy, and the "kill" extra.
 */
package com.dalvelor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quavirel.pinscreenlock.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinLockActivityTest
{
	PinLockActivity lock;

	/**
	 * Arguments are down time 0, event time 0, ACTION_DOWN and x, y and meta state 0. With no
	 * ACTION_UP, no click follows, so this reaches only views that act on the touch-down.
	 */
	static void touch(View v)
	{
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	/** Saves PIN 1234, opens the lock and taps the given keys. */
	static PinLockActivity unlockWith(int... keys)
	{
		// Writes to the same default preferences the app's screens read.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putString("PinCode", "1234").commit();
		PinLockActivity lock = Robolectric.buildActivity(PinLockActivity.class).setup().get();
		for (int key : keys)
		{
			touch(lock.findViewById(key));
		}
		return lock;
	}

	@Before
	public void open()
	{
		// Every test starts from this state; only the keys differ between callers.
		lock = unlockWith(R.id.tvNum1, R.id.tvNum2, R.id.tvNum3, R.id.tvNum4);
	}

	@Test
	public void rightPinUnlocks()
	{
		// Typed digits are shown in order, so tapping 1, 2, 3, 4 reads "1234".
		assertEquals("1234", ((TextView) lock.findViewById(R.id.tvPinTxt)).getText().toString());
		touch(lock.findViewById(R.id.tvPinOK));
		assertEquals("Unlocked", ShadowToast.getTextOfLatestToast());
		assertTrue(lock.isFinishing());
	}

	@Test
	public void wrongPinAndHardwareKeysDoNotGetPast()
	{
		// A fifth digit makes the entry differ from the saved 1234.
		touch(lock.findViewById(R.id.tvNum5));
		touch(lock.findViewById(R.id.tvPinOK));
		assertEquals("Wrong Pin Code", ShadowToast.getTextOfLatestToast());
		// A full back press, down then up; the lock must stay open afterwards.
		lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(lock.isFinishing());
	}

	@Test
	public void cancelClears()
	{
		touch(lock.findViewById(R.id.tvCancelPin));
		assertEquals("", ((TextView) lock.findViewById(R.id.tvPinTxt)).getText().toString());
	}

	@Test
	public void callGoingOffHookCloses()
	{
		TelephonyManager telephony = (TelephonyManager) lock.getSystemService(Context.TELEPHONY_SERVICE);
		// The shadow passes the new state to registered listeners, and going off-hook must close
		// the lock.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertTrue(lock.isFinishing());
	}

	@Test
	public void callListenerGoesWithTheLock()
	{
		TelephonyManager telephony = (TelephonyManager) lock.getSystemService(Context.TELEPHONY_SERVICE);
		// A second lock is built and destroyed; the check expects destroying it to leave the
		// telephony listen flags at LISTEN_NONE.
		Robolectric.buildActivity(PinLockActivity.class).setup().destroy();
		assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(telephony).getEventFlags());
	}

	@Test
	public void killExtraFinishes()
	{
		// The extra's int value is 1; the lock must already be finishing once setup ends.
		Intent kill = new Intent(RuntimeEnvironment.getApplication(), PinLockActivity.class).putExtra("kill", 1);
		assertTrue(Robolectric.buildActivity(PinLockActivity.class, kill).setup().get().isFinishing());
	}
}
