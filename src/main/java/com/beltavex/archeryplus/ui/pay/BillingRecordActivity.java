/*
 * Shows two record lists under two tabs in one container and switches between them by showing one
 * fragment and hiding the other rather than replacing them. afterCreate first looks up both
 * fragments by tag, so after recreation the instances the fragment manager restored are reused.
 * Only when the "pay" fragment is missing are both created and added, with the send list hidden.
 * The tabs' selected state mirrors which fragment is showing.
 */
package com.beltavex.archeryplus.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

/**
 * 账单: 充值记录 (PayRecordFragment) 和 送出的礼物 (SendRecordFragment).
 */
public class BillingRecordActivity extends BaseActivity implements View.OnClickListener {

    private TextView tabPay;
    private TextView tabSend;
    private Fragment payRecordFragment;
    private Fragment sendRecordFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_two_tabs;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("账单");
        tabPay = findViewById(R.id.tab_one);
        tabSend = findViewById(R.id.tab_two);
        tabPay.setText("充值记录");
        tabSend.setText("送出的礼物");
        tabPay.setOnClickListener(this);
        tabSend.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // After recreation these return the fragments the manager kept, which avoids adding a
        // second pair on top of them.
        payRecordFragment = getSupportFragmentManager().findFragmentByTag("pay");
        sendRecordFragment = getSupportFragmentManager().findFragmentByTag("send");
        if (payRecordFragment == null) {
            payRecordFragment = new PayRecordFragment();
            sendRecordFragment = new SendRecordFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, payRecordFragment, "pay")
                    .add(R.id.container, sendRecordFragment, "send")
                    .hide(sendRecordFragment)
                    .commitAllowingStateLoss();
        }
        // The first tab starts selected, because the send list is hidden when first added.
        tabPay.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tab_one:
                showTab(true);
                break;
            case R.id.tab_two:
                showTab(false);
                break;
        }
    }

    /**
     * true shows the pay list and hides the send list, false the reverse. Both fragments stay
     * added, so each keeps its view between switches.
     */
    private void showTab(boolean pay) {
        tabPay.setSelected(pay);
        tabSend.setSelected(!pay);
        getSupportFragmentManager().beginTransaction()
                .show(pay ? payRecordFragment : sendRecordFragment)
                .hide(pay ? sendRecordFragment : payRecordFragment)
                .commitAllowingStateLoss();
    }
}
