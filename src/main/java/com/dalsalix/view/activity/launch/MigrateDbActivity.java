/*
 * Screen with two actions: one runs queryAll on five DAO helpers from the shared DaoUtilsStore and
 * ignores the results, and the other opens NavigatorBindActivity.
 */
package com.dalsalix.view.activity.launch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalix.commonlib.R;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.view.activity.root.NavigatorBindActivity;

public class MigrateDbActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migrate_db);
    }

    public void clickCheckDb(View view) {
        // The returned lists are never used, so running each query against its table is the only
        // effect; the five calls run one after another on the calling thread.
        DaoUtilsStore.getInstance().getDictEntityDaoUtils().queryAll();
        DaoUtilsStore.getInstance().getLoginUserEntityDaoUtils().queryAll();
        DaoUtilsStore.getInstance().getDownloadInfoDaoUtils().queryAll();
        DaoUtilsStore.getInstance().getDeviceEntityDaoUtils().queryAll();
        DaoUtilsStore.getInstance().getPrivateKeyDaoUtils().queryAll();
    }

    public void clickNext(View view) {
        Intent intent = new Intent();
        // An explicit intent to the bind screen; this activity is not finished, so it stays on the
        // back stack.
        intent.setClass(this, NavigatorBindActivity.class);
        startActivity(intent);
    }
}
