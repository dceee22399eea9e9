package com.dalsalix.config;

/**
 * Device-side constants.
 */
public class DeviceConst {

    /**
     * Characters a camera UID may hold (the input field upper-cases them).
     */
    public static final String UID_DIGITS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * Function flags assumed until the device reports its own: one byte a feature, '1' when
     * supported (index 1 pan/tilt, 2 listen and talk, 3 presets, 4 zoom).
     */
    public static final byte[] DEFAULT_DEVICE_FUNCTION = {'0', '0', '1', '0', '0', '0', '0', '0'};

    /**
     * Time zones the device accepts, in the order of R.array.device_timezone_new:
     * {district id sent to the device, GMT offset, "1" when the zone has daylight saving time}.
     */
    public static final String[][] TimeZoneField = {
            {"Etc/GMT+12", "-12:00", "0"},
            {"Pacific/Midway", "-11:00", "0"},
            {"Pacific/Honolulu", "-10:00", "0"},
            {"America/Anchorage", "-09:00", "1"},
            {"America/Los_Angeles", "-08:00", "1"},
            {"America/Denver", "-07:00", "1"},
            {"America/Chicago", "-06:00", "1"},
            {"America/New_York", "-05:00", "1"},
            {"America/Halifax", "-04:00", "1"},
            {"America/St_Johns", "-03:30", "1"},
            {"America/Sao_Paulo", "-03:00", "0"},
            {"Atlantic/South_Georgia", "-02:00", "0"},
            {"Atlantic/Azores", "-01:00", "1"},
            {"Europe/London", "+00:00", "1"},
            {"Europe/Berlin", "+01:00", "1"},
            {"Europe/Athens", "+02:00", "1"},
            {"Africa/Cairo", "+02:00", "1"},
            {"Europe/Moscow", "+03:00", "0"},
            {"Asia/Riyadh", "+03:00", "0"},
            {"Asia/Tehran", "+03:30", "0"},
            {"Asia/Dubai", "+04:00", "0"},
            {"Asia/Kabul", "+04:30", "0"},
            {"Asia/Karachi", "+05:00", "0"},
            {"Asia/Kolkata", "+05:30", "0"},
            {"Asia/Kathmandu", "+05:45", "0"},
            {"Asia/Dhaka", "+06:00", "0"},
            {"Asia/Yangon", "+06:30", "0"},
            {"Asia/Bangkok", "+07:00", "0"},
            {"Asia/Shanghai", "+08:00", "0"},
            {"Asia/Tokyo", "+09:00", "0"},
            {"Australia/Adelaide", "+09:30", "1"},
            {"Australia/Sydney", "+10:00", "1"},
            {"Pacific/Guadalcanal", "+11:00", "0"},
            {"Pacific/Auckland", "+12:00", "1"},
            {"Pacific/Tongatapu", "+13:00", "0"},
    };
}
