// Stand-in for the outside library's request description: address, params and the params it must have.
package com.lf.controler.tools.download;

import java.util.ArrayList;
import java.util.HashMap;

public class DownloadCheckTask {
	public boolean mIsSimple;
	public String mUrl;
	public HashMap<String, String> mParams = new HashMap<String, String>();
	public ArrayList<String> mMustParams = new ArrayList<String>();

	public void addParams(String key, String value) {
		mParams.put(key, value);
	}

	public void addPostParams(String key, String value) {
		mParams.put(key, value);
	}

	public void addMustParams(String key) {
		mMustParams.add(key);
	}
}
