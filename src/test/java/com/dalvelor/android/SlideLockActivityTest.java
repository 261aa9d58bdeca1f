/*
 * Checks that the home screen starts MyService, that each of its buttons opens the matching
 * settings screen, and that the sound box is saved, restored and decides whether the unlock sound
 * plays.
 */
package com.dalvelor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.lockscreen.MyService;
import com.quavirel.pinscreenlock.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SlideLockActivityTest
{
	@Test
	public void opensEachSettingsScreenAndStartsTheService()
	{
		SlideLockActivity home = Robolectric.buildActivity(SlideLockActivity.class).setup().get();
		// The service start comes from onCreate, before any button is clicked.
		assertEquals(MyService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
		int[] buttons = {R.id.btnPinCode, R.id.btnScreenLock, R.id.btnBackground};
		Class<?>[] screens = {PincodeCheck.class, ScreenLockCheck.class, BackGround.class};
		// buttons and screens pair up by index. getNextStartedActivity takes the start off the
		// queue, so each check sees only its own click.
		for (int i = 0; i < buttons.length; i++)
		{
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void unlockSoundPlaysOnlyWhenTicked()
	{
		// Gives every media source a default MediaInfo, so the player can load and play the sound
		// under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		for (boolean on : new boolean[] {true, false})
		{
			CheckBox sound = (CheckBox) Robolectric.buildActivity(SlideLockActivity.class).setup().get().findViewById(R.id.cbSound);
			sound.setChecked(on);
			// The default is the opposite of on, so the check passes only if the value was
			// written.
			assertEquals(on, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("SoundCheckBox", !on));
			sound = (CheckBox) Robolectric.buildActivity(SlideLockActivity.class).setup().get().findViewById(R.id.cbSound);
			assertEquals(on, sound.isChecked());
			// Includes tvPinOK, so the PIN is entered and confirmed in one call.
			PinLockActivity lock = PinLockActivityTest.unlockWith(R.id.tvNum1, R.id.tvNum2, R.id.tvNum3, R.id.tvNum4, R.id.tvPinOK);
			assertTrue(lock.isFinishing());
			// Ticked must mean the sound is playing after unlock; unticked, that it is not.
			assertEquals(on, lock.mp.isPlaying());
		}
	}
}
