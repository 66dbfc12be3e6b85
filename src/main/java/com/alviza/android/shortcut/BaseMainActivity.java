/*
 * Tries each launch intent from the subclass, first against the main package and then the
 * alternate one, and finishes on the first that starts. If none starts, it opens InstallActivity
 * instead.
 */
package com.alviza.android.shortcut;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public abstract class BaseMainActivity extends Activity {
	
	public static final String MAIN_PACKAGE = "com.alviza.android";
	public static final String CHINA_PACKAGE = "com.alviza.android.china";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		List<Intent> intents = getLaunchIntents();
		for (Intent i : intents) {
			setIntentFlags(i);
			i.setPackage(MAIN_PACKAGE);
			try {
				startActivity(i);
				finish();
				super.onCreate(savedInstanceState);
				return;
			} catch (ActivityNotFoundException e) {}

			i.setPackage(CHINA_PACKAGE);
			try {
				startActivity(i);
				finish();
				super.onCreate(savedInstanceState);
				return;
			} catch (ActivityNotFoundException e) {}
		}

		// Reached only when every intent failed for both packages, including when the list is
		// empty.
		startActivity(new Intent(this, InstallActivity.class));
		finish();
		super.onCreate(savedInstanceState);
	}

	private void setIntentFlags(Intent i) {
		// setFlags replaces any flags the subclass put on the intent rather than adding to them.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
				Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	}
	
	protected abstract List<Intent> getLaunchIntents();
}
