/*
 * Loads a country list from bundled JSON assets when constructed, maps a country code to its name,
 * fetches user info into CacheManager and sends a logout request. User info reports on the
 * inherited process state and logout on its own lazily created LiveData, so the two outcomes do
 * not mix. A logout failure records its code and message; a failed user-info request records
 * neither.
 */
package com.dalsalix.viewmodel.activity.profile;

import android.content.res.AssetManager;

import com.tutk.IOTC.JSONHelper;
import com.dalsalix.app.App;
import com.dalsalix.bean.CameraModel;
import com.dalsalix.bean.Country;
import com.dalsalix.bean.action.Callback;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.data.CacheManager;
import com.dalsalix.data.Environment;
import com.dalsalix.data.TokenManager;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.request.UserLogoutRequestModel;
import com.dalsalix.model.response.UserInfoResposneModel;
import com.dalsalix.viewmodel.base.BaseListViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class SettingsViewModel extends BaseListViewModel {

    private TwsMutableLiveData<Callback.CallbackState> logoutProcessStateMutableLiveData;
    /**
     * A field initializer, so the asset files are read during construction, on the thread that
     * creates this ViewModel.
     */
    private Country[] countries = initCountries();

    /**
     * Synchronized lazy creation keeps a single logout-state instance even across concurrent first
     * calls.
     */
    public synchronized TwsMutableLiveData<Callback.CallbackState> getLogoutProcessStateMutableLiveData() {
        if (logoutProcessStateMutableLiveData == null) {
            logoutProcessStateMutableLiveData = new TwsMutableLiveData<>();
        }
        return logoutProcessStateMutableLiveData;
    }

    // load all countries, falling back from locale-region to locale to en-US
    private Country[] initCountries() {
        Country[] countries;
        String country = getCountry().toUpperCase();
        // If CameraModel gave "fr" and the region were "ca", the files tried would be
        // country/fr-CA.json, then country/fr.json, then country/en-US.json. With no device locale
        // the region is empty and the first name ends in "-.json".
        String json = getJson("country/" + CameraModel.getLocale(App.getContext()) + "-" + country.toUpperCase() + ".json");
        // An empty string marks an unreadable asset, because getJson returns "" on any
        // IOException, including a missing file.
        if (json.isEmpty()) {
            json = getJson("country/" + CameraModel.getLocale(App.getContext()) + ".json");
        }
        if (json.isEmpty()) {
            json = getJson("country/en-US.json");
        }
        countries = JSONHelper.parseArray(json, Country.class);
        return countries;
    }

    //read an asset file as a string, empty on error
    private String getJson(String file) {
        StringBuilder contentBuilder = new StringBuilder();
        AssetManager assetManager = App.getContext().getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(file)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined without newline characters, which JSON does not need between
                // tokens.
                contentBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return contentBuilder.toString();
    }

    //get the country code
    private String getCountry() {
        // A null locale gives an empty region instead of a NullPointerException.
        Locale locale = App.getContext().getResources().getConfiguration().locale;
        if (locale == null) {
            return "";
        }
        return locale.getCountry().toLowerCase();
    }

    //get the country name by the country code
    public String getRegionName(String country) {
        // Codes compare case-insensitively and the first match wins, so "us" matches an entry
        // whose countryCode is "US". Null entries and codes are skipped. The result is "" when
        // countries is null, the input is null or empty, or nothing matches.
        String result = "";
        if (countries == null || country == null || country.isEmpty()) {
            return result;
        }
        for (Country c : countries) {
            if (c == null || c.countryCode == null) {
                continue;
            }
            if (c.countryCode.toLowerCase().equals(country.toLowerCase())) {
                return c.countryName;
            }
        }

        return result;
    }

    public void getUserInfo() {
        getProcessStateMutableLiveData().setValue(Callback.CallbackState.Processing);
        RepositoryFactory.getRepositoryFactory().getUserRepository().getUserInfo(new HttpRequestCallBack<UserInfoResposneModel>() {
            @Override
            public void onSuccess(UserInfoResposneModel response) {
                // Cached before Success is posted, so observers of Success find the fresh info in
                // CacheManager.
                CacheManager.setUserInfo(response);
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Only the state changes; lastFailedMsg and lastFaliedCode keep their earlier
                // values.
                getProcessStateMutableLiveData().setValue(Callback.CallbackState.Failed);
            }
        });
    }

    public void logout(){
        getLogoutProcessStateMutableLiveData().setValue(Callback.CallbackState.Processing);

        // Only push token, device identity and client type are set on the logout request.
        UserLogoutRequestModel requestModel = new UserLogoutRequestModel();
        requestModel.setPushToken(TokenManager.getFcmToken());
        requestModel.setDevIdentity(Environment.getDeviceID());
        requestModel.setClientType("android");

        RepositoryFactory.getRepositoryFactory().getUserRepository().logout(requestModel, new HttpRequestCallBack<Void>() {

            @Override
            public void onSuccess(Void response) {
                getLogoutProcessStateMutableLiveData().setValue(Callback.CallbackState.Success);
            }

            @Override
            public void onFailed(int code, String msg) {
                lastFaliedCode = code;
                lastFailedMsg = msg;
                getLogoutProcessStateMutableLiveData().setValue(Callback.CallbackState.Failed);
            }
        });
    }
}
