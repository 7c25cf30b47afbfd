/*
 * On creation it refreshes the config and logs the device in. Only if that login produced a user
 * does it load that user's rights and tracked phones, because both loads send the user's id.
 */
package com.zw.zuji;

import android.app.Activity;
import android.os.Bundle;

import com.zw.zuji.relation.RelationManager;
import com.zw.zuji.right.RightsManager;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Config(this).refresh(null);
		UserManager userManager = UserManager.getInstance(this);
		userManager.autoLogin();
		User user = userManager.getUser();
		// getUser stays null until a login reply has been parsed, so the id-based loads are
		// skipped then.
		if (user != null) {
			new RightsManager(this).refreshRight(user.getId());
			RelationManager.getInstance(this).loadTrackeds();
		}
	}
}
