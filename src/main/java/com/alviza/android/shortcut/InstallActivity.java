/*
 * Install prompt for the call-log shortcut that picks its wording from stored preferences. A
 * stored install time marks an existing user, and a backup user id in a separate private file
 * marks a backup user.
 */
package com.alviza.android.shortcut;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.alviza.android.call_log.R;

public class InstallActivity extends BaseInstallActivity {
	public static final String INSTALL_TIMESTAMP = "InstallTime";

	private static final String KEY_BACKUP_USER_ID = "backupUserId";
	private static final String BACKUP_PREFS_FILE = "backup-prefs";
	
	@Override
	protected String getName() {
		return "CallLogPlus";
	}

	@Override
	protected int getLayoutId() {
		return R.layout.welcome;
	}
	
	@Override
	protected int getButtonId() {
		return R.id.button;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come first, because the base class inflates the layout that initLayout looks up.
		super.onCreate(savedInstanceState);
		
		boolean isExistingUser = false;
		boolean isBackupUser = false;
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		if (settings.contains(INSTALL_TIMESTAMP)) {
			isExistingUser = true;

			// Checked only for existing users, so a backup id without an install time leaves both
			// flags false.
			settings = getSharedPreferences(BACKUP_PREFS_FILE, MODE_PRIVATE);
			if (settings.contains(KEY_BACKUP_USER_ID)) {
				isBackupUser = true;
			}
		}
		
		initLayout(isExistingUser, isBackupUser);
	}

	private void initLayout(boolean isExistingUser, boolean isBackupUser) {
		TextView title = findViewById(R.id.title);
		TextView text = findViewById(R.id.text);
		View separator = findViewById(R.id.shadow);
		
		// Backup wording wins when both flags are set; with neither flag set, the layout's own
		// texts and separator visibility stay as inflated.
		if (isBackupUser) {
			title.setText(R.string.backup_user_title);
			text.setText(R.string.backup_user_text);

			separator.setVisibility(View.VISIBLE);
		} else if (isExistingUser) {
			title.setText(R.string.existing_user_title);
			text.setText(R.string.existing_user_text);

			separator.setVisibility(View.VISIBLE);
		}
	}	
}
