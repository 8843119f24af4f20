/*
 * Lets the user submit a real name and ID card number for verification, or shows an identity that
 * is already verified. On creation it reads the cached user homepage. A verified user gets
 * read-only labels and a commit button relabeled for unbinding. When no cached name exists, a
 * watcher is attached that enables commit only once both inputs look complete. Commit either opens
 * the unbind dialog or passes the trimmed inputs to the presenter, which answers through the
 * VerifyView callbacks. On success the cached user info is updated, an AuthSuccessEvent is posted
 * and the screen is removed.
 */
package com.beltavex.archeryplus.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BindGymDialog;
import com.beltavex.archeryplus.dialog.UnbindAuthDialog;
import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.presenter.VerifyIdPresenter;
import com.beltavex.archeryplus.presenter.impl.VerifyIdPresenterImpl;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.VerifyView;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class NameAuthenActivity extends BaseActivity implements VerifyView{
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_hasauth)
    TextView tvHasAuth;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.tv_cardid)
    TextView tv_cardid;
    @BindView(R.id.commit)
    TextView commit;
    private VerifyIdPresenter present;
    private UnbindAuthDialog unbindDialog;
    /**
     * Cached user name read in afterCreate; only its emptiness is used, to decide whether the
     * input watcher is attached.
     */
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_name_authen;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        if (DemoCache.getUserHomepage() != null) {
            UserHomepage.UserInfoBean info = DemoCache.getUserHomepage().getUserInfo();
            name = info.getName();
            // Verified users switch to display mode before the labels are filled, so they see the
            // stored name and card number instead of edit fields.
            if (info.isRealName()) {
                changeMode();
                tv_name.setText(info.getName());
                tv_cardid.setText(info.getCardNo());
            }
        }

        if (TextUtils.isEmpty(name)) {
            // skip(1) drops the current text each textChanges stream emits on subscription, and
            // combineLatest waits for both streams, so the button state is first updated only
            // after the user has edited both fields.
            Observable.combineLatest(RxTextView.textChanges(et_name).skip(1),
                    RxTextView.textChanges(et_number).skip(1),
                    new BiFunction<CharSequence, CharSequence, Boolean>() {
                        @Override
                        public Boolean apply(CharSequence charSequence, CharSequence charSequence2) throws Exception {
                            // The function's arguments are ignored and both fields are reread.
                            // Example: a 2-character name with an 18-character number gives true,
                            // while the same name with a 17-character number gives false.
                            boolean isChooseName = !TextUtils.isEmpty(et_name.getText()) && et_name.getText().toString().length() >= 2;
                            boolean isFinishNumber = !TextUtils.isEmpty(et_number.getText()) && et_number.getText().toString().length() == 18;
                            return isChooseName && isFinishNumber;
                        }
                    }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    commit.setEnabled(aBoolean);
                }
            });
        }

        present = new VerifyIdPresenterImpl(this);

        unbindDialog = new UnbindAuthDialog(this);
    }


    private void changeMode() {
        et_name.setVisibility(View.GONE);
        et_number.setVisibility(View.GONE);

        tv_name.setVisibility(View.VISIBLE);
        tv_cardid.setVisibility(View.VISIBLE);
        tvHasAuth.setVisibility(View.VISIBLE);

        // This label doubles as the mode flag, because onClick compares the button text to this
        // exact string, so both places must change together.
        commit.setText("解除认证");
        // Enabled so the unbind dialog can be opened without any input.
        commit.setEnabled(true);
    }

    @OnClick({R.id.back, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.commit:

                // In display mode commit opens the unbind dialog; otherwise the trimmed inputs go
                // to the presenter, whose result arrives through verifySuccess or verifyError.
                if (commit.getText().toString().trim().equals("解除认证")) {
                    unbindDialog.setOnConfirmListener(new BindGymDialog.OnConfirmListener() {

                        @Override
                        public void onConfirm() {
                            showToast("解除认证功能暂不支持哦~");
                        }
                    });
                    unbindDialog.show();
                } else {
                    present.verifyID(et_name.getText().toString().trim(), et_number.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void showTips(String tip) {
        ToasUtil.showCenterToast(tip);
    }

    @Override
    public void verifySuccess() {
        ToasUtil.showCenterToast("认证成功");
        // Writes the submitted values into the cached profile so later reads of the cache show the
        // user as verified; if the info bean is null, the homepage is stored back unchanged.
        UserHomepage homepage = DemoCache.getUserHomepage();
        if (homepage != null) {
            UserHomepage.UserInfoBean bean = homepage.getUserInfo();
            if (bean != null) {
                bean.setName(et_name.getText().toString().trim());
                bean.setCardNo(et_number.getText().toString().trim());
                bean.setRealName(true);
                homepage.setUserInfo(bean);
            }
            DemoCache.setUserHomepage(homepage);
        }

        // Notifies EventBus subscribers of the successful verification before the screen is
        // removed.
        EventBus.getDefault().post(new AuthSuccessEvent());

        removeStack(this);
    }

    @Override
    public void verifyError(int status) {
        Loger.e(status + "");
        // Status 1 means the identity was already verified; every other status is reported as
        // wrongly filled information.
        if (status == 1) {
            ToasUtil.showCenterBlackToast(this, "此身份信息已经认证过");
        } else {
            ToasUtil.showCenterBlackToast(this, "您的信息填写有误");
        }
    }

    @Override
    public void serverError(int errCode) {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
