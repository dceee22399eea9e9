/*
 * Static helpers that format and parse dates with SimpleDateFormat patterns and turn second counts
 * into clock-style durations. The two-argument format and parse methods do the work, and the
 * one-argument overloads pass the yyyy/MM/dd pattern. Every formatter is created per call, so no
 * formatter instance is shared between callers.
 */
package com.dalsalix.utils.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
	
	public static final String DATE_FORMAT_LONG = "yyyy/MM/dd HH:mm:ss";
	public static final String DATE_FORMAT_YYYY_MM_DD = "yyyy/MM/dd";
	public static final String DATE_FORMAT_MM_DD_HH_MM = "MM/dd HH:mm";
	public static final String DATE_FORMAT_HH_MM = "HH:mm";

	
	private static final int MINUTE_SECOND = 60;
	private static final int HOUR_SECOND = 60 * MINUTE_SECOND;

	public static String getDateToString(long time) {
		return getDateToString(time, DATE_FORMAT_YYYY_MM_DD);
	}

	public static String getDateToString(Date date) {
		return getDateToString(date, DATE_FORMAT_YYYY_MM_DD);
	}

	public static String getDateToString(long time, String format) {
		// A time of 0 is treated as unset and yields an empty string, not the epoch date.
		return time == 0 ? "" : getDateToString(new Date(time), format);
	}

	public static String getDateToString(Date date, String format) {
		return date == null ? "" : new SimpleDateFormat(format, Locale.ENGLISH)
				.format(date);
	}

	public static Date getDateFromString(String dateString) {
		return getDateFromString(dateString, DATE_FORMAT_YYYY_MM_DD);
	}

	/**
	 * Returns null both for null input and for text that does not match the pattern; the parse
	 * error is only printed.
	 */
	public static Date getDateFromString(String dateString, String format) {
		if (dateString == null) return null;
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				format, Locale.ENGLISH);
		Date date = null;
		try {
			date = dateFormat.parse(dateString);
		} catch (ParseException pe) {
			
			pe.printStackTrace();
		}
		return date;
	}
	/**
	 * Splits the count into hours, minutes and seconds, each padded to two digits. For example,
	 * 3725 gives hour 1, remainder 125, minute 2 and second 5, so "01:02:05". Hours of 100 or more
	 * print all their digits, and zero or negative input gives "00:00:00".
	 */
	public static String getTimeStrBySecond(int second){
		if (second<=0) {
			return "00:00:00";
		}
		String timeStr;
		int hour;
		int minute;
		int second1;
		hour=second/HOUR_SECOND;
		if (hour>0) {
			second=second-hour*HOUR_SECOND;
		}
		minute=second/MINUTE_SECOND;
		if (minute>0) {
			second=second-minute*MINUTE_SECOND;
		}
		second1=second;
		if (hour>=10) {
			timeStr=hour+"";
		}else{
			timeStr="0"+hour;
		}
		if(minute>=10){
			timeStr=timeStr+":"+minute;
		}else{
			timeStr=timeStr+":0"+minute;
		}
		if(second1>=10){
			timeStr=timeStr+":"+second1;
		}else{
			timeStr=timeStr+":0"+second1;
		}
		return timeStr;
	}
	public static String getShortTimeStrBySecond(int second){
		if (second<=0) {
			return "00:00";
		}
		String timeStr;
		int hour;
		int minute;
		int second1;
		hour=second/HOUR_SECOND;
		if (hour>0) {
			second=second-hour*HOUR_SECOND;
		}
		minute=second/MINUTE_SECOND;
		if (minute>0) {
			second=second-minute*MINUTE_SECOND;
		}
		second1=second;
		// Without hours the result drops to minutes and seconds, so 125 gives "02:05"; from 3600
		// on the output matches getTimeStrBySecond.
		if(hour==0){
			if(minute>=10){
				timeStr=minute+"";
			}else{
				timeStr="0"+minute;
			}
			if(second1>=10){
				timeStr=timeStr+":"+second1;
			}else{
				timeStr=timeStr+":0"+second1;
			}
		}else{
			if (hour>=10) {
				timeStr=hour+"";
			}else{
				timeStr="0"+hour;
			}
			if(minute>=10){
				timeStr=timeStr+":"+minute;
			}else{
				timeStr=timeStr+":0"+minute;
			}
			if(second1>=10){
				timeStr=timeStr+":"+second1;
			}else{
				timeStr=timeStr+":0"+second1;
			}
		}
		return timeStr;
	}
	
	
	public static String getDateStrByMs(long time) {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.setTimeInMillis(time);
		Date date = calendar.getTime();
		SimpleDateFormat format = new SimpleDateFormat(
				DATE_FORMAT_LONG);
		// The first ten characters of the yyyy/MM/dd HH:mm:ss output are the yyyy/MM/dd part.
		// Unlike getDateToString, these formatters use the default locale.
		return format.format(date).substring(0, 10);
	}
	public static String getDateTimeStrByMs(long time) {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.setTimeInMillis(time);
		Date date = calendar.getTime();
		SimpleDateFormat format = new SimpleDateFormat(
				DATE_FORMAT_LONG);
		return format.format(date);
	}
	/**
	 * Uses a month-first MM/dd/yyyy HH:mm pattern without seconds.
	 */
	public static String getDateTimeStrByMs2(long time) {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.setTimeInMillis(time);
		Date date = calendar.getTime();
		SimpleDateFormat format = new SimpleDateFormat(
				"MM/dd/yyyy HH:mm");
		return format.format(date);
	}
	
	
	public static Calendar getCalendarByMs(long time) {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.setTimeInMillis(time);
		return calendar;
	}

}
