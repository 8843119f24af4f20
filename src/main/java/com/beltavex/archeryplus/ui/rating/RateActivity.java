/*
 * Shows the current rating season, the user's remaining vouchers and the chosen bow type, and
 * opens the scan step once its checks pass. Data arrives either as a RateBean extra or, when that
 * is absent, through RatingPresenterImpl.ratingInit. The presenter's result comes back to
 * getRatingSuccess and goes through the same showRate path. The bow comes from the bowtype extra;
 * if none was passed it comes from the most recent rating, and it can be replaced by the
 * select-bow screen's result.
 */
package com.beltavex.archeryplus.ui.rating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.discover.rate.entity.RateBean;
import com.beltavex.archeryplus.presenter.impl.RatingPresenterImpl;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.battle.SelectBowActivity;
import com.beltavex.archeryplus.ui.me.NameAuthenActivity;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.RatingView;

/**
 * 评级首页: 本赛季的评级说明、剩余评级券、选择弓种后扫码开始评级.
 * 从发现页带着 RateBean 进入, 其他入口 (选择弓种、我的评级) 不带, 这里再取一次.
 */
public class RateActivity extends BaseActivity implements RatingView, View.OnClickListener {

    private TextView title;
    private TextView season;
    private TextView intro;
    private TextView rule;
    private TextView countLeft;
    private TextView tvBow;
    /**
     * Last data shown; it is null until the extra or the presenter supplies it, and start treats
     * null as a reason to fetch.
     */
    private RateBean rateBean;
    /**
     * The chosen bow type; null or empty means none is chosen, which start rejects.
     */
    private String bow;
    private RatingPresenterImpl ratingPresenter;

    public static void go(Context context, RateBean bean) {
        Intent intent = new Intent(context, RateActivity.class);
        intent.putExtra("rate", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rate;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        title = findViewById(R.id.title);
        season = findViewById(R.id.season);
        intro = findViewById(R.id.intro);
        rule = findViewById(R.id.rule);
        countLeft = findViewById(R.id.count_left);
        tvBow = findViewById(R.id.bow);
        findViewById(R.id.back).setOnClickListener(this);
        tvBow.setOnClickListener(this);
        findViewById(R.id.start).setOnClickListener(this);
        findViewById(R.id.recharge).setOnClickListener(this);
        findViewById(R.id.history).setOnClickListener(this);
        // 选择弓种页 (type 1) 带着选好的弓种进来
        bow = getIntent().getStringExtra("bowtype");
        ratingPresenter = new RatingPresenterImpl(this);
        // A passed bean is shown at once without asking the presenter; otherwise the presenter
        // fetches one.
        rateBean = (RateBean) getIntent().getSerializableExtra("rate");
        if (rateBean == null) {
            ratingPresenter.ratingInit();
        } else {
            showRate(rateBean);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 充值或评级回来后刷新剩余评级券
        ratingPresenter.ratingInit();
    }

    /**
     * Sections missing from the bean leave their views as they were. A bow already chosen wins
     * over the most recent one: with bow A and recent B the label stays A, and with bow empty it
     * becomes B.
     */
    private void showRate(RateBean bean) {
        rateBean = bean;
        RateBean.RatingBean rating = bean.getRating();
        if (rating != null) {
            title.setText(rating.getTitle());
            season.setText("S" + rating.getSeason() + "赛季");
            intro.setText(rating.getIntro());
            rule.setText(rating.getRule());
        }
        RateBean.ExtraBean extra = bean.getExtra();
        if (extra != null) {
            countLeft.setText("剩余评级券：" + extra.getCountLeft() + "张");
            if (TextUtils.isEmpty(bow) && extra.getRecent() != null) {
                bow = extra.getRecent().getBowCategory();
            }
        }
        tvBow.setText(TextUtils.isEmpty(bow) ? "选择弓种" : bow);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bow:
                SelectBowActivity.goforResult(this, bow);
                break;
            case R.id.start:
                start();
                break;
            case R.id.recharge:
                // Does nothing until rating data with a rating section has loaded.
                if (rateBean != null && rateBean.getRating() != null) {
                    RatingReChargeActivity.go(this, rateBean.getRating().getProtocol());
                }
                break;
            case R.id.history:
                launcher(RatingHistoryActivity.class);
                break;
        }
    }

    /**
     * 开始评级: 需要实名认证、有评级券、选好弓种, 然后扫评级二维码.
     */
    private void start() {
        // Without data yet, the tap only starts a fetch, so the user must tap again once it
        // returns.
        if (rateBean == null) {
            ratingPresenter.ratingInit();
            return;
        }
        // Checks run in order: real name, then vouchers, then bow. The first that fails shows its
        // prompt and stops, and a missing real-name or extra section counts as failing.
        if (rateBean.getRealName() == null || !rateBean.getRealName().isRealName()) {
            BaseDialog dialog = new BaseDialog(this);
            dialog.setContent("参加评级需要先实名认证，是否前往认证？");
            dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    launcher(NameAuthenActivity.class);
                }
            });
            dialog.show();
            return;
        }
        // Zero or a negative count both count as no vouchers left.
        if (rateBean.getExtra() == null || rateBean.getExtra().getCountLeft() <= 0) {
            BaseDialog dialog = new BaseDialog(this);
            dialog.setContent("您的评级券已经不足，是否前往充值?");
            dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    RatingReChargeActivity.go(RateActivity.this, rateBean.getRating().getProtocol());
                }
            });
            dialog.show();
            return;
        }
        if (TextUtils.isEmpty(bow)) {
            ToasUtil.showCenterToast("请选择弓种");
            return;
        }
        ScanActivity.goRate(this, bow, rateBean.getRating().getSeason());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful select-bow result that carries data replaces the bow; a cancel keeps
        // the earlier choice.
        if (requestCode == SelectBowActivity.SELECT_BOW && resultCode == RESULT_OK && data != null) {
            bow = data.getStringExtra("bowtype");
            tvBow.setText(bow);
        }
    }

    @Override
    public void getRatingSuccess(RateBean rateBean) {
        showRate(rateBean);
    }

    @Override
    public void getRatingError(int code, String msg) {
        // The presenter's message is shown as it is, and the screen keeps whatever it already
        // showed.
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }
}
