/*
 * Inflates activity_new_done_cooperation_list on creation; init has no body, so no views are wired
 * and no data is loaded.
 */
package com.zendenex.zendenex.activitys.newdoneactivitys;

import android.os.Bundle;

import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;

public class NewDoneCooperationListActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_done_cooperation_list);
        init();
    }

    private void init() {
    }
}
