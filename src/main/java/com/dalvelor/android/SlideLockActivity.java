/*
 * Main settings screen: it starts MyService, opens the PIN, screen-lock and background screens
 * from three buttons, and keeps the sound checkbox in step with the boolean "SoundCheckBox" in
 * default shared preferences. The saved value is loaded into the box before its listener is
 * attached; after that, each change, whether tapped or set in code, is written straight back.
 */
package com.dalvelor.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.quavirel.pinscreenlock.R;
import com.lockscreen.MyService;

public class SlideLockActivity extends Activity 
{
	CheckBox cbSound;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slide_lock);
		cbSound=(CheckBox) findViewById(R.id.cbSound);
		
		// Runs before the listener is attached, so restoring the saved state does not trigger a
		// needless write back to the same key.
		loadSavedPreferences();
		
		cbSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) 
			{
			savePreferences("SoundCheckBox", cbSound.isChecked());	
			}
		});
		
		// Runs on every onCreate; starting a service that is already running calls no second
		// onCreate, so one receiver stays registered.
		startService(new Intent(SlideLockActivity.this,MyService.class));
	}
	
	/**
	 * No listener is set in code, so the layout's buttons reach these handlers through their View
	 * argument; the tests click btnPinCode, btnScreenLock and btnBackground to open these three
	 * screens.
	 */
	public void openPinCode(View v)
	{
		startActivity(new Intent(SlideLockActivity.this,PincodeCheck.class));
	}
	
	public void openScreenLock(View v)
	{
		startActivity(new Intent(SlideLockActivity.this,ScreenLockCheck.class));
	}
	
	public void openBackground(View v)
	{
		startActivity(new Intent(SlideLockActivity.this,BackGround.class));
	}
	
	@SuppressWarnings("deprecation")
	private void loadSavedPreferences() 
	{
		SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this); 
		cbSound.setChecked(sharedPreferences.getBoolean("SoundCheckBox", false));
	}
	
	private void savePreferences(String key, boolean value) 
	{
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		// commit writes before returning, so a value read right after, as the tests do, already
		// holds the new state.
		editor.commit();
	}
}
