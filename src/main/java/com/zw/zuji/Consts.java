/*
 * Builds preconfigured request descriptors for the tracking backend. Each static factory creates a
 * fresh DownloadCheckTask, marks it simple, joins HOST with one endpoint path and declares which
 * parameters the request must carry. Because every call returns a new task, callers can add their
 * own post values without affecting other requests. Apart from the update, auto-login and
 * SMS-status factories, which also fill in values, the factories only name their required
 * parameters and leave the values to the caller; the config and news factories name none.
 */
package com.zw.zuji;

import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

import com.lf.controler.tools.DeviceData;
import com.lf.controler.tools.download.DownloadCheckTask;
import com.mobi.tool.R;

public class Consts {
	/**
	 * Every endpoint below, and the loaders that build their own URLs, are prefixed with HOST.
	 * Changing it redirects all of them, and each path must start with "/".
	 */
	public static final String HOST = "http://www.tracker-backend.example";
	public static final String URL_UPDATE = "/money/moneyGetApk.json";
	public static final String URL_CONFIG = "/AppConfig/zuji_template_plus/config";
	public static final String URL_AUTO_LOGIN = "/track/userLogin.json";
	public static final String URL_LOAD_LOACATION = "/track/userGetLocation.json";
	public static final String URL_TRACKED = "/track/userGetByTracking.json";
	public static final String URL_TRACKED_2 = "/track/traceRelationshipsGet.json";
	public static final String URL_RELATION = "/track/traceRelationships.json";
	public static final String URL_UPLOAD_LOCATION = "/track/userLocationUpload.json";
	public static final String URL_UPDATE_TRACKED_NICK = "/track/updateBytrackingNick.json";
	public static final String URL_VERFICATION = "/track/obtainGet.json";
	public static final String URL_LOCATION_SMS = "/track/sendMessage.json";
	public static final String URL_LOGIN_BY_PHONE = "/track/userLoginByPhone.json";
	public static final String URL_LOAD_LOCATION_SMS = "/track/sendRecordList.json";
	public static final String URL_UPDATE_LOCATION_SMS = "/track/updateSendRecordStatus.json";
	public static final String URL_ADD_TRACKED = "/track/traceRelationshipsAdd.json";
	public static final String URL_ALL_NEWS = "/track/getAllNews.json";
	

	
	/**
	 * Adds a fixed id of "4" and also marks it required, so the update check needs no input from
	 * the caller.
	 */
	public static DownloadCheckTask getUpdateDownloadTask() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_UPDATE;
		task.addParams("id", "4");
		task.addMustParams("id");
		return task;
	}
	
	public static DownloadCheckTask getConfigTask() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_CONFIG;
		return task;
	}
	
	/**
	 * Reads imei, imsi and mac through DeviceData and marks all three required, so the device can
	 * log in with no user input. It also sends the model, OS version, screen size, app key and app
	 * version. The context must be able to provide WINDOW_SERVICE and resolve both string
	 * resources.
	 */
	public static DownloadCheckTask getAutoLoginTask(Context context) {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_AUTO_LOGIN;

		task.addMustParams("imei");
		task.addMustParams("imsi");
		task.addMustParams("mac");
		task.addPostParams("imei", DeviceData.getImei(context));
		task.addPostParams("imsi", DeviceData.getImsi(context));
		task.addPostParams("mac", DeviceData.getMac(context));
		
		task.addPostParams("phone_type", Build.MODEL);
		task.addPostParams("phone_system", DeviceData.getOSUserVer());
		
		// The two sizes are joined with "*", so a 1080 by 1920 display is sent as "1080*1920".
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        task.addPostParams("distinguishability", "" + width + "*" + height);
        
        task.addPostParams("app_key", context.getString(R.string(context, "app_key")));
        task.addPostParams("app_version", context.getString(R.string(context, "product_version")));
		return task;
	}
	
	/**
	 * Loading a track needs the tracker, the tracked user and a start and end time. The caller
	 * supplies all four values.
	 */
	public static DownloadCheckTask getLoadLocationTask() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_LOAD_LOACATION;
		task.addMustParams("tracker_id");
		task.addMustParams("by_tracker_id");
		task.addMustParams("start_time");
		task.addMustParams("end_time");
		return task;
	}
	
	/**
	 * Lists the users tracked by tracker_id. getTrackedTask2 asks the relationship endpoint for
	 * the same key.
	 */
	public static DownloadCheckTask getTrackedTask() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_TRACKED;
		task.addMustParams("tracker_id");
		return task;
	}
	
	/**
	 * Unlike the other relation calls, this one identifies both sides by code instead of id and
	 * carries a status.
	 */
	public static DownloadCheckTask getBuildRelationTask() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_RELATION;
		task.addMustParams("tracker_code");
		task.addMustParams("by_tracker_code");
		task.addMustParams("status");
		return task;
	}
	
	/**
	 * An upload must include the user, both coordinates and an address.
	 */
	public static DownloadCheckTask getUpLoadLocationTask() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_UPLOAD_LOCATION;
		task.addMustParams("user_id");
		task.addMustParams("longitude");
		task.addMustParams("latitude");
		task.addMustParams("address");
		return task;
	}
	
	public static DownloadCheckTask getUpdateTrackedNickTask() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_UPDATE_TRACKED_NICK;
		task.addMustParams("tracker_id");
		task.addMustParams("by_tracker_id");
		task.addMustParams("nick");
		return task;
	}
	
	public static DownloadCheckTask getVerficationTask() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_VERFICATION;
		task.addMustParams("phone");
		return task;
	}
	
	public static DownloadCheckTask getLocationSmsTask() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_LOCATION_SMS;
		task.addMustParams("phone");
		task.addMustParams("user_id");
		return task;
	}
	
	public static DownloadCheckTask getLoginByPhoneTask() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_LOGIN_BY_PHONE;
		task.addMustParams("phone");
		task.addMustParams("user_id");
		return task;
	}
	
	public static DownloadCheckTask getLoadLocationSmsTask() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_LOAD_LOCATION_SMS;
		task.addMustParams("user_id");
		return task;
	}
	
	/**
	 * Status is preset to "2", the same number as MsgLocation.STATUS_SENDER_READED, and marked
	 * required. The caller only has to add sms_id unless it overrides the status.
	 */
	public static DownloadCheckTask getUpdateLocationSmsTask() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_UPDATE_LOCATION_SMS;
		task.addMustParams("sms_id");
		task.addMustParams("status");
		task.addPostParams("status", "2");
		return task;
	}
	
	/**
	 * A tracked person is added by the tracker's id together with a nickname and a phone number.
	 */
	public static DownloadCheckTask getAddTracked() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_ADD_TRACKED;
		task.addMustParams("tracker_id");
		task.addMustParams("nick");
		task.addMustParams("phone");
		return task;
	}
	
	public static DownloadCheckTask getTrackedTask2() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_TRACKED_2;
		task.addMustParams("tracker_id");
		return task;
	}
	
	/**
	 * Needs no parameters, so the task can be loaded as returned.
	 */
	public static DownloadCheckTask getNewsTask() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + URL_ALL_NEWS;
		return task;
	}
	
	//sendUrl
	public static DownloadCheckTask getSendUrlByNewsIdTask() {
		// The path is written inline rather than kept as a constant, so changing HOST still
		// applies to it.
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + "/track/getSendUrlByNewsId.json";
		task.addMustParams("user_id");
		task.addMustParams("news_id");
		task.addMustParams("by_send_id");
		return task;
	}

	/**
	 * Lists the send records between user_id and the target by_send_id.
	 */
	public static DownloadCheckTask getsendRecordListAllTask() {
		DownloadCheckTask task = new DownloadCheckTask();
		task.mIsSimple = true;
		task.mUrl = HOST + "/track/sendRecordListAll.json";
		task.addMustParams("user_id");
		task.addMustParams("by_send_id");
		return task;
	}
}
