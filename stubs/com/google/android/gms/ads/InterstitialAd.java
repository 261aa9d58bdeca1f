// Stand-in for the ad service's full-screen ad (the real one is not served): it never loads one.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
	}

	public void loadAd(AdRequest request)
	{
		// No ad service here: nothing loads, so the listener's onAdLoaded never comes.
	}

	public boolean isLoaded()
	{
		return false;
	}

	public void show()
	{
		// Never reached: nothing is ever loaded.
	}
}
