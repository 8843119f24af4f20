/*
 * Confirms a points exchange for the goods, spec and amount extras sent from GoodsDetailActivity.
 * It shows the item, its chosen options, the points per unit and the total. Submitting disables
 * the button and asks ScorePayPresent to pay with the item id. Each failure callback re-enables
 * the button. Success routes to the pay-success screen with the new order id and type 1, then
 * removes this screen.
 */
package com.beltavex.shopping;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.shop.Goods;
import com.beltavex.archeryplus.entity.shop.GoodsSpec;
import com.beltavex.archeryplus.entity.topic.IdBean;
import com.beltavex.archeryplus.presenter.ScorePayPresent;
import com.beltavex.archeryplus.presenter.impl.ScorePayPayPresentImpl;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ScorePayView;

import java.util.Map;

/**
 * 积分兑换确认: 商品、规格、数量和所需积分, 确认后用积分支付, 成功进入兑换成功页.
 * 参数同 PayOrderActivity: goods, spec, amount.
 */
public class ScorePayOrderActivity extends BaseActivity implements ScorePayView {
    /**
     * These view fields are bound by id through ButterKnife annotations.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.commdity_name)
    TextView commdityName;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.commodity_layout)
    ConstraintLayout commodityLayout;
    @BindView(R.id.total_score)
    TextView totalScore;
    @BindView(R.id.submmit)
    TextView submmit;

    private Goods goods;
    private GoodsSpec spec;
    /**
     * Quantity from the extras, 1 when absent.
     */
    private int amount;
    private ScorePayPresent scorePayPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_pay_order;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        goods = (Goods) getIntent().getSerializableExtra("goods");
        spec = (GoodsSpec) getIntent().getSerializableExtra("spec");
        amount = getIntent().getIntExtra("amount", 1);
        // Created before the null check, so the presenter exists even when no goods arrived.
        scorePayPresent = new ScorePayPayPresentImpl(this);
        // Without goods nothing is filled in; the image and submit clicks check goods again.
        if (goods == null) {
            return;
        }
        commdityName.setText(goods.getName());
        // The variant's own photo is used when it is non-empty; otherwise the item photo is shown.
        ImageUtils.load(this, spec != null && !TextUtils.isEmpty(spec.getPhoto()) ? spec.getPhoto() : goods.getPhoto(), img);
        StringBuilder sb = new StringBuilder();
        if (spec != null && spec.getSpecification() != null) {
            // Each option becomes "key：value " and the trailing space is trimmed, so {颜色=红, 尺寸=L}
            // gives "颜色：红 尺寸：L" in the map's iteration order.
            for (Map.Entry<String, String> entry : spec.getSpecification().entrySet()) {
                sb.append(entry.getKey()).append("：").append(entry.getValue()).append(" ");
            }
        }
        rule.setText(sb.toString().trim());
        num.setText("x" + amount);
        score.setText(goods.getPoints() + "积分");
        // The total is points per unit times quantity: 100 points x 3 gives "300积分".
        totalScore.setText(goods.getPoints() * amount + "积分");
    }

    @OnClick({R.id.back, R.id.img, R.id.submmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.img:
                if (goods != null) {
                    // Tapping the picture opens this item's detail screen.
                    ARouter.getInstance().build("/shop/goods/detail").withString("goodsId", goods.getId()).navigation(this);
                }
                break;
            case R.id.submmit:
                // filterClick() must also return true; the button is disabled before the request
                // so a second tap cannot send it again.
                if (goods != null && filterClick()) {
                    submmit.setEnabled(false);
                    scorePayPresent.scorePay(goods.getId());
                }
                break;
        }
    }

    @Override
    public void scorePaySuccess(IdBean idBean) {
        // A success response can still carry an error; the button is re-enabled so the user can
        // retry.
        if (idBean.getError() != null) {
            submmit.setEnabled(true);
            // 1002: 积分不足
            showTips(idBean.getError().getCode() == 1002 ? "积分不足" : "兑换失败，请重试");
            return;
        }
        // The new order id and type 1 are passed to the success route.
        ARouter.getInstance().build("/shop/pay/success")
                .withString("orderId", idBean.getId())
                .withInt("type", 1)
                .navigation(this);
        removeStack(this);
    }

    @Override
    public void scorePayError() {
        // A failed request re-enables submit so the user can try again.
        submmit.setEnabled(true);
    }

    @Override
    public void showTips(String msg) {
        // Every tip re-enables submit, including the error branch of scorePaySuccess, which calls
        // this method.
        submmit.setEnabled(true);
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }
}
