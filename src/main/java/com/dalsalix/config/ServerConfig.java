/*
 * Holds constant addresses the camera setup uses: four alarm-server IPv4 addresses and the public
 * NTP pool host.
 */
package com.dalsalix.config;

public class ServerConfig {
	public static final String CAMERA_ALARM_ADDRESS = "203.0.113.1"; 		     //设备报警服务器地址
	public static final String CAMERA_OLD_ALARM_ADDRESS = "203.0.113.2";
	public static final String CAMERA_ALARM_ADDRESS_122 = "203.0.113.3";
	public static final String CAMERA_ALARM_ADDRESS_THERE = "203.0.113.4";


	public static final String NTP_SERVER = "pool.ntp.org";   	//设备连接的NTP服务器
}
