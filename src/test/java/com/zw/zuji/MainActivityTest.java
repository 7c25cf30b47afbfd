/*
 * Robolectric tests that start MainActivity against the in-memory Backend and check what the
 * start-up chain leaves in the UserManager, RightsManager and RelationManager singletons. They
 * also check the fields the auto-login request carries. Each test first starts Backend, whose
 * start returns at once if a server is already running.
 */
package com.zw.zuji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.zw.zuji.relation.RelationManager;
import com.zw.zuji.right.RightsManager;
import com.zw.zuji.user.UserManager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import tracker.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));

	@Before
	public void setUp() throws Exception {
		Backend.start();
	}

	@Test
	public void startLogsTheDeviceInAndLoadsItsRightsAndTrackeds() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		// This first start, before any device or subscriber id is set, must leave no user.
		assertNull(UserManager.getInstance(app).getUser());

		// Seeds the backend before a second start. The device is the first one Backend registers,
		// so it gets id "1" from users.size()+1, and the relations and rights are keyed by that
		// id.
		phone.setDeviceId("86001");
		phone.setSubscriberId("46001");
		Backend.relations.put("1", List.of("13801"));
		Backend.rights.put("1", new JSONObject("{sms_status:1}"));
		Robolectric.buildActivity(MainActivity.class).setup();
		// The same singleton now holds a user, so the second start's login replaced the earlier
		// null.
		assertEquals("1", UserManager.getInstance(app).getUser().getId());
		// mRights holds the raw status number from the reply, 1 here, rather than the yes/no that
		// getRight gives.
		assertEquals(Integer.valueOf(1), RightsManager.mRights.get(RightsManager.key_send_sms));
		assertEquals(List.of("13801"), RelationManager.getInstance(app).mTrackeds);
	}

	@Test
	public void autoLoginSendsTheDeviceAndTheApp() {
		phone.setDeviceId("86001");
		phone.setSubscriberId("46001");
		// Builds the login task without sending it, so its params can be read directly.
		HashMap<String, String> post = Consts.getAutoLoginTask(app).mParams;
		assertEquals("86001", post.get("imei"));
		assertEquals("46001", post.get("imsi"));
		// The test never sets a MAC address, so this is the value the emulated Wi-Fi service
		// reports.
		assertEquals("02:00:00:00:00:00", post.get("mac"));
		assertEquals("zuji", post.get("app_key"));
		assertEquals("1.0", post.get("app_version"));
	}
}
