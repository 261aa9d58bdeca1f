/*
 * Builds SlideLockActivity and prints its class name and the text of each TextView on it, as a
 * readable listing rather than an assertion.
 */
package com.dalvelor.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start: Robolectric opens the launcher screen as Android does and prints it. */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start()
	{
		Activity home = Robolectric.buildActivity(SlideLockActivity.class).setup().get();
		System.out.println("Screen up: " + home.getClass().getSimpleName());
		// android.R.id.content holds the layout passed to setContentView.
		print(home.getWindow().getDecorView().findViewById(android.R.id.content));
	}

	/**
	 * Walks the tree depth first. TextView is checked before ViewGroup, so buttons print with
	 * their label, and views that are neither are skipped.
	 */
	static void print(View view)
	{
		if (view instanceof TextView)
		{
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		else if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
