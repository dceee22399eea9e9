/*
 * Stores typed per-device and per-phone settings as string rows in one table, keyed by a uid and a
 * key name. Each getter looks up the row for its uid and key and parses the text into the wanted
 * type, returning a default or null when no row exists. Each setter reads the same row, updates it
 * only when the stored text differs, and otherwise inserts a new row. Phone-wide values use the
 * fixed uid "phone" instead of a device uid.
 */
package com.dalsalix.model.repository.local.greendao;

import android.text.TextUtils;

import com.dalsalix.model.gen.DictEntityDao;
import com.dalsalix.model.repository.local.greendao.Entity.DictEntity;

import org.greenrobot.greendao.AbstractDao;

public class DictEntityDaoUtils extends CommonDaoUtils<DictEntity> {

	/**
	 * Key names are stored verbatim in the key column, so renaming one leaves rows already written
	 * under the old name unreachable.
	 */
	public static String KEY_DEVICE_RESOLUTION = "DEVICE_RESOLUTION";
	public static String KEY_DEVICE_PUSH_STATE = "DEVICE_PUSH_STATE";
	public static String KEY_DEVICE_VIDEO_RATIO = "DEVICE_VIDEO_RATIO";
	public static String KEY_DEVICE_VIDEO_RATIO2 = "DEVICE_VIDEO_RATIO2";
	public static String KEY_DEVICE_SECOND_STREAM = "KEY_DEVICE_SECOND_STREAM";
	public static String KEY_DEVICE_FUNCTION = "DEVICE_FUNCTION";//设备功能
	public static String KEY_DEVICE_LIGHTON_SCHEDULE = "DEVICE_LIGHTON_SCHEDULE_";//夜视灯自动开启时间段
	public static String KEY_DEVICE_GUARD_SCHEDULE = "DEVICE_GUARD_SCHEDULE_";

	public static String KEY_USER_PRIVATE_KEY = "TWS_ACCOUNT_KEY_";
	public static String KEY_DEVICE_SERVER_DATA = "DEVICE_SERVER_DATA";// 设备通知服务器的数据
	public static String KEY_DEVICE_SHARE_FROM_CLOUD_KEY = "TWS_SHARE_CAMERA_KEY_IV_";//分享的设备key
	public static String KEY_APP_CONFIG = "APP_CONFIG";//app配置key


	public static String KEY_PHONE_JG_REGISTERID = "PHONE_JG_REGISTERID";//手机推送注册ID
	public static String KEY_PHONE_FCM_TOKEN = "PHONE_FCM_TOKEN";//手机推送注册token

	public DictEntityDaoUtils(AbstractDao<DictEntity, Long> dao) {
		super(DictEntity.class, dao);
	}

	/**
	 * A missing row gives false. Boolean.parseBoolean returns true only for "true" in any letter
	 * case, so a null or any other stored text also gives false.
	 */
	public Boolean getHasSecondStream(String uid) {
		String key = KEY_DEVICE_SECOND_STREAM;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(uid),
				DictEntityDao.Properties.Key.eq(key)
		);

		Boolean result = false;
		if(entity != null){
			String strValue = entity.getValue();
			result = Boolean.parseBoolean(strValue);
		}

