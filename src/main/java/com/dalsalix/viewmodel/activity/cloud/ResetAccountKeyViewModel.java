/*
 * Resetting the key runs as one call to resetUserPrivateKey after the three setters have filled
 * the e-mail, the check code and its valid key, since the request reads those fields only then.
 * Progress goes out through the process-state live data: Processing first, then Failed or Success.
 * Failed comes either from a key step in the device loop, with no request sent, or from the
 * server's reply.
 */
package com.dalsalix.viewmodel.activity.cloud;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.KeyManager;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.ResetDeviceCloudInfoRequestModel;
import com.dalsalix.utils.security.AESUtil;
import com.dalsalix.viewmodel.base.BaseViewModel;
import com.dalsalix.viewmodel.bean.Device;

import java.security.KeyPair;
import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the account's cloud private key after an e-mail check code: a new root key is made,
 * every own cloud camera gets a new RSA key pair whose private half is encrypted with the
 * camera's AES key derived from the new root key, and the server stores them with the new key's
 * hash. The new root key is kept locally only once the server accepted it.
 */
public class ResetAccountKeyViewModel extends BaseViewModel {
    /**
     * Sent as the e-mail of the request.
     */
    private String key;
    private String code;
    /**
     * Sent next to the code as its valid key, so the server can match this code to the one it
     * issued.
     */
    private String validKey;

    public void setKey(String key) {
        this.key = key;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setValidKey(String validKey) {
        this.validKey = validKey;
    }

    public void resetUserPrivateKey() {
        getProcessStateMutableLiveData().setValue(Callback.CallbackState.Processing);

        // The new root key is made before the loop because each camera's AES key is derived from
        // it. It is only held in memory until the server accepts it, so a failure anywhere leaves
        // the saved key unchanged.
        final String newKeyHex = KeyManager.createUserRootCloudKeyHex();
        List<String> cids = new ArrayList<>();
        List<String> publicKeys = new ArrayList<>();
        List<String> encryptedPrivateKeys = new ArrayList<>();
        try {
            for (Device device : DeviceManager.getAllDevice()) {
                // Cameras that are not cloud-sourced, or whose share state is
                // SHARE_STATE_SHAREFROM, get no new key pair and are not sent.
                if (device.getSourceType() != Device.SOURCE_TYPE_CLOUD
                        || device.getShareState() == Device.SHARE_STATE_SHAREFROM) {
                    continue;
                }
                byte[][] aesKeyIv = KeyManager.getDeviceAesKey_IV(device.getUid(), newKeyHex);
                KeyPair keyPair = KeyManager.createRsaKeyPair();
                // A missing AES key or key pair for any camera aborts the whole reset rather than
                // skipping that camera. Nothing is added before both checks pass, so the three
                // lists always stay aligned by index.
                if (aesKeyIv == null || keyPair == null) {
                    throw new IllegalStateException("no key for " + device.getUid());
                }
                cids.add(device.getUid());
                publicKeys.add(AESUtil.toBase64(keyPair.getPublic().getEncoded()));
                // The first element of aesKeyIv is passed as the AES key and the second as the IV.
                encryptedPrivateKeys.add(AESUtil.encryptCBC(keyPair.getPrivate().getEncoded(), "utf-8", aesKeyIv[0], aesKeyIv[1]));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception's message may be null; no failure code is set on this path.
            lastFailedMsg = e.getMessage();
            getProcessStateMutableLiveData().setValue(Callback.CallbackState.Failed);
            return;
        }

        ResetDeviceCloudInfoRequestModel requestModel = new ResetDeviceCloudInfoRequestModel();
        requestModel.setEmail(key);
        requestModel.setCode(code);
        requestModel.setCodeValidKey(validKey);
        requestModel.setCid(cids);
        requestModel.setPublicKey(publicKeys);
        requestModel.setEncryptedPrivateKey(encryptedPrivateKeys);
        // Only a hash of the new root key goes to the server, never the key itself.
        requestModel.setPrivateKeyHashHex(KeyManager.keyHex2HashHex(newKeyHex));

        RepositoryFactory.getRepositoryFactory().getCloudRepository().resetDeviceCloudInfo(requestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The key is saved before Success is posted, so an observer reacting to Success
                // already finds the new key stored.
                KeyManager.saveUserRootCloudKey(newKeyHex);
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // Field name used as it stands in the base class.
                lastFaliedCode = errorCode;
                lastFailedMsg = msg;
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Failed);
            }
        });
    }
}
