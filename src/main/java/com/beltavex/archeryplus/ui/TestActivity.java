/*
 * Drives a RecordButton demo: a tap starts or stops recording, and while running, a handler
 * refreshes the button's progress every 500 ms. It stops on its own after 40 seconds.
 */
package com.beltavex.archeryplus.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.widget.RecordButton;

public class TestActivity extends BaseActivity {
    @BindView(R.id.record_button)
    RecordButton recordButton;
    boolean start;
    Handler  handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
           // Progress is the elapsed time in milliseconds. Example: 1500 ms after the tap,
           // setProgress(1500) runs; after 40000 ms the button stops and no further tick is
           // posted.
           if (System.currentTimeMillis()-startTime>40000){
               start = false;
               recordButton.stop();
           }else {
               recordButton.setProgress((int) (System.currentTimeMillis()-startTime));
               handler.sendEmptyMessageDelayed(1,500);
           }
        }
    };
    private long startTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
    }

    @OnClick(R.id.record_button)
    public void onViewClicked() {
        // `start` toggles between the two states; stopping also removes the pending tick so that
        // progress stops updating.
        if (start){
            start = false;
            recordButton.stop();
            handler.removeMessages(1);
        }else {
            startTime = System.currentTimeMillis();
            start = true;
            recordButton.start();
            handler.sendEmptyMessage(1);
        }
    }

    public void talkrommHand(TextView tvContent, String name, final String uid, final String content) {
    }
}
