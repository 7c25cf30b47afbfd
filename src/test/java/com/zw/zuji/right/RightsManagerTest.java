/*
 * Robolectric tests of RightsManager and of the Config free flag against Backend. Each test starts
 * with user 5 seeded with three statuses and refreshed, then reads rights through getRight or sets
 * them locally with setRight.
 */
package com.zw.zuji.right;

import static com.zw.zuji.right.RightsManager.*;
import static org.junit.Assert.*;

import android.app.Application;

import com.zw.zuji.Config;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tracker.Backend;

@RunWith(RobolectricTestRunner.class)
public class RightsManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		Backend.start();
		// sms_status maps to key_send_sms and wxqq_status to key_send_wechat, as the assertions
		// below check.
		Backend.rights.put("5", new JSONObject("{sms_status:0,wxqq_status:1,satellite_status:1}"));
		new RightsManager(app).refreshRight("5");
	}

	@Test
	public void refreshGrantsTheRightsWhoseStatusIsZero() {
		// sms_status 0 grants sending SMS, while wxqq_status 1 denies WeChat, so a zero status
		// means granted.
		assertTrue(getRight(app, key_send_sms));
		assertFalse(getRight(app, key_send_wechat));
	}

	@Test
	public void setRightUnknownUserAndFreeConfig() {
		setRight(app, key_send_wechat, true);
		setRight(app, key_send_sms, false);
		// Backend has no user 404 and refuses, so the values just set with setRight stay as they
		// were.
		new RightsManager(app).refreshRight("404");
		assertTrue(getRight(app, key_send_wechat));
		assertFalse(getRight(app, key_send_sms));

		// key_share_plug follows the config's free flag. It is true after a config reply with free
		// 1 and false after one with free 0; the reset also restores the static Backend.free.
		Backend.free = true;
		new Config(app).refresh(null);
		assertTrue(getRight(app, key_share_plug));
		Backend.free = false;
		new Config(app).refresh(null);
		assertFalse(getRight(app, key_share_plug));
	}
}
