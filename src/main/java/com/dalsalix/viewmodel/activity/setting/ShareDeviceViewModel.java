/*
 * Builds the text of a device-sharing QR code in two chained network calls. getShareSecret asks
 * the share repository for a token and secret key, copies the token, times and type into
 * shareDataModel and keeps the response; it calls getDeviceCloudInfo only on success. That second
 * call encrypts the device AES key, the IV and 4 bytes of the user cloud key hash with the share
 * secret key. It then posts JSON text holding the token and the encrypted secret to the QR
 * LiveData. The inherited process state LiveData tracks the whole chain.
 */
package com.dalsalix.viewmodel.activity.setting;

import android.text.TextUtils;

import com.dalsalix.bean.action.Callback.CallbackState;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.KeyManager;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.GetShareCameraSecretRequestModel;
import com.dalsalix.model.response.GetCameraCloudInfoResponseModel;
import com.dalsalix.model.response.GetShareCameraSecretResposneModel;
import com.dalsalix.utils.security.AESUtil;
import com.dalsalix.utils.security.PBKDF2;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

public class ShareDeviceViewModel extends BaseDeviceViewModel {
    private TwsMutableLiveData<String> qrCodeContentLiveData;
    /**
     * Filled in across both callbacks: the token, times and type come from the share response, and
     * the secret comes from the encryption step.
     */
    private ShareDataModel shareDataModel;
    private GetCameraCloudInfoResponseModel cloudInfo;
    /**
     * Kept from the first call because getDeviceCloudInfo reads its secret key, so
     * getDeviceCloudInfo needs an earlier successful getShareSecret.
     */
    private GetShareCameraSecretResposneModel shareSecret;

    public ShareDeviceViewModel() {
        shareDataModel = new ShareDataModel();
    }


    public synchronized TwsMutableLiveData<String> getQrCodeContentLiveData() {
        if (qrCodeContentLiveData == null) {
            qrCodeContentLiveData = new TwsMutableLiveData<>();
        }
        return qrCodeContentLiveData;
    }

    public void getShareSecret() {
        // Success is not set here; it comes only at the end of getDeviceCloudInfo, so observers
        // stay in Processing across both requests.
        getProcessStateMutableLiveData().setValue(CallbackState.Processing);
        GetShareCameraSecretRequestModel request = new GetShareCameraSecretRequestModel(getUid());
        request.setName("");
        request.setType(1);
        request.setTimeout(5);

        RepositoryFactory.getRepositoryFactory().getShareDeviceRepository().getShareCameraSecret(request, new HttpRequestCallBack<GetShareCameraSecretResposneModel>() {
            @Override
            public void onSuccess(GetShareCameraSecretResposneModel response) {
                shareDataModel.setExpireAt(response.getExpireAt());
                shareDataModel.setToken(response.getToken());
                shareDataModel.setTs(response.getTs());
                shareDataModel.setType(1);

                shareSecret = response;
                getDeviceCloudInfo();
            }

            @Override
            public void onFailed(int failedCode, String msg) {
                getProcessStateMutableLiveData().setValue(CallbackState.Failed);
            }
        });
    }

    public void getDeviceCloudInfo() {
        RepositoryFactory.getRepositoryFactory().getCloudRepository().getDeviceCloudInfo(getUid(), new HttpRequestCallBack<GetCameraCloudInfoResponseModel>() {
            @Override
            public void onSuccess(GetCameraCloudInfoResponseModel response) {
                response.getPrivateKeyHashHex();
                String usercloudkey = KeyManager.getUserRootCloudKeyHashHex();
                usercloudkey = KeyManager.getUserRootCloudKeyHashHex();
                // With no user cloud key hash, encryption is skipped and the secret keeps its
                // earlier value, which is null on a first run.
                if (!TextUtils.isEmpty(usercloudkey)) {
                    byte aesIv[];
                    byte aesKey[];
                    byte[][] params = KeyManager.getDeviceAesKey_IV(getUid());
                    aesKey = params[0];
                    aesIv = params[1];

                    byte[] temp1 = PBKDF2.hexToBytes(usercloudkey);
                    // The buffer holds the key, the IV and 4 more bytes; for example, a 16-byte
                    // key and a 16-byte IV give 36 bytes.
                    int sz = aesKey.length + aesIv.length + 4;
                    byte[] combine = new byte[sz];

                    String key16 = shareSecret.getSecretKey();

                    // device AES key, IV and the first 4 bytes of the user root cloud key hash
                    System.arraycopy(aesKey, 0, combine, 0, aesKey.length);
                    System.arraycopy(aesIv, 0, combine, aesKey.length, aesIv.length);
                    System.arraycopy(temp1, 0, combine, aesKey.length + aesIv.length, 4);
                    String encryption_data = null;
                    try {

                        // The share secret key serves as the key and its first 16 characters as
                        // the IV, so a shorter key makes substring throw, and the catch below
                        // absorbs that too.
                        encryption_data = AESUtil.encryptCBC(combine, "utf-8", key16, key16.substring(0, 16));


                    } catch (Exception e) {
                        // On any failure encryption_data stays null, so the secret becomes null
                        // and String.format writes the text null into the s field.
                        e.printStackTrace();
                    }

                    shareDataModel.setSecret(encryption_data);
                }

                // This runs whether or not encryption happened: t takes the token and s takes the
                // current secret.
                String qrCodeContent = String.format("{\"t\":\"%s\",\"s\":\"%s\",\"n\":\"%s\"}", shareDataModel.getToken(), shareDataModel.getSecret(), "");
                getQrCodeContentLiveData().postValue(qrCodeContent);
                cloudInfo = response;
                // Success is published last, after the QR content is posted and the cloud info is
                // kept.
                getProcessStateMutableLiveData().setValue(CallbackState.Success);
            }

            @Override
            public void onFailed(int failedCode, String msg) {
                getProcessStateMutableLiveData().setValue(CallbackState.Failed);
            }
        });
    }

    /**
     * Holds the share fields; as an inner class, each instance belongs to its view model.
     */
    public class ShareDataModel {
        private int type;
        private long ts;
        private long expireAt;
        private String token;
        private String secret;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getTs() {
            return ts;
        }

        public void setTs(long ts) {
            this.ts = ts;
        }

        public long getExpireAt() {
            return expireAt;
        }

        public void setExpireAt(long expireAt) {
            this.expireAt = expireAt;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }
    }


}
