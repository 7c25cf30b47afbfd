/*
 * Removes a tracking relationship between the logged-in user and a phone number through the
 * NetLoader framework. delete builds the post values and passes them to loadWithParams. parse
 * reads the server reply and expects the posted values as args[0]. On success it reloads the
 * tracked list through RelationManager.
 */
package com.zw.zuji.relation;

import android.content.Context;

import com.lf.app.App;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.lf.controler.tools.download.helper.LoadParam;
import com.lf.controler.tools.download.helper.NetLoader;
import com.zw.zuji.Consts;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

import java.util.HashMap;

import org.json.JSONObject;

public class DeleteTrackedLoader extends NetLoader {
	
	public DeleteTrackedLoader(Context context) {
		super(context);
	}
	
	@Override
	public DownloadCheckTask initDownloadTask() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = Consts.HOST + "/track/traceRelationshipsDel.json";
		task.addMustParams("tracker_id");
		task.addMustParams("by_send_id");
		return task;
	}
	
	public void delete(String phone){
		User user = UserManager.getInstance(App.mContext).getUser();
		// With no logged-in user or an empty id, nothing is sent.
		if(user == null || user.getId() == null || "".equals(user.getId())) {
			return ;
		}
		
		LoadParam param = new LoadParam();
		param.addPostParams("tracker_id", user.getId());
		// A null or empty phone also returns without a request. tracker_id is already set at this
		// point, but it is never sent.
		if (phone != null && !phone.isEmpty()) {
			param.addPostParams("by_send_id", phone);
		}else {
			return;
		}
		loadWithParams(null,param.getPostParams());
	}
	
	@Override
	public String parse(String json, Object... args) {
		try {
			JSONObject object = new JSONObject(json);
			String res = object.getString("status");
			if("ok".equals(res)) {
				// The list is reloaded only when the posted tracker_id equals the current user's
				// id. A reply that arrives after the user has changed therefore does not refresh
				// another user's list.
				if(args.length > 0) {
					HashMap<String, String> post=(HashMap<String, String>) args[0];
					String id = post.get("tracker_id");
					User user = UserManager.getInstance(getContext()).getUser();
					if(id != null && user != null && id.equals(user.getId())) {
						RelationManager.getInstance(getContext()).loadTrackeds();
					}
				}
				return "OK";
			} else {
				// Builds a failure string from the error and message fields. If either key is
				// missing, the exception text is returned from the catch block instead.
				return "error:" + object.getString("error") + 
						" message:" + object.getString("message");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return e.toString();
		}
	}
}
