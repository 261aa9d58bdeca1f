/*
 * Full-screen PIN entry that can appear over the system lock screen, keeps the display awake, and
 * closes itself once the typed PIN matches the stored one. onCreate starts MyService, subscribes
 * to call-state changes, finds the views, attaches touch listeners and applies the background
 * picked through BackGround's static flags. This order matters because bg_Changed needs
 * rlPasscode, which listeners finds. Digit presses append to pinText, Cancel clears it, and OK
 * compares it with the "PinCode" preference, optionally playing a sound before finishing. A call
 * going off-hook also finishes the screen, and onDestroy unsubscribes from call states.
 */
package com.dalvelor.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavirel.pinscreenlock.R;
import com.google.android.gms.ads.InterstitialAd;
import com.lockscreen.MyService;

public class PinLockActivity extends Activity implements View.OnTouchListener 
{
	/**
	 * Digit keys tv0 to tv9, the OK and Cancel keys, and pinText, which accumulates the typed
	 * digits.
	 */
	TextView tv0,tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tvOk,tvCancel,pinText;
	/**
	 * Unlock sound, created in onCreate and played only when the sound preference is on.
	 */
	MediaPlayer mp;
	RelativeLayout rlPasscode;
	/**
	 * Registered with TelephonyManager in onCreate and unregistered in onDestroy; the same
	 * instance has to be passed both times.
	 */
	StateListener phoneStateListener;
	
		private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// These window flags let the activity appear over the system lock screen, keep the display
		// on while it is visible, and hide the status bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN| 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON| 
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		
		setContentView(R.layout.passcode);

		// An Intent whose "kill" extra is 1 asks this screen to close. finish only schedules the
		// close, so the setup below still runs in this call.
		if(getIntent() != null)
		{
			if(getIntent().hasExtra("kill")) 
			{
				if(getIntent().getExtras().getInt("kill") == 1)
				{
				   finish();
				}
			}
		}
		
		// Any failure during setup is rethrown unchecked, so the activity crashes instead of
		// continuing half-initialized.
		try
		{
			startService(new Intent(PinLockActivity.this,MyService.class));
			phoneStateListener = new StateListener();
			TelephonyManager telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
			// LISTEN_CALL_STATE makes StateListener receive onCallStateChanged whenever the call
			// state changes.
			telephonyManager.listen(phoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);
			
			// initialize must come before listeners, which attaches handlers to the views
			// initialize finds; listeners in turn finds rlPasscode, which bg_Changed needs.
			initialize();
			listeners();
			// Each session starts with an empty PIN field.
			pinText.setText("");
			mp=MediaPlayer.create(getApplicationContext(), R.raw.bpend);
			bg_Changed();
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
		
	}
	