		return result;
	}

	public void setHasSecondStream(String uid,Boolean hasSecondStream){
		String key = KEY_DEVICE_SECOND_STREAM;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(uid),
				DictEntityDao.Properties.Key.eq(key)
		);

		// Writing only on change skips the update when the stored text already matches, e.g.
		// Boolean.TRUE against "true". A null hasSecondStream throws NullPointerException when a
		// row already exists.
		if(entity != null){
			if(!hasSecondStream.toString().equals(entity.getValue())){
				entity.setValue(hasSecondStream+"");
				update(entity);
			}
		}else{
			entity = new DictEntity();
			entity.setKey(key);
			entity.setUid(uid);
			entity.setValue(hasSecondStream+"");
			insert(entity);
		}
	}

	/**
	 * Returns null when no row exists; stored text that is not a number makes Float.parseFloat
	 * throw NumberFormatException.
	 */
	public Float getVideoRatio(String uid) {
		String key = KEY_DEVICE_VIDEO_RATIO;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(uid),
				DictEntityDao.Properties.Key.eq(key)
		);

		Float result = null;
		if(entity != null){
			String strValue = entity.getValue();
			result = Float.parseFloat(strValue);
		}

		return result;
	}
	public void setVideoRatio(String uid,Float videoRatio){
		String key = KEY_DEVICE_VIDEO_RATIO;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(uid),
				DictEntityDao.Properties.Key.eq(key)
		);

		if(entity != null){
			// Compares the Float.toString output with the stored text, so a row holding "1.5" is
			// not rewritten on a later call with 1.5f.
			if(!videoRatio.toString().equals(entity.getValue())){
				entity.setValue(videoRatio+"");
				update(entity);
			}
		}else{
			entity = new DictEntity();
			entity.setKey(key);
			entity.setUid(uid);
			entity.setValue(videoRatio+"");
			insert(entity);
		}
	}

	/**
	 * Same scheme as getVideoRatio under a separate key, so two ratios can be kept for each
	 * device.
	 */
	public Float getVideoRatio2(String uid) {
		String key = KEY_DEVICE_VIDEO_RATIO2;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(uid),
				DictEntityDao.Properties.Key.eq(key)
		);

		Float result = null;
		if(entity != null){
			String strValue = entity.getValue();
			result = Float.parseFloat(strValue);
		}

		return result;
	}
	public void setVideoRatio2(String uid,Float videoRatio){
		String key = KEY_DEVICE_VIDEO_RATIO2;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(uid),
				DictEntityDao.Properties.Key.eq(key)
		);

		if(entity != null){
			if(!videoRatio.toString().equals(entity.getValue())){
				entity.setValue(videoRatio+"");
				update(entity);
			}
		}else{
			entity = new DictEntity();
			entity.setKey(key);
			entity.setUid(uid);
			entity.setValue(videoRatio+"");
			insert(entity);
		}
	}

	/**
	 * Turns the stored digit string back into bytes of the same length. Each '1' becomes 49, the
	 * code of the character '1', and every other character stays 0; for example "101" gives {49,
	 * 0, 49}. A missing row or empty text gives null.
	 */
	public byte[] getDeviceFunction(String uid) {
		String key = KEY_DEVICE_FUNCTION;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(uid),
				DictEntityDao.Properties.Key.eq(key)
		);

		byte[] result = null;
		if(entity != null && !TextUtils.isEmpty(entity.getValue())){
			result = new byte[entity.getValue().length()];
			for (int i = 0; i < entity.getValue().length(); i++) {
				if (entity.getValue().charAt(i) == '1') {
					result[i] = 49;
				}
			}
		}
		return result;
	}
	/**
	 * Encodes each byte as '1' when it equals 49 and as '0' otherwise. So {49, 2, 49} is stored as
	 * "101" and read back as {49, 0, 49}. An empty array stores "", which getDeviceFunction reads
	 * as null.
	 */
	public void setDeviceFunction(String uid,byte[] function){
		String key = KEY_DEVICE_FUNCTION;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(uid),
				DictEntityDao.Properties.Key.eq(key)
		);

		String strFunction = "";
		for (int i = 0; i < function.length; i++) {
			if (function[i] == 49) {
				strFunction += "1";
			} else {
				strFunction += "0";
			}
		}
		if(entity != null){
			if(!strFunction.equals(entity.getValue())){
				entity.setValue(strFunction);
				update(entity);
			}
		}else{
			entity = new DictEntity();
			entity.setUid(uid);
			entity.setValue(strFunction);
			entity.setKey(key);
			insert(entity);
		}
	}

	/**
	 * Returns the stored text unchanged, or null when no row exists.
	 */
	public String getPushServerData(String uid){
		String key = KEY_DEVICE_SERVER_DATA;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(uid),
				DictEntityDao.Properties.Key.eq(key)
		);

		String result = null;
		if(entity != null){
			result = entity.getValue();
		}
		return result;
	}
	public void setPushServerData(String uid,String pushServerData){
		String key = KEY_DEVICE_SERVER_DATA;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(uid),
				DictEntityDao.Properties.Key.eq(key)
		);

		if(entity != null){
			if(!pushServerData.equals(entity.getValue())){
				entity.setValue(pushServerData);
				update(entity);
			}
		}else{
			entity = new DictEntity();
			entity.setUid(uid);
			entity.setValue(pushServerData);
			entity.setKey(key);
			insert(entity);
		}
	}

	/**
	 * Returns null when no row exists; Integer.parseInt throws NumberFormatException when the
	 * stored text is not an integer.
	 */
	public Integer getLocalPushState(String uid){
		String key = KEY_DEVICE_PUSH_STATE;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(uid),
				DictEntityDao.Properties.Key.eq(key)
		);

		Integer result = null;
		if(entity != null){
			result = Integer.parseInt(entity.getValue());
		}
		return result;
	}
	public void setLocalPushState(String uid,Integer state){
		String key = KEY_DEVICE_PUSH_STATE;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(uid),
				DictEntityDao.Properties.Key.eq(key)
		);
		if(entity != null){
			if(!state.toString().equals(entity.getValue())){
				entity.setValue(state.toString());
				update(entity);
			}

		}else{
			entity = new DictEntity();
			entity.setUid(uid);
			entity.setValue(state.toString());
			entity.setKey(key);
			insert(entity);
		}
	}

	/**
	 * Phone-wide value stored under uid "phone", so the token is one row shared by the whole app
	 * rather than one per device.
	 */
	public String getFcmToken(){
		String key = KEY_PHONE_FCM_TOKEN;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq("phone"),
				DictEntityDao.Properties.Key.eq(key)
		);

		String result = null;
		if(entity != null){
			result = entity.getValue();
		}
		return result;
	}
	public void setFcmToken(String fcmToken){
		String key = KEY_PHONE_FCM_TOKEN;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq("phone"),
				DictEntityDao.Properties.Key.eq(key)
		);
		if(entity != null){
			// A null fcmToken throws NullPointerException when a row already exists.
			if(!fcmToken.equals(entity.getValue())){
				entity.setValue(fcmToken);
				update(entity);
			}

		}else{
			entity = new DictEntity();
			entity.setUid("phone");
			entity.setValue(fcmToken);
			entity.setKey(key);
			insert(entity);
		}
	}


	/**
	 * Same "phone"-scoped row scheme as getFcmToken, under its own key.
	 */
	public String getJgRegisterId(){
		String key = KEY_PHONE_JG_REGISTERID;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq("phone"),
				DictEntityDao.Properties.Key.eq(key)
		);

		String result = null;
		if(entity != null){
			result = entity.getValue();
		}
		return result;
	}
	public void setJgRegisterId(String registerId){
		String key = KEY_PHONE_JG_REGISTERID;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq("phone"),
				DictEntityDao.Properties.Key.eq(key)
		);
		if(entity != null){
			if(!registerId.equals(entity.getValue())){
				entity.setValue(registerId);
				update(entity);
			}

		}else{
			entity = new DictEntity();
			entity.setUid("phone");
			entity.setValue(registerId);
			entity.setKey(key);
			insert(entity);
		}
	}


	/**
	 * Per-device value stored under the device uid; returns null when none is stored.
	 */
	public String getShareDeviceCloudKey(String uid){
		String key = KEY_DEVICE_SHARE_FROM_CLOUD_KEY;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(uid),
				DictEntityDao.Properties.Key.eq(key)
		);

		String result = null;
		if(entity != null){
			result = entity.getValue();
		}
		return result;
	}
	public void setShareDeviceCloudKey(String uid,String cloudKey){
		String key = KEY_DEVICE_SHARE_FROM_CLOUD_KEY;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(uid),
				DictEntityDao.Properties.Key.eq(key)
		);
		if(entity != null){
			if(!cloudKey.equals(entity.getValue())){
				entity.setValue(cloudKey);
				update(entity);
			}

		}else{
			entity = new DictEntity();
			entity.setUid(uid);
			entity.setValue(cloudKey);
			entity.setKey(key);
			insert(entity);
		}
	}

	/**
	 * The uid condition uses userId.toUpperCase(), so this finds only rows whose uid is stored in
	 * upper case; a null userId throws NullPointerException.
	 */
	public String getUserpPrivateKey(String userId){
		String key = KEY_USER_PRIVATE_KEY;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(userId.toUpperCase()),
				DictEntityDao.Properties.Key.eq(key)
		);

		String result = null;
		if(entity != null){
			result = entity.getValue();
		}
		return result;
	}
	/**
	 * Both the lookup and the inserted row use userId exactly as passed, with no change of case.
	 */
	public void setUserPrivateKey(String userId,String privateKey){
		String key = KEY_USER_PRIVATE_KEY;
		DictEntity entity = queryUniqueByQueryBuilder(
				DictEntityDao.Properties.Uid.eq(userId),
				DictEntityDao.Properties.Key.eq(key)
		);
		if(entity != null){
			if(!privateKey.equals(entity.getValue())){
				entity.setValue(privateKey);
				update(entity);
			}
		}else{
			entity = new DictEntity();
			entity.setUid(userId);
			entity.setValue(privateKey);
			entity.setKey(key);
			insert(entity);
		}
	}
}
