/*
 * Plain JUnit tests of MsgLocation.fromJson on message records. They cover a status 0 record with
 * a receive time and coordinates, a status 2 record without location_describe, and a status 1
 * record with only a send time. They also cover records that lack a status or hold an unparseable
 * time, which must give null.
 */
package com.zw.zuji.location;

import static org.junit.Assert.*;

import com.lf.controler.tools.JSONObjectTool;

import java.util.GregorianCalendar;

import org.junit.Test;

public class MsgLocationTest {
	/**
	 * Parses the text with JSONObjectTool, which accepts the unquoted keys and single quotes used
	 * here, and returns what fromJson gives.
	 */
	private static Location read(String json) throws Exception {
		return new MsgLocation().fromJson(new JSONObjectTool(json));
	}

	@Test
	public void readRecordGivesTimePlaceAndAddress() throws Exception {
		// With status 0, the time comes from receive_time even though send_time is empty.
		Location location = read("{sms_id:'7',status:0,send_time:'',receive_time:'2026-12-01 10:05:00',"
				+ "latitude:39.9,longitude:116.4,address:'a',location_describe:'b'}");
		assertEquals("7", location.mId);
		// GregorianCalendar counts months from 0, so 11 is December; both sides use the default
		// time zone.
		assertEquals(new GregorianCalendar(2026, 11, 1, 10, 5).getTime(), location.mTime);
		// For this record the end time equals the start time.
		assertEquals(location.mTime, location.mEndTime);
		assertEquals(39.9, location.mLatLng.latitude, 0);
		assertEquals(116.4, location.mLatLng.longitude, 0);
		assertEquals("a", location.mAddress);
		assertEquals("b", location.mLocationDescribe);
	}

	@Test
	public void otherRecords() throws Exception {
		// When location_describe is absent it reads as an empty string, not null.
		assertEquals("", read("{sms_id:'7',status:2,send_time:'',receive_time:'2026-12-01 10:05:00',"
				+ "latitude:1,longitude:2,address:'a'}").mLocationDescribe);
		// A status 1 record takes its time from send_time and gets no coordinates.
		Location unread = read("{sms_id:'8',status:1,send_time:'2026-12-01 10:00:00'}");
		assertEquals(new GregorianCalendar(2026, 11, 1, 10, 0).getTime(), unread.mTime);
		assertNull(unread.mLatLng);
		// A record with no status, or with a send_time that fails to parse, gives null rather than
		// throwing.
		assertNull(read("{sms_id:'9',send_time:'2026-12-01 10:00:00'}"));
		assertNull(read("{sms_id:'9',status:1,send_time:'yesterday'}"));
	}
}
