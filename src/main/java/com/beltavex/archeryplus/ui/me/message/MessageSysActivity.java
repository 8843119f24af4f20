/*
 * Shows the full text of one system notice passed in the "msg" extra, under a fixed title; a
 * missing extra leaves the content blank.
 */
package com.beltavex.archeryplus.ui.me.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

/**
 * One system notice in full (extra "msg").
 */
public class MessageSysActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_sys;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("系统通知");
        ((TextView) findViewById(R.id.content)).setText(getIntent().getStringExtra("msg"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes this screen through the base class's stack handling.
                removeStack(MessageSysActivity.this);
            }
        });
    }
}
