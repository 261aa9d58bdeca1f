/*
 * Taps the third image on BackGround, then checks the toast, that the screen closes and returns to
 * SlideLockActivity, and that a freshly opened PinLockActivity draws bg3 behind its passcode
 * layout, so the choice outlives the screen that made it.
 */
package com.dalvelor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quavirel.pinscreenlock.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackGroundTest
{
	@Test
	public void tappedImageBecomesTheLockBackground()
	{
		BackGround screen = Robolectric.buildActivity(BackGround.class).setup().get();
		// Sends only ACTION_DOWN, so the image must react to a touch, not a click.
		PinLockActivityTest.touch(screen.findViewById(R.id.imageView3));
		assertEquals("Background changed", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
		assertEquals(SlideLockActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		PinLockActivity lock = Robolectric.buildActivity(PinLockActivity.class).setup().get();
		// Compares resource ids: the background must have been built from bg3 itself.
		assertEquals(R.drawable.bg3, shadowOf(lock.rlPasscode.getBackground()).getCreatedFromResId());
	}
}
