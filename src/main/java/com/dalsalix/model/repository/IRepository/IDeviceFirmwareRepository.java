/*
 * Declares firmware lookups for a device: three version-info queries, for system, vendor and
 * custom firmware, each keyed by device token and a new version string, plus an OTA firmware info
 * query.
 */
package com.dalsalix.model.repository.IRepository;

import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.repository.observer.HttpObserver;
import com.dalsalix.model.request.GetOtaFirmInfoRequestModel;
import com.dalsalix.model.response.GetFaceberNewFirmwareCustomVersionModel;
import com.dalsalix.model.response.GetFaceberNewFirmwareSystemVersionModel;
import com.dalsalix.model.response.GetFaceberNewFirmwareVendorVersionModel;

public interface IDeviceFirmwareRepository {

    HttpObserver getFaceberNewFirmwareSystemVersionInfo(String deviceToken, String newVersion, HttpRequestCallBack<GetFaceberNewFirmwareSystemVersionModel> resultCallBack);
    HttpObserver getFaceberNewFirmwareVendorVersionInfo(String deviceToken, String newVersion, HttpRequestCallBack<GetFaceberNewFirmwareVendorVersionModel> resultCallBack);
    HttpObserver getFaceberNewFirmwareCustomVersionInfo(String deviceToken, String newVersion, HttpRequestCallBack<GetFaceberNewFirmwareCustomVersionModel> resultCallBack);

    /**
     * Unlike the three version queries, this takes one request model instead of token and version,
     * and its callback receives a String rather than a model.
     */
    HttpObserver getOtaFirmInfo(GetOtaFirmInfoRequestModel requestModel, HttpRequestCallBack<String> resultCallBack);

}
