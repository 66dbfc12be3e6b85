/*
 * Shows an install prompt and closes once its button is tapped, after opening a store page chosen
 * by the device's country codes. Subclasses supply the name, layout and button id, and the name is
 * embedded in the referrer query added to every store link.
 */
package com.alviza.android.shortcut;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;

public abstract class BaseInstallActivity extends Activity implements View.OnClickListener {

	/**
	 * Built during construction, so getName() runs before any subclass field is set; overrides
	 * must return a value that needs no instance state.
	 */
	private String REFERRER_STRING = "&referrer=utm_source%3D" + getName() + "%26utm_medium" +
	"%3Dbutton%26utm_campaign%3D" + getName() + "%26utm_content%3DdownloadButton";
	public String MARKET_LINK = "market://details?id=com.alviza.android" + REFERRER_STRING;
	public String WEB_LINK = "http://play.google.com/store/apps/details?id=com.alviza.android" + REFERRER_STRING;
	public String DEV_LINK = "https://play.google.com/store/apps/dev?id=9034249023223421909" + REFERRER_STRING;

	protected abstract String getName();

	protected abstract int getLayoutId();
	
	protected abstract int getButtonId();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(getLayoutId());
		findViewById(getButtonId()).setOnClickListener(this);

		super.onCreate(savedInstanceState);
	}
	
	public void onClick(View v) {
		if (v.getId() == getButtonId()) {

			TelephonyManager tm = (TelephonyManager) v.getContext().getSystemService(Context.TELEPHONY_SERVICE);
			String networkCountry = tm.getNetworkCountryIso();
			// Either code may be null or in any case; lowercasing lets the equality checks below
			// match.
			if (networkCountry != null) networkCountry = networkCountry.toLowerCase();
			String simCountry = tm.getSimCountryIso();
			if (simCountry != null) simCountry = simCountry.toLowerCase(); 

			if ("cn".equals(networkCountry) || "chn".equals(networkCountry) || "cn".equals(simCountry) || "chn".equals(simCountry)) {

				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(DEV_LINK));
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);

			} else {

				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_LINK));
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					i.setData(Uri.parse(WEB_LINK));
					startActivity(i);
				}

			}

			finish();
		}
	}
}
