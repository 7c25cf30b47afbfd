/*
 * Robolectric tests of DeleteTrackedLoader against Backend. setUp logs a device in, gives that
 * user two tracked phones and loads them into RelationManager. The tests then check that deleting
 * a known phone reloads the list and that deleting an unknown one leaves it unchanged.
 */
package com.zw.zuji.relation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.zw.zuji.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tracker.Backend;

@RunWith(RobolectricTestRunner.class)
public class DeleteTrackedLoaderTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private String id;

	@Before
	public void setUp() throws Exception {
		Backend.start();
		// The ids must be set before autoLogin, because the login posts them and Backend maps each
		// imei, imsi and mac triple to a user id.
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("86002");
		shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId("46002");
		UserManager.getInstance(app).autoLogin();
		id = UserManager.getInstance(app).getUser().getId();
		// This must be a mutable ArrayList, because Backend's delete removes from this list in
		// place; remove on List.of would throw UnsupportedOperationException.
		Backend.relations.put(id, new ArrayList<String>(List.of("13801", "13802")));
		RelationManager.getInstance(app).loadTrackeds();
	}

	@Test
	public void deleteRemovesTheTrackedAndReloadsTheList() {
		new DeleteTrackedLoader(app).delete("13801");
		// Only 13802 is left, which shows delete both reached the backend and reloaded
		// RelationManager.
		assertEquals(List.of("13802"), RelationManager.getInstance(app).mTrackeds);
	}

	@Test
	public void deletingAnUnknownPhoneIsRefused() {
		// 13900 is not in the user's list, so Backend refuses. Its error and message reach the
		// caller as the loadWithParams result.
		assertEquals("error:refused message:no such relation", new DeleteTrackedLoader(app)
				.loadWithParams(null, new HashMap<String, String>(Map.of("tracker_id", id, "by_send_id", "13900"))));
		// The list still holds both phones, so the refused delete did not change the loaded list.
		assertEquals(List.of("13801", "13802"), RelationManager.getInstance(app).mTrackeds);
	}
}
