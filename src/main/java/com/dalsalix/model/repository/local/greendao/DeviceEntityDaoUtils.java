/*
 * Adds a device lookup scoped to the current user on top of the generic DeviceEntity DAO wrapper.
 */
package com.dalsalix.model.repository.local.greendao;

import com.dalsalix.data.CacheManager;
import com.dalsalix.model.gen.DeviceEntityDao;
import com.dalsalix.model.repository.local.greendao.Entity.DeviceEntity;

import org.greenrobot.greendao.AbstractDao;

public class DeviceEntityDaoUtils extends CommonDaoUtils<DeviceEntity> {

	public DeviceEntityDaoUtils(AbstractDao<DeviceEntity, Long> dao) {
		super(DeviceEntity.class, dao);
	}

	/**
	 * Matches uid together with the owner. For the user id "local", only rows with no owner
	 * qualify; otherwise the owner must equal the cached user id. getUserId must not return null
	 * here.
	 */
	public DeviceEntity getByUid(String uid){
		String owner = CacheManager.getUserId();
		if(owner.equals("local")){
			return queryUniqueByQueryBuilder(
					DeviceEntityDao.Properties.Uid.eq(uid),
					DeviceEntityDao.Properties.Owner.isNull()
			);
		}else{
			return queryUniqueByQueryBuilder(
					DeviceEntityDao.Properties.Uid.eq(uid),
					DeviceEntityDao.Properties.Owner.eq(owner)
			);
		}


	}
}
