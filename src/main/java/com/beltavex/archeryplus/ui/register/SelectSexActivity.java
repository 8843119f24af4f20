/*
 * Lets the user pick one of two sex values and saves it before moving on. afterCreate copies the
 * intent extras into fields, wires the two option rows and the next button, then calls showSex,
 * which every later tap also goes through to keep both ticks and the enabled state of next in step
 * with sex. Tapping next hands sex to a presenter created on first use; the outcome comes back as
 * updateSuccess, which routes onward, or updateError, which shows a toast.
 */
package com.beltavex.archeryplus.ui.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.presenter.UpdateInfoPresenter;
import com.beltavex.archeryplus.presenter.impl.UpdateInfoPresenterImpl;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.UpdateInfoLoadView;

/**
 * 注册第一步：选择性别（男 / 女），保存后进入头像和昵称（/register/select/head/），
 * 注册时带来的 userName、head、type 原样往下传。
 */
@Route(path = "/register/select/sex/")
public class SelectSexActivity extends BaseActivity implements UpdateInfoLoadView, View.OnClickListener {

    private ImageView boySelct;
    private ImageView grilSelct;
    private TextView next;

    /**
     * Holds 男 or 女 once a row is tapped; before that it is whatever the intent carried, or null
     * when there was no extra.
     */
    String sex;
    String head;
    String userName;
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_sex;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        sex = getIntent().getStringExtra("sex");
        head = getIntent().getStringExtra("head");
        userName = getIntent().getStringExtra("userName");
        type = getIntent().getIntExtra("type", 0);
        boySelct = findViewById(R.id.boySelct);
        grilSelct = findViewById(R.id.grilSelct);
        next = findViewById(R.id.next);
        findViewById(R.id.boyLayout).setOnClickListener(this);
        findViewById(R.id.girlLayout).setOnClickListener(this);
        next.setOnClickListener(this);
        // Must run after the views are looked up; with a preset extra of 女 the girl tick shows at
        // once and next starts enabled.
        showSex();
    }

    private void showSex() {
        // INVISIBLE rather than GONE keeps each tick's space in the layout, so the rows do not
        // shift when the choice changes.
        boySelct.setVisibility("男".equals(sex) ? View.VISIBLE : View.INVISIBLE);
        grilSelct.setVisibility("女".equals(sex) ? View.VISIBLE : View.INVISIBLE);
        // Only the two exact strings enable next; null, empty or any other text leaves it
        // disabled.
        next.setEnabled("男".equals(sex) || "女".equals(sex));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.boyLayout:
                sex = "男";
                showSex();
                break;
            case R.id.girlLayout:
                sex = "女";
                showSex();
                break;
            case R.id.next:
                if (!TextUtils.isEmpty(sex)) {
                    updateInfoPresenter().updateSex(sex);
                }
                break;
        }
    }

    private UpdateInfoPresenter updateInfoPresenter;

    /**
     * Built on the first tap of next and reused after that, so repeated taps share one presenter.
     */
    private UpdateInfoPresenter updateInfoPresenter() {
        if (updateInfoPresenter == null) updateInfoPresenter = new UpdateInfoPresenterImpl(this);
        return updateInfoPresenter;
    }

    @Override
    public void updateSuccess(int attribute) {
        // The attribute argument is not read; the route gets the sex chosen here plus the other
        // extras unchanged.
        ARouter.getInstance().build("/register/select/head/")
                .withString("sex", sex)
                .withString("userName", userName)
                .withString("head", head)
                .withInt("type", type)
                .navigation(getContext());
        removeStack(this);
    }

    @Override
    public void updateError(int errorCode) {
        showTips("保存失败");
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showNoLoginDialog() {

    }

    @Override
    public void showDialog() {
        loadDialog.show();
    }

    @Override
    public void dismissDialog() {
        loadDialog.dismiss();
    }
}
