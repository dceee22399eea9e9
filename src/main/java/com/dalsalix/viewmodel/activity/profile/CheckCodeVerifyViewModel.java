/*
 * Drives a check-code screen: resend asks the user repository for a new code and verify submits
 * the code the user typed. Each reports Processing, then Success or Failed, on its own LiveData.
 * Both requests are built from the same key, type and validKey, so setKey, and setType if needed,
 * must run before either. validKey is fixed when the instance is created and stays the same for
 * every resend and verify of that instance.
 */
package com.dalsalix.viewmodel.activity.profile;

import androidx.lifecycle.MutableLiveData;

import com.dalsalix.bean.action.Callback;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.GetCheckCodeRequestModel;
import com.dalsalix.model.request.VerifyCheckCodeRequestModel;
import com.dalsalix.viewmodel.base.BaseListViewModel;

import java.util.Random;

public class  CheckCodeVerifyViewModel extends BaseListViewModel {


    /**
     * The long and the int are added as numbers before the empty string turns the sum into text: a
     * clock value of 5000 and a random draw of 42 give "5042", not "500042".
     */
    private String validKey = System.currentTimeMillis() + new Random().nextInt(1000)+"";
    /**
     * Defaults to 1 unless setType replaces it; sent unchanged in both request models.
     */
    private int type = 1;


    /**
     * Only verify writes this, so it holds the last submitted code even when that verification
     * failed.
     */
    private String code;
    public String getValidKey() {
        return validKey;
    }

    public String getKey() {
        return key;
    }

    private String key;
    public int getType() {
        return type;
    }
    public String getCode() {
        return code;
    }
    public void setType(int type) {
        this.type = type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Separate LiveData for resend and verify let a screen show each request's progress on its
     * own.
     */
    private MutableLiveData<Callback.CallbackState> resendStateLiveData = new TwsMutableLiveData<>();
    private MutableLiveData<Callback.CallbackState> verifyStateLiveData = new TwsMutableLiveData<>();

    public MutableLiveData<Callback.CallbackState> getResendStateLiveData() {
        return resendStateLiveData;
    }

    public MutableLiveData<Callback.CallbackState> getVerifyStateLiveData() {
        return verifyStateLiveData;
    }



    public void resend(){
        resendStateLiveData.setValue(Callback.CallbackState.Processing);

        GetCheckCodeRequestModel requestModel = new GetCheckCodeRequestModel(key,type,validKey);

        RepositoryFactory.getRepositoryFactory().getUserRepository().getCheckCode(requestModel, new HttpRequestCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                resendStateLiveData.setValue(Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int code, String msg) {
                lastFailedMsg = msg;
                lastFaliedCode = code;
                resendStateLiveData.setValue(Callback.CallbackState.Failed);
            }
        });
    }

    public void verify(String code){
        this.code = code;
        verifyStateLiveData.setValue(Callback.CallbackState.Processing);

        VerifyCheckCodeRequestModel requestModel = new VerifyCheckCodeRequestModel(key,type,validKey);

        // The typed code is set after construction because the constructor takes only key, type
        // and validKey.
        requestModel.setCode(code);
        RepositoryFactory.getRepositoryFactory().getUserRepository().verifyCheckCode(requestModel, new HttpRequestCallBack<Void>() {
            @Override
            public void onSuccess(Void response) {
                verifyStateLiveData.setValue(Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Here the int parameter code shadows the typed String code, so the server's error
                // code is what gets recorded.
                lastFailedMsg = msg;
                lastFaliedCode = code;
                verifyStateLiveData.setValue(Callback.CallbackState.Failed);
            }
        });
    }



}
