// Stand-in for the outside library's request params.
package com.lf.controler.tools.download.helper;

import java.util.HashMap;

/**
 * getPostParams returns the live map.
 */
public class LoadParam {
	private HashMap<String, String> mPostParams = new HashMap<String, String>();

	public void addPostParams(String key, String value) {
		mPostParams.put(key, value);
	}

	public HashMap<String, String> getPostParams() {
		return mPostParams;
	}
}
