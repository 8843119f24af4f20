/*
 * Success screen opened after a recharge; its back button removes it through the base activity's
 * removeStack.
 */
package com.beltavex.archeryplus.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

public class RechargeSuccessActivity extends BaseActivity {
    /**
     * Any Context can launch it; the recharged amount travels in the "diamond" extra.
     */
    public static void go(Context context, int rechargeaccount) {
        Intent intent = new Intent(context, RechargeSuccessActivity.class);
        intent.putExtra("diamond",rechargeaccount);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
    }
}
