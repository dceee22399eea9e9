/*
 * On the navigator activity's ON_CREATE, picks at most one stored remote notice and shows it as a
 * web dialog. Notices are loaded from the local database, sorted by descending id, and checked in
 * turn for availability, the current user's show count and the minimum repeat interval. The first
 * notice that passes has its read-status record for this user updated or created before the dialog
 * opens, so the next launch sees the new count and time.
 */
package com.dalsalix.view.activity.root;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.SPUtils;
import com.tutk.IOTC.L;
import com.dalsalix.data.CacheManager;
import com.dalsalix.model.gen.UserReadNotifyStatusEntityDao;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.repository.local.greendao.Entity.RemoteNotifyEntity;
import com.dalsalix.model.repository.local.greendao.Entity.UserReadNotifyStatusEntity;
import com.dalsalix.model.response.GetRemoteNotifyResponse;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RemoteNotifyObserve implements LifecycleObserver {
    private final static String TAG = "RemoteNotifyObserve";
    private NavigatorBindActivity activity;

    public RemoteNotifyObserve(NavigatorBindActivity navigatorBindActivity) {
        this.activity = navigatorBindActivity;
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // An empty result skips all the work below.
        List<RemoteNotifyEntity> notifyList = DaoUtilsStore.getInstance().getRemoteNotifyEntityDaoUtils().queryAll();
        L.d(TAG, "notifyList count:%d", notifyList.size());
        if (notifyList.size() > 0) {
            // Newest notify (highest id) first
            Collections.sort(notifyList, new Comparator<RemoteNotifyEntity>() {
                @Override
                public int compare(RemoteNotifyEntity o1, RemoteNotifyEntity o2) {
                    if (o1.getNotifyId() > o2.getNotifyId()) {
                        return -1;
                    } else if (o1.getNotifyId() < o2.getNotifyId()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });

            // Show only the first notify that is available and due for this user
            for (RemoteNotifyEntity notifyEntity : notifyList) {
                // Availability is judged on a response object copied from the stored entity.
                if (!GetRemoteNotifyResponse.copyFromEntity(notifyEntity).isAvailable()) {
                    L.d(TAG, "notify is not available");
                    continue;
                }
                long curTime = System.currentTimeMillis();
                // Read status is keyed by notice id plus the current user id, so each user keeps a
                // separate count for the same notice.
                UserReadNotifyStatusEntity userReadNotifyStatusEntity = DaoUtilsStore.getInstance().getUserReadNotifyStatusEntityDaoUtils()
                        .queryUniqueByQueryBuilder(UserReadNotifyStatusEntityDao.Properties.NotifyId.eq(notifyEntity.getNotifyId()),
                                UserReadNotifyStatusEntityDao.Properties.UserId.eq(CacheManager.getUserId()));
                if (userReadNotifyStatusEntity != null) {
                    // Once the count reaches maxRepeatTimes the notice is always skipped; for
                    // example, a maximum of 3 allows only the first three showings.
                    if (userReadNotifyStatusEntity.getCurRepeatTimes() >= notifyEntity.getMaxRepeatTimes()) {
                        L.d(TAG, "repeat times not match, ignore, cur:%d max:%d",
                                userReadNotifyStatusEntity.getCurRepeatTimes(), notifyEntity.getMaxRepeatTimes());
                        continue;
                    }

                    // repeatInterval is in seconds and is converted to milliseconds: an interval
                    // of 3600 gives minInterval 3,600,000, so a notice last shown 30 minutes ago
                    // (1,800,000 ms) is skipped.
                    long interval = curTime - userReadNotifyStatusEntity.getLastPresentTime();
                    long minInterval = notifyEntity.getRepeatInterval() * 1000;
                    if (interval < minInterval) {
                        L.d(TAG, "repeat interval not match, ignore, cur:%d min:%d", interval, minInterval);
                        continue;
                    }

                    // The count and time are written before the dialog opens, so a showing counts
                    // even if the user closes it at once.
                    userReadNotifyStatusEntity.setCurRepeatTimes(userReadNotifyStatusEntity.getCurRepeatTimes() + 1L);
                    userReadNotifyStatusEntity.setLastPresentTime(curTime);
                    DaoUtilsStore.getInstance().getUserReadNotifyStatusEntityDaoUtils().update(userReadNotifyStatusEntity);
                } else {
                    // A first showing for this user creates the record with count 1, so the repeat
                    // limits apply from the next launch on.
                    userReadNotifyStatusEntity = new UserReadNotifyStatusEntity();
                    userReadNotifyStatusEntity.setCurRepeatTimes(1L);
                    userReadNotifyStatusEntity.setLastPresentTime(curTime);
                    userReadNotifyStatusEntity.setNotifyId(notifyEntity.getNotifyId());
                    userReadNotifyStatusEntity.setUserId(CacheManager.getUserId());
                    DaoUtilsStore.getInstance().getUserReadNotifyStatusEntityDaoUtils().insert(userReadNotifyStatusEntity);
                }
                // A first-splash value of 1 also sets the IS_SHOW_GUIDE preference to true.
                if (notifyEntity.getFirstSplash() == 1) {
                    SPUtils.getInstance().put("IS_SHOW_GUIDE", true);
                }
                // The cancelable and append-user-info flags are stored as 1 for true, and any
                // other value means false.
                activity.getActivityHelper().showWebDialog(notifyEntity.getUrl(),
                        notifyEntity.getCancelable() == 1,
                        notifyEntity.getAppendUserInfo() == 1 ? true : false);
                // Stops after one notice so that at most one dialog opens each time the activity
                // is created.
                break;
            }
        }
    }
}
