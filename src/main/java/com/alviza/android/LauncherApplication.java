/*
 * Application subclass that adds nothing beyond the platform's default startup.
 */
package com.alviza.android;

import android.app.Application;


public class LauncherApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
