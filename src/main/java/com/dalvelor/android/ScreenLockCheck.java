/*
 * Settings screen with one checkbox whose state is kept in the default SharedPreferences under
 * "ScreenCheckBox". onCreate finds the checkbox, restores its state and then attaches the listener
 * that writes each toggle back. That order keeps the restore from causing a save. Two banners and
 * an interstitial ad load on creation, and the interstitial shows as soon as it loads.
 */
package com.dalvelor.android;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.quavirel.pinscreenlock.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ScreenLockCheck extends Activity 
{
	CheckBox cbScreenLock;
	
		private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screenlock_check);
		cbScreenLock=(CheckBox) findViewById(R.id.cbScreenLock);
		
		// Restored before the listener exists, so the setChecked calls here do not save.
		loadSavedPreferences();
		
		cbScreenLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) 
			{
				
			// Writes on every toggle, keeping the stored flag equal to the checkbox.
			savePreferences("ScreenCheckBox", cbScreenLock.isChecked());	
			
			}
		});
		
		// Create the interstitial.
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdView adView = (AdView) findViewById(R.id.adView);
        
        AdView ad = (AdView) findViewById(R.id.adViewBanner);
        
        AdRequest adRequest = new AdRequest.Builder().build();
   	    adView.loadAd(adRequest);
   	 	ad.loadAd(adRequest);
        
	    interstitial.setAdListener(new AdListener() {

	    @Override
	    public void onAdLoaded() 
	    {

	    			displayInterstitial();
	    }
	    });
	    // Loading begins after the listener is attached, so the onAdLoaded callback cannot fire
	    // before it is set.
	    interstitial.loadAd(adRequest);
	}
	
	public void displayInterstitial() 
	{
		if (interstitial.isLoaded()) 
		{
		interstitial.show();
		}
	}
	@SuppressWarnings("deprecation")
	private void loadSavedPreferences() 
	{
		
		SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this); 
		// Unchecked when nothing has been saved yet.
		boolean checkBoxValue = sharedPreferences.getBoolean("ScreenCheckBox", false);

		if (checkBoxValue)
		{
			cbScreenLock.setChecked(true);
		} else 
		{
			cbScreenLock.setChecked(false);
		}

	}
	/**
	 * commit writes the value synchronously on the calling thread.
	 */
	private void savePreferences(String key, boolean value) 
	{
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
}
