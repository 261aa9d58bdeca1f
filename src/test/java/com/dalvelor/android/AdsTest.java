/*
 * Opens each of the three settings screens in turn and checks that each shows two AdView banners,
 * adView and adViewBanner, and starts no activity while being set up.
 */
package com.dalvelor.android;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.ads.AdView;
import com.quavirel.pinscreenlock.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
	@Test
	public void settingsScreensLoadBannersAndShowNoInterstitial()
	{
		// Raw Class array, so the element type is unchecked; each screen is built fresh through
		// its full setup.
		for (Class<? extends Activity> screen : new Class[] {PincodeCheck.class, ScreenLockCheck.class, BackGround.class})
		{
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
			assertTrue(activity.findViewById(R.id.adViewBanner) instanceof AdView);
			// Null means setup started no other screen.
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}
}
