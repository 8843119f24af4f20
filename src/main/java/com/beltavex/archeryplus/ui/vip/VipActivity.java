/*
 * Shows the signed-in user's membership. afterCreate looks up the views once, each onResume asks
 * the presenter for fresh details, and the presenter answers through getVipDetailSuccess or
 * getVipDetailError. The success callback stores the activity object that the charge button later
 * passes to the charge screen. Before the first answer, that field is still null.
 */
package com.beltavex.archeryplus.ui.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.vip.Vip;
import com.beltavex.archeryplus.entity.vip.VipDetailEntity;
import com.beltavex.archeryplus.entity.vip.VipEvent;
import com.beltavex.archeryplus.presenter.impl.VipDetailPresentImpl;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.VipDetailView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 我的会员: 会员类型和到期时间, 开通 / 续费进入 ChargeVipActivity (/vip/charge/detail).
 */
public class VipActivity extends BaseActivity implements VipDetailView, View.OnClickListener {

    private ImageView head;
    private TextView name;
    private TextView vipStatus;
    private TextView vipEnd;
    private TextView charge;
    /**
     * The last activity received from the server; when charge is tapped, it is forwarded unchanged
     * as the "activity" extra.
     */
    private VipEvent activity;
    private VipDetailPresentImpl vipDetailPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        head = findViewById(R.id.head);
        name = findViewById(R.id.name);
        vipStatus = findViewById(R.id.vip_status);
        vipEnd = findViewById(R.id.vip_end);
        charge = findViewById(R.id.charge);
        findViewById(R.id.back).setOnClickListener(this);
        charge.setOnClickListener(this);
        // Created after the views are found, because onResume calls it and its callbacks write to
        // those views.
        vipDetailPresent = new VipDetailPresentImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从开通页返回后刷新会员状态
        vipDetailPresent.getVipDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.charge:
                // Returning from the charge page runs onResume again, which reloads the membership
                // shown here.
                ARouter.getInstance().build("/vip/charge/detail")
                        .withSerializable("activity", activity)
                        .navigation(this);
                break;
        }
    }

    @Override
    public void getVipDetailSuccess(VipDetailEntity entity) {
        activity = entity.getActivity();
        // When user info is absent, the name and avatar keep whatever they showed before.
        if (entity.getUserInfo() != null) {
            name.setText(entity.getUserInfo().getUsername());
            ImageUtils.load(this, entity.getUserInfo().getAvatar(), head);
        }
        Vip vip = entity.getVip();
        // No vip record and an expired one share the same layout and differ only in the status
        // text.
        if (vip == null || vip.isOutdate()) {
            vipStatus.setText(vip == null ? "未开通会员" : "会员已过期");
            vipEnd.setText("");
            charge.setText("开通会员");
        } else {
            // Type 0 reads VIP and any other type reads VVIP, with 年费 appended for an annual card:
            // type 1 with an annual card gives "VVIP 年费".
            vipStatus.setText((vip.getType() == 0 ? "" : "V") + "VIP" + (vip.isAnnualCard() ? " 年费" : ""));
            // getEndTime is taken by Date as epoch milliseconds and printed as year-month-day.
            vipEnd.setText("到期时间：" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(vip.getEndTime())));
            charge.setText("续费会员");
        }
    }

    @Override
    public void getVipDetailError(int code, String errorMsg) {
        ToasUtil.showCenterToast(errorMsg);
    }

    /**
     * The presenter's dialog calls are accepted but show nothing on this screen.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }
}
