/*
 * Abstract factory for the eight repository interfaces the model layer uses, with a static
 * selector that picks the concrete factory from login state. Callers first get a factory from
 * getRepositoryFactory and then ask it for a repository. The two subclasses decide which
 * implementation stands behind each interface.
 */
package com.dalsalix.model.repository.factory;

import com.dalsalix.data.CacheManager;
import com.dalsalix.model.repository.IRepository.IAppConfigRepository;
import com.dalsalix.model.repository.IRepository.ICloudRepository;
import com.dalsalix.model.repository.IRepository.IDeviceFirmwareRepository;
import com.dalsalix.model.repository.IRepository.IDeviceRepository;
import com.dalsalix.model.repository.IRepository.IPhoneRepository;
import com.dalsalix.model.repository.IRepository.IShareDeviceRepository;
import com.dalsalix.model.repository.IRepository.ITokenRepository;
import com.dalsalix.model.repository.IRepository.IUserRepository;

public abstract class RepositoryFactory {


    /**
     * Checks CacheManager.isUserLogined again on every call and returns a new factory. A login or
     * logout therefore affects only repositories obtained afterwards; repositories already held
     * keep the implementation they were created with.
     */
    public static RepositoryFactory getRepositoryFactory()
    {
        RepositoryFactory repositoryFactory;
        if(CacheManager.isUserLogined())
        {
            repositoryFactory = new RemoteRepositoryFactory();
        }
        else
        {
            repositoryFactory = new LocalRepositoryFactory();
        }

        return repositoryFactory;
    }

    public abstract IDeviceRepository getDeviceRepository();

    public abstract IUserRepository getUserRepository();

    public abstract IShareDeviceRepository getShareDeviceRepository();

    public abstract IPhoneRepository getPhoneRepository();

    public abstract ICloudRepository getCloudRepository();

    public abstract ITokenRepository getTokenRepository();

    public abstract IAppConfigRepository getAppConfigRepository();

    public abstract IDeviceFirmwareRepository getDeviceFirmwareRepository();
}
