/*
 * Fetches the app config through the NetLoader flow, where initDownloadTask supplies the request
 * and parse reads the reply, and keeps only its free flag. The flag is static, so isFree reports
 * the last config parsed by any instance.
 */
package com.zw.zuji;

import android.content.Context;

import com.lf.controler.tools.JSONObjectTool;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.NetLoader;

/** The app config from the backend; not free until it says so. */
public class Config extends NetLoader {
	/**
	 * Shared by every instance. A failed parse leaves the previous value in place.
	 */
	private static boolean mFree;

	public Config(Context context) {
		super(context);
	}

	public static boolean isFree(Context context) {
		return mFree;
	}

	@Override
	public DownloadCheckTask initDownloadTask() {
		return Consts.getConfigTask();
	}

	@Override
	public String parse(String json, Object... args) {
		try {
			// Only data.free equal to 1 gives true; for example {"data":{"free":0}} gives false.
			// If reading throws, the flag is left unchanged and the exception text is returned
			// instead of "OK".
			mFree = new JSONObjectTool(json).getJSONObjectTool("data").getInt("free") == 1;
			return "OK";
		} catch (Exception e) {
			return e.toString();
		}
	}
}
