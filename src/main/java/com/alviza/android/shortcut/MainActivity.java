/*
 * Supplies a single launch intent that views the call-log directory MIME type and carries
 * OPEN_CALL_LOG set to true; the base class sets the target package.
 */
package com.alviza.android.shortcut;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMainActivity {
	
	public static final String OPEN_CALL_LOG = "com.alviza.android.open_calllog";

	@Override
	protected List<Intent> getLaunchIntents() {
		List<Intent> intents = new ArrayList<Intent>();
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setType("vnd.android.cursor.dir/calls");
		i.putExtra(OPEN_CALL_LOG, true);
		intents.add(i);
		return intents;
	}
	
}
