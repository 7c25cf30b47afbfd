/*
 * Parses one location-SMS record from JSON into the inherited MyLocation fields. The status
 * decides which timestamp is used and whether coordinates are read.
 */
package com.zw.zuji.location;

import com.baidu.mapapi.model.LatLng;
import com.lf.controler.tools.JSONObjectTool;

public class MsgLocation extends MyLocation{
	public static final int STATUS_RECEIVER_READED =0;
	public static final int STATUS_RECEIVER_UNREAD =1;
	public static final int STATUS_SENDER_READED =2;

	public String mSendTime;
	public String mReceiveTime;
	public int mStatus;
	@Override
	public Location fromJson(JSONObjectTool json) {
		try {
			mSendTime = json.getString("send_time");
			mReceiveTime = json.getString("receive_time", "");
			mStatus = json.getInt("status");
			mId = json.getString("sms_id");
			// While the receiver has not read the message there is no reply location yet. In that
			// case only the send time is used and the coordinates stay unset. For any other status
			// the receive time and the coordinates are read.
			if(mStatus!=STATUS_RECEIVER_UNREAD) {
				mTime = TimeFormatUtils.convertToDate(mReceiveTime);
				mEndTime = mTime;
				double lat = json.getDouble("latitude");
				double lng = json.getDouble("longitude");
				mLatLng = new LatLng(lat, lng);
				mAddress = json.getString("address");
				mLocationDescribe = json.getString("location_describe", "");
			} else {
				mTime = TimeFormatUtils.convertToDate(mSendTime);
				mEndTime = mTime;
			}
		} catch(Exception ignored) {
			return null;
		}
		return this;
	}
}
