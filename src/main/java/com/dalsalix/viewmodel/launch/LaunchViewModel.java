/*
 * Fetches the app's remote config and remote notifications through the app config repository and
 * saves them in the local database. getCloudConfig keeps one config row: it updates the first
 * stored row or inserts a new one. getRemoteNotify wipes the notification table on both success
 * and failure, then saves each non-null notification from the response. While doing so it sets a
 * flag when any notification asks for the first splash and is available. isShowRemoteWebviewSplash
 * reads that flag, so it only gives a useful answer after getRemoteNotify's success callback has
 * run.
 */
package com.dalsalix.viewmodel.launch;

import com.tutk.IOTC.L;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.gen.RemoteNotifyEntityDao;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.repository.local.greendao.Entity.AppRemoteConfigEntity;
import com.dalsalix.model.repository.local.greendao.Entity.RemoteNotifyEntity;
import com.dalsalix.model.response.GetAppRemoteConfigResponse;
import com.dalsalix.model.response.GetRemoteNotifyResponse;
import com.dalsalix.viewmodel.base.BaseViewModel;

import java.util.List;

public class LaunchViewModel extends BaseViewModel {

    private static final String TAG = "LaunchViewModel";
    /**
     * Only ever set to true, inside getRemoteNotify's success callback; nothing here clears it, so
     * it stays true for the life of this instance.
     */
    private boolean showRemoteWebviewSplash = false;

    public void getCloudConfig() {
        RepositoryFactory.getRepositoryFactory().getAppConfigRepository().getAppRemoteConfig(new HttpRequestCallBack<GetAppRemoteConfigResponse>() {
            @Override
            public void onSuccess(GetAppRemoteConfigResponse result) {
                L.d(TAG, "getAppRemoteConfig success");
                // Only the first stored row is used, so the table acts as a single config record;
                // on a first run the list is empty and the else branch inserts one.
                List<AppRemoteConfigEntity> appRemoteCfg = DaoUtilsStore.getInstance().getAppRemoteConfigEntityDaoUtils().queryAll();
                if (!appRemoteCfg.isEmpty()) {
                    AppRemoteConfigEntity entity = appRemoteCfg.get(0);
                    // Only the customer service and rewards fields are copied; any other columns
                    // in the stored row keep their old values.
                    entity.setCUSTOMSERVICE(result.getCUSTOMSERVICE());
                    entity.setEnableRewards(result.getEnableRewards());
                    DaoUtilsStore.getInstance().getAppRemoteConfigEntityDaoUtils().update(entity);
                } else {
                    AppRemoteConfigEntity appRemoteConfigEntity = new AppRemoteConfigEntity();
                    appRemoteConfigEntity.setCUSTOMSERVICE(result.getCUSTOMSERVICE());
                    appRemoteConfigEntity.setEnableRewards(result.getEnableRewards());
                    DaoUtilsStore.getInstance().getAppRemoteConfigEntityDaoUtils().insert(appRemoteConfigEntity);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                L.d(TAG, "getAppRemoteConfig failed");

            }
        });
    }


    public void getRemoteNotify() {
        RepositoryFactory.getRepositoryFactory().getAppConfigRepository().getRemoteNotify(new HttpRequestCallBack<GetRemoteNotifyResponse[]>() {
            @Override
            public void onSuccess(GetRemoteNotifyResponse[] result) {
                // The table is cleared before the loop, so a null or empty response leaves no
                // notifications stored at all.
                DaoUtilsStore.getInstance().getRemoteNotifyEntityDaoUtils().deleteAll();
                L.d(TAG, "getRemoteNotify success");
                if (null != result && result.length != 0) {
                    for (GetRemoteNotifyResponse response : result) {
                        if (null == response) {
                            continue;
                        }
                        // For example, an entry with firstSplash 1 that is not available does not
                        // set the flag, but saving it still goes ahead below.
                        if (response.getFirstSplash() == 1 && response.isAvailable()) {
                            showRemoteWebviewSplash = true;
                        }
                        // Because the table was just emptied, this lookup only finds a row
                        // inserted earlier in this same loop, which happens when two entries share
                        // a notifyId; the later entry then overwrites the earlier one.
                        RemoteNotifyEntity remoteNotifyEntity = (RemoteNotifyEntity) DaoUtilsStore.getInstance().getRemoteNotifyEntityDaoUtils().queryUniqueByQueryBuilder(RemoteNotifyEntityDao.Properties.NotifyId.eq(response.getNotifyId()));
                        if (null == remoteNotifyEntity) {
                            remoteNotifyEntity = new RemoteNotifyEntity();
                        }
                        remoteNotifyEntity.setAppendUserInfo(response.getAppendUserInfo());
                        remoteNotifyEntity.setAudience(response.getAudience());
                        remoteNotifyEntity.setCancelable(response.getCancelable());
                        remoteNotifyEntity.setFromTime(response.getFromTime());
                        remoteNotifyEntity.setToTime(response.getToTime());
                        remoteNotifyEntity.setMaxRepeatTimes(response.getMaxRepeatTimes());
                        remoteNotifyEntity.setUrl(response.getUrl());
                        remoteNotifyEntity.setRepeatInterval(response.getRepeatInterval());
                        remoteNotifyEntity.setNotifyId(response.getNotifyId());
                        remoteNotifyEntity.setState(response.getState());
                        remoteNotifyEntity.setRegion(response.getRegion());
                        remoteNotifyEntity.setOs(response.getOs());
                        remoteNotifyEntity.setFirstSplash(response.getFirstSplash());
                        // A row with a null or zero id has not been saved yet, so it is inserted;
                        // a row found by the lookup above already has an id and is updated.
                        if (null == remoteNotifyEntity.getId() || remoteNotifyEntity.getId() == 0) {
                            DaoUtilsStore.getInstance().getRemoteNotifyEntityDaoUtils().insert(remoteNotifyEntity);
                        } else {
                            DaoUtilsStore.getInstance().getRemoteNotifyEntityDaoUtils().update(remoteNotifyEntity);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                L.d(TAG, "getRemoteNotify failed");
                // Clearing on failure means notifications from an earlier fetch are not kept when
                // the request fails.
                DaoUtilsStore.getInstance().getRemoteNotifyEntityDaoUtils().deleteAll();
            }
        });

    }


    public boolean isShowRemoteWebviewSplash() {
        return showRemoteWebviewSplash;
    }
}
