/*
 * Supplies repositories for when no user is logged in. Device and phone repositories come from the
 * local package, while the user, share, cloud, token, app-config and firmware repositories are the
 * same remote-package classes that RemoteRepositoryFactory returns.
 * RepositoryFactory.getRepositoryFactory picks this subclass when CacheManager reports no
 * logged-in user. Each getter builds a new instance on every call and keeps nothing between calls.
 */
package com.dalsalix.model.repository.factory;

import com.dalsalix.model.repository.IRepository.IAppConfigRepository;
import com.dalsalix.model.repository.IRepository.ICloudRepository;
import com.dalsalix.model.repository.IRepository.IDeviceFirmwareRepository;
import com.dalsalix.model.repository.IRepository.IDeviceRepository;
import com.dalsalix.model.repository.IRepository.IPhoneRepository;
import com.dalsalix.model.repository.IRepository.IShareDeviceRepository;
import com.dalsalix.model.repository.IRepository.ITokenRepository;
import com.dalsalix.model.repository.IRepository.IUserRepository;
import com.dalsalix.model.repository.local.DeviceRepository;
import com.dalsalix.model.repository.local.PhoneRepository;
import com.dalsalix.model.repository.remote.AppConfigRepository;
import com.dalsalix.model.repository.remote.CloudRepository;
import com.dalsalix.model.repository.remote.DeviceFirmwareRepository;
import com.dalsalix.model.repository.remote.ShareDeviceRepository;
import com.dalsalix.model.repository.remote.TokenRepository;
import com.dalsalix.model.repository.remote.UserRepository;

/**
 * 本地仓库工厂类
 */

public class LocalRepositoryFactory extends RepositoryFactory {

    @Override
    public IDeviceRepository getDeviceRepository() {
        // Local device repository: cameras are read from and written to the on-device DeviceEntity
        // table instead of the server.
        return new DeviceRepository();
    }


    @Override
    public IUserRepository getUserRepository() {
        return new UserRepository();
    }

    @Override
    public IShareDeviceRepository getShareDeviceRepository() {
        return new ShareDeviceRepository();
    }

    @Override
    public IPhoneRepository getPhoneRepository() {
        // Local phone repository, which still posts the push token through executeOpenApi.
        return new PhoneRepository();
    }

    @Override
    public ICloudRepository getCloudRepository() {
        return new CloudRepository();
    }

    @Override
    public ITokenRepository getTokenRepository() {
        return new TokenRepository();
    }

    @Override
    public IAppConfigRepository getAppConfigRepository() {
        return new AppConfigRepository();
    }

    @Override
    public IDeviceFirmwareRepository getDeviceFirmwareRepository() {
        return new DeviceFirmwareRepository();
    }
}
