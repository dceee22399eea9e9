/*
 * Second registry with the same operations as P2PDeviceManager, but with its own map and
 * "tempDevice_<uid>" keys, so a uid can be held here independently of the main registry.
 */
package com.dalsalix.manage;

import com.dalsalix.bean.device.IP2PDevice;

import java.util.concurrent.ConcurrentHashMap;

public class P2PTempDeviceManager {

	public static ConcurrentHashMap<String, IP2PDevice> sDeviceDic = new ConcurrentHashMap<>();
	
	
	
	public  static void  insertDevice(IP2PDevice device){
		String key = String.format("%s_%s", getKeyPre(),device.getUid());
		// An existing entry wins; removeDevice must run before a new device with that uid can be
		// stored.
		sDeviceDic.putIfAbsent(key, device);
	}
	
	public static void removeDevice(String uid){
		String key = String.format("%s_%s", getKeyPre(),uid);
		if (sDeviceDic.containsKey(key)) {
			sDeviceDic.remove(key);
		}
	}
	
	public static void clear(){
		sDeviceDic.clear();
	}
	
	public static IP2PDevice getDeviceByUid(String uid){
		String key = String.format("%s_%s", getKeyPre(),uid);
		if (sDeviceDic.containsKey(key)) {
			return  sDeviceDic.get(key);
		}
		return null;
	}
	
	public static IP2PDevice[] getAllP2PDevice() {
		return sDeviceDic.values().toArray(new IP2PDevice[0]);
	}
	
	private static String getKeyPre() {
		return "tempDevice";
	}
}
