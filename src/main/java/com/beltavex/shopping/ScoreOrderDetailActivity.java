/*
 * Shows a points-exchange order fetched by the orderId extra: item name and picture, status,
 * points total, order number and time. The caller passes status and position. When the fetched
 * status differs, change is set, and onBackPressed returns the position and the new status as the
 * result so the caller can update that row. The back button also goes through onBackPressed, so
 * both exits take the same path.
 */
package com.beltavex.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.shop.OrderDetailEntity;
import com.beltavex.archeryplus.presenter.impl.OrderDetailPresentImpl;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.OrderDetailLoadView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 积分兑换 (虚拟商品) 的订单详情 (/shop/score/order/detail, 参数 orderId, status, position).
 * 没有收货地址和物流; 返回时若状态变了, 把 position 和新状态交回订单列表.
 */
@Route(path = "/shop/score/order/detail")
public class ScoreOrderDetailActivity extends BaseActivity implements OrderDetailLoadView {

    private ImageView img;
    private TextView commdityName;
    private TextView tvStatus;
    private TextView score;
    private TextView orderNo;
    private TextView orderTime;
    /**
     * Status as last known to the caller, 0 when the extra is absent; replaced by the server's
     * value if that differs.
     */
    private int status;
    /**
     * Row index in the caller's list, sent back unchanged in the result.
     */
    private int position;
    /**
     * True once the server's status differed from the caller's.
     */
    private boolean change;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_order_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        img = findViewById(R.id.img);
        commdityName = findViewById(R.id.commdity_name);
        tvStatus = findViewById(R.id.status);
        score = findViewById(R.id.score);
        orderNo = findViewById(R.id.order_no);
        orderTime = findViewById(R.id.order_time);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        status = getIntent().getIntExtra("status", 0);
        position = getIntent().getIntExtra("position", 0);
        new OrderDetailPresentImpl(this).getOrderDetail(getIntent().getStringExtra("orderId"));
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailEntity entity) {
        // Example: the caller passed 0 and the server returns 2, so status becomes 2 and the
        // result will carry 2.
        if (status != entity.getStatus()) {
            status = entity.getStatus();
            change = true;
        }
        tvStatus.setText(statusText(entity.getStatus()));
        if (entity.getGoods() != null) {
            commdityName.setText(entity.getGoods().getName());
            ImageUtils.load(this, entity.getGoods().getPhoto(), img);
        }
        score.setText(entity.getTotalPoints() + "积分");
        orderNo.setText("订单编号：" + entity.getId());
        // Date(long) treats the order time as epoch milliseconds; it is formatted in the device's
        // default time zone.
        orderTime.setText("下单时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(entity.getOrderTime())));
    }

    /**
     * Maps a status code to a label: 0 to 3 each have their own text, and any other value,
     * negatives included, reads as closed.
     */
    private String statusText(int status) {
        switch (status) {
            case 0:
                return "待支付";
            case 1:
                return "待发放";
            case 2:
                return "已发放";
            case 3:
                return "已完成";
            default:
                return "已关闭";
        }
    }

    @Override
    public void getOrderDetailError(int code, String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void onBackPressed() {
        // Without a change no result is set, so the caller receives RESULT_CANCELED.
        if (change) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("status", status);
            setResult(RESULT_OK, intent);
        }
        removeStack(this);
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
