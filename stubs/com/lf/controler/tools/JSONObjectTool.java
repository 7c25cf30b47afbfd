// Stand-in for the outside library's JSON reader, over org.json.
package com.lf.controler.tools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defaulted getters delegate to org.json's optString and optInt.
 */
public class JSONObjectTool extends JSONObject {
	public JSONObjectTool(String json) throws JSONException {
		super(json);
	}

	public String getString(String name, String defaultValue) {
		return optString(name, defaultValue);
	}

	public int getInt(String name, int defaultValue) {
		return optInt(name, defaultValue);
	}

	public JSONObjectTool getJSONObjectTool(String name) throws JSONException {
		return new JSONObjectTool(getJSONObject(name).toString());
	}
}