	/**
	 * Unsubscribes the call-state listener with LISTEN_NONE, so it is no longer called back after
	 * this activity is destroyed.
	 */
	@Override
	protected void onDestroy() 
	{
		((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener,PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	        // Returns true, marking the key as handled, for volume up, volume down, home, power
	        // and camera; every other key returns false.
	        switch (keyCode) 
	        {
	            case KeyEvent.KEYCODE_VOLUME_UP:
	            case KeyEvent.KEYCODE_VOLUME_DOWN:
	            case KeyEvent.KEYCODE_HOME:
	            case KeyEvent.KEYCODE_POWER:
	            case KeyEvent.KEYCODE_CAMERA:
	                return true;
	            default:
	                return false;  
	        }
	    
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) 
	{

        // Power and volume-down return false here, and so does every other key except
        // KEYCODE_HOME, which is the only key reported as handled.
        if(event.getKeyCode() == KeyEvent.KEYCODE_POWER || 
                   event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN ||
                   event.getKeyCode() == KeyEvent.KEYCODE_POWER
                    )
        {
            return false;
        }
        if(event.getKeyCode() == KeyEvent.KEYCODE_HOME)
        {
            return true;   
        }
        else
        {
            return false;
        }
        
    }
	
	/**
	 * Applies the drawable for the first true flag among BackGround.img1 to img9, checked in that
	 * order. If none is true, the layout's own background stays. Example: with img4 true,
	 * rlPasscode gets bg4.
	 */
	public void bg_Changed()
	{
			if(BackGround.img1)
			{
				rlPasscode.setBackgroundResource(R.drawable.bg1);
			}
			else if(BackGround.img2) 
			{
				rlPasscode.setBackgroundResource(R.drawable.bg2);
			}
			else if(BackGround.img3)
			{
				rlPasscode.setBackgroundResource(R.drawable.bg3);
			}
			else if(BackGround.img4) 
			{
				rlPasscode.setBackgroundResource(R.drawable.bg4);
			}
			else if(BackGround.img5)
			{
				rlPasscode.setBackgroundResource(R.drawable.bg5);
			}
			else if(BackGround.img6) 
			{
				rlPasscode.setBackgroundResource(R.drawable.bg6);
			}
			else if(BackGround.img7)
			{
				rlPasscode.setBackgroundResource(R.drawable.bg7);
			}
			else if(BackGround.img8) 
			{
				rlPasscode.setBackgroundResource(R.drawable.bg8);
			}
			else if(BackGround.img9)
			{
				rlPasscode.setBackgroundResource(R.drawable.bg9);
			}
		
	}
	
	private void listeners() 
	{
		// pinText and rlPasscode are looked up here rather than in initialize, so both stay null
		// until listeners has run.
		pinText=(TextView) findViewById(R.id.tvPinTxt);
		tv0.setOnTouchListener(this);
		tv1.setOnTouchListener(this);
		tv2.setOnTouchListener(this);
		tv3.setOnTouchListener(this);
		tv4.setOnTouchListener(this);
		tv5.setOnTouchListener(this);
		tv6.setOnTouchListener(this);
		tv7.setOnTouchListener(this);
		tv8.setOnTouchListener(this);
		tv9.setOnTouchListener(this);
		tvOk.setOnTouchListener(this);
		tvCancel.setOnTouchListener(this);
		rlPasscode = (RelativeLayout) findViewById(R.id.rlPasscode);
	}

	private void initialize() 
	{
		tv0 = (TextView) findViewById(R.id.tvNum0);
		tv1 = (TextView) findViewById(R.id.tvNum1);
		tv2 = (TextView) findViewById(R.id.tvNum2);
		tv3 = (TextView) findViewById(R.id.tvNum3);
		tv4 = (TextView) findViewById(R.id.tvNum4);
		tv5 = (TextView) findViewById(R.id.tvNum5);
		tv6 = (TextView) findViewById(R.id.tvNum6);
		tv7 = (TextView) findViewById(R.id.tvNum7);
		tv8 = (TextView) findViewById(R.id.tvNum8);
		tv9 = (TextView) findViewById(R.id.tvNum9);
		tvOk = (TextView) findViewById(R.id.tvPinOK);
		tvCancel = (TextView) findViewById(R.id.tvCancelPin);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		
		// On ACTION_DOWN only, each digit branch appends the text shown on its key, so the entered
		// value follows the key labels. Pressing 1, 2, 3, 4 makes pinText read 1234.
		switch(v.getId())
		{
		case R.id.tvNum0:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				String zero = tv0.getText().toString();
				pinText.append(zero);
				break;
			}
			break;
		
		case R.id.tvNum1:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				String one = tv1.getText().toString();
				pinText.append(one);
				break;
			}
			break;
			
		case R.id.tvNum2:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				String two = tv2.getText().toString();
				pinText.append(two);
				break;
			}
			break;
			
		case R.id.tvNum3:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				String three = tv3.getText().toString();
				pinText.append(three);
				break;
			}
			break;
			
		case R.id.tvNum4:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				String four = tv4.getText().toString();
				pinText.append(four);
				break;
			}
			break;
			
		case R.id.tvNum5:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				String five = tv5.getText().toString();
				pinText.append(five);
				break;
			}
			break;
			
		case R.id.tvNum6:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				String six = tv6.getText().toString();
				pinText.append(six);
				break;
			}
			break;
			
		case R.id.tvNum7:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				String seven = tv7.getText().toString();
				pinText.append(seven);
				break;
			}
			break;
			
		case R.id.tvNum8:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				String eight = tv8.getText().toString();
				pinText.append(eight);
				break;
			}
			break;
			
		case R.id.tvNum9:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				String nine = tv9.getText().toString();
				pinText.append(nine);
				break;
			}
			break;
			
		case R.id.tvPinOK:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				// Checks the typed text against the stored PIN.
				loadSavedPreferences();
				break;
			}
			break;
		
		case R.id.tvCancelPin:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				// Clears every typed digit at once; there is no single-digit delete.
				pinText.setText("");
				break;
			}
			break;
		}
		
		// Every touch on these keys is consumed, including moves and releases that do nothing.
		return true;
	}

	private void loadSavedPreferences() {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The value PincodeCheck.savePin writes under "PinCode".
		String pin = sharedPreferences.getString("PinCode", "");
		// When this flag is true, a correct PIN also plays the unlock sound.
		boolean checkBoxValue = sharedPreferences.getBoolean("SoundCheckBox",
				false);

		// Compares the whole typed text with the stored PIN as exact strings. A wrong entry stays
		// in pinText, so the user has to press Cancel before trying again.
		if (pin.equals(pinText.getText().toString())) {

			Toast.makeText(getApplicationContext(), "Unlocked", Toast.LENGTH_SHORT).show();
			if (checkBoxValue) {
				mp.start();
			}
			// Closing this activity is what unlocks the screen.
			finish();
		} else {
			Toast.makeText(getApplicationContext(), "Wrong Pin Code", Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * Declared as an inner class so it can call the enclosing activity's finish.
	 */
	class StateListener extends PhoneStateListener 
	{
		@Override
		public void onCallStateChanged(int state,String incomingNumber) 
		{
			super.onCallStateChanged(state,incomingNumber);
			switch(state) 
			{
				
			    // Only the off-hook state closes the lock screen; ringing and idle fall through
			    // with no effect.
			    case TelephonyManager.CALL_STATE_OFFHOOK:
			    	System.out.println("call Activity off hook");
			    	finish();
					break;
			}
		}
	}
}
