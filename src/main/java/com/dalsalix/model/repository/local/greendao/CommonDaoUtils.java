/*
 * Wraps one greenDAO DAO that has a Long key, turning each write into a boolean result and logging
 * any exception under the entity's simple class name. Reads are not wrapped, so exceptions from
 * queryAll and the condition queries reach the caller. Both condition queries go through where,
 * which ANDs the conditions and adds key ordering, so queryUniqueByQueryBuilder yields the
 * lowest-key match.
 */
package com.dalsalix.model.repository.local.greendao;

import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * Generic helper over one entity's DAO. Writes return false instead of throwing when the database
 * refuses them (e.g. a UNIQUE column clash).
 */
public class CommonDaoUtils<T> {
    private static final String TAG = CommonDaoUtils.class.getSimpleName();

    /**
     * Used only to name the entity in log messages.
     */
    private Class<T> entityClass;
    private AbstractDao<T, Long> entityDao;

    public CommonDaoUtils(Class<T> pEntityClass, AbstractDao<T, Long> pEntityDao) {
        entityClass = pEntityClass;
        entityDao = pEntityDao;
    }

    public boolean insert(T entity) {
        try {
            // insert returns the new row id; -1 counts as failure as well as a thrown exception.
            return entityDao.insert(entity) != -1;
        } catch (Exception e) {
            Log.e(TAG, "insert " + entityClass.getSimpleName() + " failed", e);
            return false;
        }
    }

    /**
     * Inserts all rows in one transaction: either every row is stored or none.
     */
    public boolean insertMultiple(final List<T> entityList) {
        try {
            entityDao.insertInTx(entityList);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "insertMultiple " + entityClass.getSimpleName() + " failed", e);
            return false;
        }
    }

    public boolean update(T entity) {
        try {
            // The row is located by the entity's key.
            entityDao.update(entity);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "update " + entityClass.getSimpleName() + " failed", e);
            return false;
        }
    }

    public boolean delete(T entity) {
        try {
            entityDao.delete(entity);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "delete " + entityClass.getSimpleName() + " failed", e);
            return false;
        }
    }

    public boolean deleteAll() {
        try {
            entityDao.deleteAll();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "deleteAll " + entityClass.getSimpleName() + " failed", e);
            return false;
        }
    }

    public List<T> queryAll() {
        // Unlike the writes, exceptions here are not caught; an empty table gives an empty list.
        return entityDao.loadAll();
    }

    /**
     * Rows matching all the conditions, in insertion (key) order.
     */
    public List<T> queryByQueryBuilder(WhereCondition cond, WhereCondition... condMore) {
        return where(cond, condMore).list();
    }

    /**
     * The first row matching all the conditions, or null when none does.
     */
    public T queryUniqueByQueryBuilder(WhereCondition cond, WhereCondition... condMore) {
        // limit(1) plus the key ordering from where picks the lowest-key match, so several
        // matching rows do not raise an error as unique() would.
        List<T> list = where(cond, condMore).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    private QueryBuilder<T> where(WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<T> queryBuilder = entityDao.queryBuilder();
        queryBuilder.where(cond, condMore);
        // Without a primary-key property no ordering is added, and rows come back in whatever
        // order SQLite returns.
        if (entityDao.getPkProperty() != null) {
            queryBuilder.orderAsc(entityDao.getPkProperty());
        }
        return queryBuilder;
    }
}
