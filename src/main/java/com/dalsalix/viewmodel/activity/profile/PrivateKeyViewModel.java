/*
 * Compares the private key hash reported by the cloud repository with the one KeyManager holds
 * locally, and publishes the result as one of three status codes. getCloudInfo fetches the cloud
 * info and passes its hash to checkPrivateKey, which sets privateKeyStatusLiveData; only after
 * that is Success posted on the inherited process state. The local key in hex is published once,
 * when the instance is created.
 */
package com.dalsalix.viewmodel.activity.profile;

import android.text.TextUtils;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.KeyManager;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.response.GetCameraCloudInfoResponseModel;
import com.dalsalix.viewmodel.base.BaseViewModel;

public class PrivateKeyViewModel extends BaseViewModel {

    /**
     * Codes published on privateKeyStatusLiveData: OK when nothing conflicts, LOCAL_LOSE when the
     * server has a hash but no local one exists, NOT_MATCH when both exist and differ.
     */
    public static final int PRIVATE_KEY_STATUS_OK = 0;
    public static final int PRIVATE_KEY_STATUS_LOCAL_LOSE = 1;
    public static final int PRIVATE_KEY_STATUS_NOT_MATCH = 2;

    /**
     * Read once from KeyManager at construction; this class never refreshes it.
     */
    private TwsMutableLiveData<String> privateKeyLiveData = new
            TwsMutableLiveData<>(KeyManager.getUserRootCloudKeyHex());
    private TwsMutableLiveData<Integer> privateKeyStatusLiveData = new TwsMutableLiveData<>();

    public TwsMutableLiveData<String> getPrivateKeyLiveData() {
        return privateKeyLiveData;
    }

    public TwsMutableLiveData<Integer> getPrivateKeyStatusLiveData() {
        return privateKeyStatusLiveData;
    }

    public void getCloudInfo() {
        getProcessStateMutableLiveData().setValue(Callback.CallbackState.Processing);

        RepositoryFactory.getRepositoryFactory().getCloudRepository().getDeviceCloudInfo("anyone", new HttpRequestCallBack<GetCameraCloudInfoResponseModel>() {

            @Override
            public void onSuccess(GetCameraCloudInfoResponseModel getCameraCloudInfoResponseModel) {
                // A null response is handled like a response without a hash, which yields OK.
                if (getCameraCloudInfoResponseModel == null) {
                    checkPrivateKey(null);
                } else {
                    checkPrivateKey(getCameraCloudInfoResponseModel.getPrivateKeyHashHex());
                }
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int i, String s) {
                // On failure the status LiveData keeps its previous value, and no code or message
                // is recorded.
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Failed);
            }
        });

    }

    /**
     * status starts as OK, and only a nonempty remote hash can change it. Remote "AB12" with local
     * "ab12" stays OK because the comparison ignores case. With an empty local hash it becomes
     * LOCAL_LOSE, and with local "cd34" it becomes NOT_MATCH.
     */
    private void checkPrivateKey(String remotePrivateKey) {
        int status = PRIVATE_KEY_STATUS_OK;
        if (!TextUtils.isEmpty(remotePrivateKey)) {
            String localPrivateKeyHashHex = KeyManager.getUserRootCloudKeyHashHex();
            if (TextUtils.isEmpty(localPrivateKeyHashHex)) {
                status = PRIVATE_KEY_STATUS_LOCAL_LOSE;
            } else if (!remotePrivateKey.equalsIgnoreCase(localPrivateKeyHashHex)) {
                status = PRIVATE_KEY_STATUS_NOT_MATCH;
            }
        }
        privateKeyStatusLiveData.setValue(status);
    }

}
