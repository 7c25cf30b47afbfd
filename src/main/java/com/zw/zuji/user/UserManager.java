/*
 * One application-wide loader posts the auto-login request that Consts builds from the context.
 * parse then turns the reply's data.id into the current User. autoLogin adds no params of its own,
 * so everything it sends comes from that task. Other classes read getUser afterwards to get the id
 * they send.
 */
package com.zw.zuji.user;

import android.content.Context;

import com.lf.controler.tools.JSONObjectTool;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.NetLoader;
import com.zw.zuji.Consts;

/** Logs the device in by its identity and holds the user the backend gives it. */
public class UserManager extends NetLoader {
	private static UserManager mInstance;
	private User mUser;

	private UserManager(Context context) {
		super(context);
	}

	/**
	 * Built lazily on the application context; a later call's context is ignored.
	 */
	public static UserManager getInstance(Context context) {
		if (mInstance == null)
			mInstance = new UserManager(context.getApplicationContext());
		return mInstance;
	}

	public User getUser() {
		return mUser;
	}

	public void autoLogin() {
		loadWithParams(null, null);
	}

	@Override
	public DownloadCheckTask initDownloadTask() {
		return Consts.getAutoLoginTask(getContext());
	}

	@Override
	public String parse(String json, Object... args) {
		try {
			// If the reply has no data.id, reading throws. mUser then keeps its previous value,
			// which is null before any success, and the error text is returned.
			mUser = new User(new JSONObjectTool(json).getJSONObjectTool("data").getString("id"));
			return "OK";
		} catch (Exception e) {
			return e.toString();
		}
	}
}
