/*
 * Hosts two fragments, recharge and profit, in one container and switches tabs by showing one and
 * hiding the other. The diamond count comes in through go and is read in afterCreate, with 0 as
 * the default. It is passed to both fragments when they are created. On recreation the fragments
 * are found again by tag, so they keep the count they were first built with.
 */
package com.beltavex.archeryplus.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

/**
 * 我的钻石: 充值 (RechargeFragment) 和 收益 (ProfitFragment) 两页, diamond 为当前钻石余额.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {

    private TextView tabRecharge;
    private TextView tabProfit;
    private Fragment rechargeFragment;
    private Fragment profitFragment;
    private int diamond;

    /**
     * Entry point for this screen; the count travels as the "diamond" int extra.
     */
    public static void go(Context context, int diamond) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("diamond", diamond);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_two_tabs;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        diamond = getIntent().getIntExtra("diamond", 0);
        ((TextView) findViewById(R.id.title)).setText("我的钻石");
        tabRecharge = findViewById(R.id.tab_one);
        tabProfit = findViewById(R.id.tab_two);
        tabRecharge.setText("充值");
        tabProfit.setText("收益");
        tabRecharge.setOnClickListener(this);
        tabProfit.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // Tag lookup returns the fragments the manager restored, so recreation reuses them instead
        // of adding a second pair; both are built only when "recharge" is absent.
        rechargeFragment = getSupportFragmentManager().findFragmentByTag("recharge");
        profitFragment = getSupportFragmentManager().findFragmentByTag("profit");
        if (rechargeFragment == null) {
            rechargeFragment = RechargeFragment.getInstance(diamond);
            profitFragment = ProfitFragment.getInstance(diamond);
            // commitAllowingStateLoss lets the transaction run even after state was saved, at the
            // cost of losing it if the activity is then restored.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, rechargeFragment, "recharge")
                    .add(R.id.container, profitFragment, "profit")
                    .hide(profitFragment)
                    .commitAllowingStateLoss();
        }
        tabRecharge.setSelected(true);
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
     * true shows recharge and hides profit, false the reverse.
     */
    private void showTab(boolean recharge) {
        tabRecharge.setSelected(recharge);
        tabProfit.setSelected(!recharge);
        getSupportFragmentManager().beginTransaction()
                .show(recharge ? rechargeFragment : profitFragment)
                .hide(recharge ? profitFragment : rechargeFragment)
                .commitAllowingStateLoss();
    }
}
