/*
 * Settings screen where the user types a PIN and toggles a checkbox; both go to the app's default
 * SharedPreferences, and "PinCode" is the value PinLockActivity compares against. onCreate finds
 * the views and restores the checkbox from the "CheckBox" key. Only then does it attach the change
 * listener that saves it, so the restore does not trigger a save. savePin stores the EditText's
 * text as typed. Two banners and an interstitial ad load on creation, and the interstitial shows
 * as soon as it loads.
 */
package com.dalvelor.android;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.quavirel.pinscreenlock.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PincodeCheck extends Activity 
{
	EditText etPincode;
	CheckBox cbPinCode;	
	Button btnCodeSubmit;
	
		private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
//		calling super and setting contentview
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pincode_check);
		initialize();	
		// Must run before the listener is set below; otherwise setChecked would write the stored
		// value straight back.
		loadSavedPreferences();
		
		cbPinCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) {
			// Saves on every toggle, so the stored flag always follows the checkbox.
			savePreferences("CheckBox", cbPinCode.isChecked());	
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
	    // The interstitial starts loading only after its listener is set, so onAdLoaded cannot
	    // fire before the listener is attached.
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
	private void loadSavedPreferences() {
		
		SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this); 
		// Defaults to unchecked when the key has never been saved.
		boolean checkBoxValue = sharedPreferences.getBoolean("CheckBox", false);

		if (checkBoxValue)
		{
			cbPinCode.setChecked(true);
		} else 
		{
			cbPinCode.setChecked(false);
		}

	}
	
	private void initialize() 
	{
		etPincode = (EditText) findViewById(R.id.etPinCode);
		cbPinCode = (CheckBox) findViewById(R.id.cbPinCode);	
		btnCodeSubmit = (Button) findViewById(R.id.btnSubmitPin);
	}
	
	/**
	 * Takes a View so it fits the click-handler signature. It stores the text as typed, with no
	 * check on length or content, and replaces any earlier PIN.
	 */
	public void savePin(View v)
	{
		savePreferences("PinCode",etPincode.getText().toString());
		Toast.makeText(getApplicationContext(), "Password saved", Toast.LENGTH_SHORT).show();
	}

		
	/**
	 * Both overloads write to the same default preferences file, and commit writes the value
	 * synchronously before returning.
	 */
	private void savePreferences(String key, boolean value) 
	{
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	private void savePreferences(String key, String value) 
	{
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();		
	}
}
