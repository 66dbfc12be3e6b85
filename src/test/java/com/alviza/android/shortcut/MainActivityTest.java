/*
 * Robolectric tests of MainActivity as the launcher starts it, covering where it forwards the
 * user. The call log opens in the main package when installed, otherwise in the China package, and
 * with neither the install screen opens. Fake apps are registered as activities viewing the
 * call-log MIME type, so the forwarded intent resolves only when one exists.
 */
package com.alviza.android.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * MIME type of the call-log directory that the forwarded intent views and that fake apps
	 * declare.
	 */
	private static final String CALLS = "vnd.android.cursor.dir/calls";

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void failLikeADevice() {
		shadowOf(app).checkActivities(true);
	}

	/**
	 * Registers component pkg/pkg.Viewer; CATEGORY_DEFAULT is added to the caller's filter because
	 * implicit startActivity intents only match filters carrying it.
	 */
	static void addActivity(Application app, String pkg, IntentFilter filter) {
		ComponentName c = new ComponentName(pkg, pkg + ".Viewer");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, filter);
	}

	private void install(String pkg) throws Exception {
		addActivity(app, pkg, new IntentFilter(Intent.ACTION_VIEW, CALLS));
	}

	/** Starts the app as the launcher does and returns what MainActivity started. */
	private Intent launch() {
		// Also checks that the manifest's launcher entry points at MainActivity.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		// Only create() runs, since MainActivity is expected to finish and forward from onCreate.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).create().get();
		assertTrue(main.isFinishing());
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void opensCallLogInMainApp() throws Exception {
		install(BaseMainActivity.MAIN_PACKAGE);
		// Both apps are installed here, so the main package must win.
		install(BaseMainActivity.CHINA_PACKAGE);
		Intent i = launch();
		assertEquals(BaseMainActivity.MAIN_PACKAGE, i.getPackage());
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(CALLS, i.getType());
		assertTrue(i.getBooleanExtra(MainActivity.OPEN_CALL_LOG, false));
		// Exact equality, so an added or missing flag fails the test.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET, i.getFlags());
	}

	@Test
	public void opensChinaAppWhenMainAppIsMissing() throws Exception {
		install(BaseMainActivity.CHINA_PACKAGE);
		assertEquals(BaseMainActivity.CHINA_PACKAGE, launch().getPackage());
	}

	@Test
	public void opensInstallScreenWithoutEitherApp() {
		assertEquals(InstallActivity.class.getName(), launch().getComponent().getClassName());
	}
}
