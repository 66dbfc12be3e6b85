/*
 * Robolectric tests of InstallActivity. They check which title, text and shadow visibility the
 * welcome screen shows for the preferences stored. They also check which link the Install button
 * opens, given the installed viewers and the network and SIM country codes. Fake viewer apps are
 * registered through MainActivityTest.addActivity so that the started intents resolve.
 */
package com.alviza.android.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.alviza.android.call_log.R;

import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void failLikeADevice() {
		// Makes Robolectric throw when a started intent matches no registered activity, as a
		// device would, so each link test must register a handler first.
		shadowOf(app).checkActivities(true);
	}

	private void assertScreen(int title, int text, int shadowVisibility) {
		// A fresh activity is built on each call, so the screen reflects whatever preferences are
		// stored at that moment.
		InstallActivity a = Robolectric.buildActivity(InstallActivity.class).setup().get();
		assertEquals(app.getString(title), ((TextView) a.findViewById(R.id.title)).getText().toString());
		assertEquals(app.getString(text), ((TextView) a.findViewById(R.id.text)).getText().toString());
		assertEquals(shadowVisibility, a.findViewById(R.id.shadow).getVisibility());
	}

	@Test
	public void welcomeScreenFitsTheUser() {
		assertScreen(R.string.title, R.string.text, View.GONE);
		// Any stored install timestamp, here 1, is expected to mark an existing user.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putLong(InstallActivity.INSTALL_TIMESTAMP, 1).commit();
		assertScreen(R.string.existing_user_title, R.string.existing_user_text, View.VISIBLE);
		// A backupUserId in the separate "backup-prefs" file takes precedence over the
		// existing-user screen.
		app.getSharedPreferences("backup-prefs", Context.MODE_PRIVATE).edit().putString("backupUserId", "7").commit();
		assertScreen(R.string.backup_user_title, R.string.backup_user_text, View.VISIBLE);
		// Only the default preferences are cleared and backupUserId remains, yet the first-run
		// screen is expected, so the backup screen also depends on the timestamp.
		PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
		assertScreen(R.string.title, R.string.text, View.GONE);
	}

	private void handle(String scheme) {
		IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
		f.addDataScheme(scheme);
		MainActivityTest.addActivity(app, "viewer." + scheme, f);
	}

	/** Taps Install with the given country codes and checks the link it opened. */
	private void assertInstallOpens(String network, String sim, Function<InstallActivity, String> link) {
		TelephonyManager tm = app.getSystemService(TelephonyManager.class);
		shadowOf(tm).setNetworkCountryIso(network);
		shadowOf(tm).setSimCountryIso(sim);
		InstallActivity a = Robolectric.buildActivity(InstallActivity.class).setup().get();
		a.findViewById(R.id.button).performClick();
		// The click is expected to have started exactly the intent read here; it is null if
		// nothing was started.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Uri.parse(link.apply(a)), i.getData());
		assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(a.isFinishing());
	}

	@Test
	public void installOpensStoreElseWebPage() {
		handle("http");
		// With only an http viewer installed, the web link is the fallback; once a market handler
		// exists, the market link wins.
		assertInstallOpens("us", "us", a -> a.WEB_LINK);
		handle("market");
		assertInstallOpens("us", "us", a -> a.MARKET_LINK);
		// Built without setup, so only field initialisation has run; %3D and %26 are the
		// URL-encoded '=' and '&' of the referrer parameter.
		InstallActivity a = Robolectric.buildActivity(InstallActivity.class).get();
		assertTrue(a.MARKET_LINK.startsWith("market://details?id=com.alviza.android&referrer=utm_source%3D" + a.getName() + "%26"));
	}

	@Test
	public void installOpensDeveloperPageInChina() {
		handle("market");
		handle("https");
		// Either source signals China: an upper-case two-letter network code or a mixed-case
		// three-letter SIM code, even when a market handler exists.
		assertInstallOpens("CN", "us", a -> a.DEV_LINK);
		assertInstallOpens("us", "Chn", a -> a.DEV_LINK);
	}
}
