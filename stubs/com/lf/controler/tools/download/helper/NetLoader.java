// Stand-in for the outside library's loader: posts a task's params in the caller's thread and parses the answer.
package com.lf.controler.tools.download.helper;

import android.content.Context;

import com.lf.controler.tools.download.DownloadCheckTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Merges task, caller and post params (later ones win), returns null when a must-have param is
 * missing or null, POSTs blocking, and returns I/O errors as text.
 */
public abstract class NetLoader {
	private Context mContext;

	public NetLoader(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	public abstract DownloadCheckTask initDownloadTask();

	public abstract String parse(String json, Object... args);

	public String refresh(HashMap<String, String> params) {
		return loadWithParams(params, null);
	}

	public String loadWithParams(HashMap<String, String> params, HashMap<String, String> postParams) {
		DownloadCheckTask task = initDownloadTask();
		HashMap<String, String> all = new HashMap<String, String>(task.mParams);
		if (params != null)
			all.putAll(params);
		if (postParams != null)
			all.putAll(postParams);
		for (String key : task.mMustParams) {
			if (all.get(key) == null)
				return null;
		}
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> entry : all.entrySet()) {
				if (entry.getValue() != null)
					body.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8")).append('&');
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(task.mUrl).openConnection();
			connection.setDoOutput(true);
			connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
			return parse(new String(connection.getInputStream().readAllBytes(), "UTF-8"), postParams);
		} catch (IOException e) {
			return e.toString();
		}
	}
}
