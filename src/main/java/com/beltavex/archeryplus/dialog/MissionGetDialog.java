/*
 * Shows the reward points given at construction in a simple dialog whose single button closes it.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;

/**
 * 领取任务奖励成功的提示: 显示获得的积分.
 */
public class MissionGetDialog extends Dialog {

    private int points;

    public MissionGetDialog(Context context, int points) {
        super(context, R.style.shape_dialog);
        this.points = points;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set in onCreate, so the views exist only once the dialog is first shown;
        // points of 20 display as +20积分.
        setContentView(R.layout.dialog_mission_get);
        ((TextView) findViewById(R.id.points)).setText("+" + points + "积分");
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
