/*
 * Abstract base for a located record, holding an id, start and end times, coordinates and address
 * text. Each subclass builds its instances from a JSON record.
 */
package com.zw.zuji.location;

import com.baidu.mapapi.model.LatLng;
import com.lf.controler.tools.JSONObjectTool;

import java.util.Date;

public abstract class Location {
	public String mId;
	public Date mTime;
	public Date mEndTime;
	public LatLng mLatLng;
	public String mAddress;
	public String mLocationDescribe;

	public abstract Location fromJson(JSONObjectTool json);
}
