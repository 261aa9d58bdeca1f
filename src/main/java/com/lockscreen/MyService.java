/*
 * Keeps a screen-off receiver registered for as long as the service lives, and on each screen-off
 * opens PinLockActivity when both screen lock and PIN are enabled. Preferences are read at
 * broadcast time, so toggling them takes effect without restarting the service.
 */
package com.lockscreen;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.dalvelor.android.PinLockActivity;

public class MyService extends Service 
{
	// ACTION_SCREEN_OFF reaches only receivers registered while the app runs.
	BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			// Both flags must be true; a key never saved counts as false, so a fresh install never
			// locks.
			if (sharedPreferences.getBoolean("ScreenCheckBox", false) && sharedPreferences.getBoolean("CheckBox", false))
			{
				Intent lock = new Intent(context, PinLockActivity.class);
				// Needed because the start comes from a service, not an activity, and so has no
				// task to join.
				lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(lock);
			}
		}
	};
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		// Paired with the unregister in onDestroy; without it the receiver would outlive the
		// service.
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}
	
	@Override
	public void onDestroy() 
	{
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	}
	
	@Override
	public IBinder onBind(Intent intent) 
	{
		// Null means the service can only be started, not bound.
		return null;
	}
}
