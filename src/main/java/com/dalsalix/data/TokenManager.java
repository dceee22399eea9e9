/*
 * Caches the FCM token and the JG register id in static fields that are backed by the dictionary
 * store. Each getter reads the store only while its field is null, and each setter updates both
 * the field and the store so that later getters agree with what was persisted.
 */
package com.dalsalix.data;

import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.utils.app.AppUtils;

public class TokenManager {

    private static String fcmToken;
    private static String jgRegisterId;

    public static String getFcmToken() {
        // If the store returns null, the field stays null and the store is queried again on the
        // next call.
        if (fcmToken == null) {
            fcmToken = DaoUtilsStore.getInstance().getDictEntityDaoUtils().getFcmToken();
        }
        return fcmToken;
    }

    public static void setFcmToken(String fcmToken) {
        TokenManager.fcmToken = fcmToken;
        DaoUtilsStore.getInstance().getDictEntityDaoUtils().setFcmToken(fcmToken);
    }

    public static String getJgRegisterId() {
        if (jgRegisterId == null) {
            jgRegisterId = DaoUtilsStore.getInstance().getDictEntityDaoUtils().getJgRegisterId();
        }
        return jgRegisterId;
    }

    public static void setJgRegisterId(String jgRegisterId) {
        TokenManager.jgRegisterId = jgRegisterId;
        DaoUtilsStore.getInstance().getDictEntityDaoUtils().setJgRegisterId(jgRegisterId);
    }


    public final static String company() {
        return AppUtils.getXinggeCompanyName();
    }
}
