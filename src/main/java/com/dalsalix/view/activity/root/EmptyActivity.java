/*
 * Minimal activity that sets the activity_empty layout and then calls ApiTest.addShareCamera each
 * time it is created.
 */
package com.dalsalix.view.activity.root;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalix.commonlib.R;
import com.dalsalix.model.repository.test.ApiTest;

public class EmptyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        ApiTest.addShareCamera();
    }
}
