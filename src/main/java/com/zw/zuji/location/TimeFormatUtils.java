/*
 * Turns the backend's timestamp text into a Date.
 */
package com.zw.zuji.location;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatUtils {
	/** The backend's times, "yyyy-MM-dd HH:mm:ss". */
	public static Date convertToDate(String time) throws ParseException {
		// A new formatter is made on each call and uses the default time zone. Empty text, or text
		// not starting in this pattern such as "yesterday", throws ParseException.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
	}
}
