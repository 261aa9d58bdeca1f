/*
 * Shows nine background thumbnails and records the one the user picks in nine static flags, which
 * PinLockActivity.bg_Changed reads to set the PIN screen's background. onCreate clears every flag,
 * finds the views and then attaches the touch listener; the views must be found before listeners
 * are attached. A press on a thumbnail sets its own flag, clears the other eight, shows a toast,
 * closes this screen and opens SlideLockActivity. Two banners and an interstitial ad load on
 * creation, and the interstitial is shown as soon as it finishes loading.
 */
package com.dalvelor.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.quavirel.pinscreenlock.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BackGround extends Activity implements View.OnTouchListener 
{

	/**
	 * One selection flag per thumbnail, shared by static access instead of saved preferences, so
	 * the choice lives only in memory in the running process. Within this class at most one flag
	 * is ever true: bool_values clears all of them and onTouch sets exactly one. If all are false,
	 * bg_Changed leaves the layout's own background.
	 */
	public static boolean img1;
	public static boolean img2;
	public static boolean img3;
	public static boolean img4;
	public static boolean img5;
	public static boolean img6;
	public static boolean img7;
	public static boolean img8;
	public static boolean img9;
	
	/**
	 * Thumbnail views for imageView1 to imageView9; ivN pairs with flag imgN, and in bg_Changed
	 * with drawable bgN.
	 */
	ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv9;
	
	/**
	 * Full-screen ad, created in onCreate and shown by displayInterstitial.
	 */
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.background);
		
		// Resets the shared choice each time this screen opens, so leaving without touching a
		// thumbnail ends with no flag set.
		bool_values();
		// initialize must run before mylisteners, which uses the ivN fields that initialize fills.
		initialize();
		mylisteners();
		
		interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
        // Both banner views and the interstitial are loaded with the same AdRequest object built
        // below.
        AdView adView = (AdView) findViewById(R.id.adView);
        
        AdView ad = (AdView) findViewById(R.id.adViewBanner);
        
        AdRequest adRequest = new AdRequest.Builder().build();
   	    adView.loadAd(adRequest);
   	 	ad.loadAd(adRequest);
		
	    // The callback displays the interstitial as soon as loading completes, so its timing
	    // depends on the network, not on anything the user does.
	    interstitial.setAdListener(new AdListener() {

	    	@Override
	    	public void onAdLoaded() 
	    	{

	    			displayInterstitial();
	    	}
	    });
	    // Loading starts only after the listener is set, so the onAdLoaded callback cannot fire
	    // before it is attached.
	    interstitial.loadAd(adRequest);
	}

	 	public void displayInterstitial() 
	 			{
	 				// show is called only once loading has completed; otherwise the call does
	 				// nothing.
	 				if (interstitial.isLoaded()) 
	 				{
	 				interstitial.show();
	 				}
	 			}
	
	/**
	 * Sets all nine flags to false, the "no background chosen" state that bg_Changed skips.
	 */
	public void bool_values() 
	{
		img1 =false;
		img2 =false;
		img3 =false;
		img4 =false;
		img5 =false;
		img6 =false;
		img7 =false;
		img8 =false;
		img9 =false;
		
	}

	private void mylisteners() 
	{
		iv1.setOnTouchListener(this);
		iv2.setOnTouchListener(this);
		iv3.setOnTouchListener(this);
		iv4.setOnTouchListener(this);
		iv5.setOnTouchListener(this);
		iv6.setOnTouchListener(this);
		iv7.setOnTouchListener(this);
		iv8.setOnTouchListener(this);
		iv9.setOnTouchListener(this);
	}

	private void initialize() 
	{
		iv1	= (ImageView) findViewById(R.id.imageView1);
		iv2	= (ImageView) findViewById(R.id.imageView2);
		iv3	= (ImageView) findViewById(R.id.imageView3);
		iv4	= (ImageView) findViewById(R.id.imageView4);
		iv5	= (ImageView) findViewById(R.id.imageView5);
		iv6	= (ImageView) findViewById(R.id.imageView6);
		iv7	= (ImageView) findViewById(R.id.imageView7);
		iv8	= (ImageView) findViewById(R.id.imageView8);
		iv9	= (ImageView) findViewById(R.id.imageView9);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// Dispatches on the touched view's id. Each branch reacts only to ACTION_DOWN, so moves
		// and releases do nothing, but the final return true still consumes them.
		switch(v.getId())
		{
		case R.id.imageView1:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				// Example: pressing imageView1 leaves img1 true and img2 to img9 false, so
				// bg_Changed later applies bg1.
				img1=true;
				img2=false;
				img3=false;
				img4=false;
				img5=false;
				img6=false;
				img7=false;
				img8=false;
				img9=false;
				Toast.makeText(getApplicationContext(), "Background changed", Toast.LENGTH_SHORT).show();
				// finish only schedules this picker to close, so the lines after it still run and
				// start SlideLockActivity.
				finish();
				Intent i = new Intent(getApplicationContext(),SlideLockActivity.class);
				startActivity(i);
				break;
			}
			break;
			
		case R.id.imageView2:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				// Same pattern for each thumbnail: its own flag is set and the other eight are
				// cleared, keeping the one-true rule.
				img1=false;
				img2=true;
				img3=false;
				img4=false;
				img5=false;
				img6=false;
				img7=false;
				img8=false;
				img9=false;
				Toast.makeText(getApplicationContext(), "Background changed", Toast.LENGTH_SHORT).show();
				finish();
				Intent i = new Intent(getApplicationContext(),SlideLockActivity.class);
				startActivity(i);
				break;
			}
			break;
			
		case R.id.imageView3:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				img1=false;
				img2=false;
				img3=true;
				img4=false;
				img5=false;
				img6=false;
				img7=false;
				img8=false;
				img9=false;
				Toast.makeText(getApplicationContext(), "Background changed", Toast.LENGTH_SHORT).show();
				finish();
				Intent i = new Intent(getApplicationContext(),SlideLockActivity.class);
				startActivity(i);
				break;
			}
			break;
			
		case R.id.imageView4:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				img1=false;
				img2=false;
				img3=false;
				img4=true;
				img5=false;
				img6=false;
				img7=false;
				img8=false;
				img9=false;
				Toast.makeText(getApplicationContext(), "Background changed", Toast.LENGTH_SHORT).show();
				finish();
				Intent i = new Intent(getApplicationContext(),SlideLockActivity.class);
				startActivity(i);
				break;
			}
			break;
			
		case R.id.imageView5:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				img1=false;
				img2=false;
				img3=false;
				img4=false;
				img5=true;
				img6=false;
				img7=false;
				img8=false;
				img9=false;
				Toast.makeText(getApplicationContext(), "Background changed", Toast.LENGTH_SHORT).show();
				finish();
				Intent i = new Intent(getApplicationContext(),SlideLockActivity.class);
				startActivity(i);
				break;
			}
			break;
			
		case R.id.imageView6:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				img1=false;
				img2=false;
				img3=false;
				img4=false;
				img5=false;
				img6=true;
				img7=false;
				img8=false;
				img9=false;
				Toast.makeText(getApplicationContext(), "Background changed", Toast.LENGTH_SHORT).show();
				finish();
				Intent i = new Intent(getApplicationContext(),SlideLockActivity.class);
				startActivity(i);
				break;
			}
			break;
			
		case R.id.imageView7:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				img1=false;
				img2=false;
				img3=false;
				img4=false;
				img5=false;
				img6=false;
				img7=true;
				img8=false;
				img9=false;
				Toast.makeText(getApplicationContext(), "Background changed", Toast.LENGTH_SHORT).show();
				finish();
				Intent i = new Intent(getApplicationContext(),SlideLockActivity.class);
				startActivity(i);
				break;
			}
			break;
		
		case R.id.imageView8:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				img1=false;
				img2=false;
				img3=false;
				img4=false;
				img5=false;
				img6=false;
				img7=false;
				img8=true;
				img9=false;
				Toast.makeText(getApplicationContext(), "Background changed", Toast.LENGTH_SHORT).show();
				finish();
				Intent i = new Intent(getApplicationContext(),SlideLockActivity.class);
				startActivity(i);
				break;
			}
			break;

		case R.id.imageView9:
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				img1=false;
				img2=false;
				img3=false;
				img4=false;
				img5=false;
				img6=false;
				img7=false;
				img8=false;
				img9=true;
				Toast.makeText(getApplicationContext(), "Background changed", Toast.LENGTH_SHORT).show();
				finish();
				Intent i = new Intent(getApplicationContext(),SlideLockActivity.class);
				startActivity(i);
				break;
			}
			break;
		}
		// Consumes every touch on the nine thumbnails, whatever its action.
		return true;
	}

}
