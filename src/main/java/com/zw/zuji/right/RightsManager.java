/*
 * Fetches the user's feature permissions from the server and caches them in a static map that
 * every instance and the static getRight share. In that map 0 means allowed and any other value
 * means denied. Unless the build is free, getRight reports false for a key until a refresh or
 * setRight has stored 0 for it.
 */
package com.zw.zuji.right;

import android.content.Context;

import com.lf.controler.tools.JSONObjectTool;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.NetLoader;
import com.zw.zuji.Config;
import com.zw.zuji.Consts;

import java.util.HashMap;

public class RightsManager extends NetLoader {

    /**
     * Static, so results fetched by one instance are visible to all callers.
     */
    public static HashMap<String, Integer> mRights = new HashMap<String, Integer>();
    
    public static final String key_send_wechat = "send_wechat";
    public static final String key_share_plug = "share_plug";
    public static final String key_send_sms = "send_sms";
    
    public RightsManager(Context context) {
        super(context);
    }

    /**
     * Passes user_id to refresh. The reply arrives later in parse, which fills mRights.
     */
    public void refreshRight(String userId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        refresh(params);
    }
    @Override
    public DownloadCheckTask initDownloadTask() {
        DownloadCheckTask task = new DownloadCheckTask();
        task.mIsSimple = true;
        task.mUrl = Consts.HOST + "/track/userPowerGet.json";
        return task;
    }
    @Override
    public String parse(String json, Object... args) {
        try {
            JSONObjectTool object = new JSONObjectTool(json);
            JSONObjectTool data = object.getJSONObjectTool("data");
            // A missing status field defaults to 1, meaning denied. For example, data without
            // sms_status stores send_sms=1, so getRight returns false for it.
            mRights.put(key_send_sms, data.getInt("sms_status", 1));
            mRights.put(key_send_wechat, data.getInt("wxqq_status", 1));
            mRights.put(key_share_plug, data.getInt("satellite_status", 1));
            return "OK";
        } catch (Exception e) {
            return e.toString();
        }
    }

    public static boolean getRight(Context context,String right) {
        // In a free configuration every right is granted, whatever is cached.
        if(Config.isFree(context))
            return true;
        return mRights.get(right) != null && mRights.get(right) == 0;
    }
    
    /**
     * Only changes the local cache; nothing is sent to the server, and the next refresh overwrites
     * it.
     */
    public static void setRight(Context context, String right, boolean isPermission) {
    	 if(isPermission)
    		 mRights.put(right, 0);
         else
        	 mRights.put(right, 1);
    }
}
