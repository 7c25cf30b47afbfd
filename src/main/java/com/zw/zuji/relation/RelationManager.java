/*
 * Keeps one process-wide list of the phone ids that the logged-in user tracks. loadTrackeds posts
 * the current user's id as tracker_id through the NetLoader flow, and parse replaces the list with
 * the reply's data array. UserManager must already hold a user, since loadTrackeds reads its id.
 */
package com.zw.zuji.relation;

import android.content.Context;

import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.NetLoader;
import com.zw.zuji.Consts;
import com.zw.zuji.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RelationManager extends NetLoader {
	private static RelationManager mInstance;
	/**
	 * Public and mutable; parse clears and refills this same list object, so readers holding it
	 * see each reload.
	 */
	public ArrayList<String> mTrackeds = new ArrayList<String>();

	private RelationManager(Context context) {
		super(context);
	}

	/**
	 * The first call creates the instance on the application context; later calls ignore the
	 * context they pass.
	 */
	public static RelationManager getInstance(Context context) {
		if (mInstance == null)
			mInstance = new RelationManager(context.getApplicationContext());
		return mInstance;
	}

	public void loadTrackeds() {
		HashMap<String, String> params = new HashMap<String, String>();
		// Throws NullPointerException when no user is held, because getUser then returns null.
		params.put("tracker_id", UserManager.getInstance(getContext()).getUser().getId());
		refresh(params);
	}

	@Override
	public DownloadCheckTask initDownloadTask() {
		return Consts.getTrackedTask2();
	}

	@Override
	public String parse(String json, Object... args) {
		try {
			// The data array is read before the clear, so a reply without one leaves the previous
			// list intact and returns the exception text.
			JSONArray data = new JSONObject(json).getJSONArray("data");
			mTrackeds.clear();
			for (int i = 0; i < data.length(); i++)
				mTrackeds.add(data.getString(i));
			return "OK";
		} catch (Exception e) {
			return e.toString();
		}
	}
}
