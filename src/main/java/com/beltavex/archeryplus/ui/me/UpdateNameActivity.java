/*
 * Lets the user edit either the nickname or the signature, depending on the "type" extra. The type
 * picks the screen title and the length cap, and the field is prefilled from the cached homepage.
 * Save trims the text and passes it to the presenter. The presenter answers through updateSuccess
 * or updateError. On success the field's current text is written into the cache and returned to
 * the caller.
 */
package com.beltavex.archeryplus.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.presenter.UpdateInfoPresenter;
import com.beltavex.archeryplus.presenter.impl.UpdateInfoPresenterImpl;
import com.beltavex.archeryplus.view.UpdateInfoLoadView;

/**
 * Edits the nickname (type 0) or the signature (type 1). What the server accepted goes back to
 * the caller as the "name" or "sign" extra with RESULT_OK (request 100) and into the cached homepage.
 */
public class UpdateNameActivity extends BaseActivity implements UpdateInfoLoadView {

    /**
     * Character caps applied through an InputFilter: at most 12 for a nickname and 30 for a
     * signature.
     */
    private static final int NAME_MAX = 12;
    private static final int SIGN_MAX = 30;

    private EditText input;
    private int type;
    private UpdateInfoPresenter updateInfoPresenter;

    /**
     * Callers should match request code 100 in onActivityResult to receive the "name" or "sign"
     * extra.
     */
    public static void go(Activity activity, int type) {
        Intent intent = new Intent(activity, UpdateNameActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_name;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // A missing extra defaults to 0, so the screen opens in nickname mode; any value other
        // than 0 means signature mode.
        type = getIntent().getIntExtra("type", 0);
        input = (EditText) findViewById(R.id.input);
        updateInfoPresenter = new UpdateInfoPresenterImpl(this);
        UserHomepage homepage = DemoCache.getUserHomepage();
        // No cached homepage, or no user info in it, leaves the field empty instead of failing.
        UserHomepage.UserInfoBean info = homepage == null ? null : homepage.getUserInfo();
        if (type == 0) {
            ((TextView) findViewById(R.id.title)).setText("修改昵称");
            // The filter is installed before setText, so a cached value longer than 12 characters
            // is cut to 12 when it is shown.
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NAME_MAX)});
            if (info != null && info.getUsername() != null) {
                input.setText(info.getUsername());
            }
        } else {
            ((TextView) findViewById(R.id.title)).setText("个性签名");
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(SIGN_MAX)});
            if (info != null && info.getSignature() != null) {
                input.setText(info.getSignature());
            }
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeStack(UpdateNameActivity.this);
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the nickname is checked for emptiness; an empty or whitespace-only
                // signature is sent as "" and so clears it.
                String text = input.getText().toString().trim();
                if (type == 0) {
                    if (TextUtils.isEmpty(text)) {
                        showToast("昵称不能为空");
                        return;
                    }
                    updateInfoPresenter.updateName(text);
                } else {
                    updateInfoPresenter.updateSign(text);
                }
            }
        });
    }

    /**
     * 2 is the name update, 6 the signature update (UpdateInfoPresenterImpl).
     */
    @Override
    public void updateSuccess(int attribute) {
        // The result is read again from the input, not taken from the server, so it is whatever
        // the field holds when the callback runs. Attribute 2 updates the name; any other value is
        // treated as the signature.
        String text = input.getText().toString().trim();
        UserHomepage homepage = DemoCache.getUserHomepage();
        if (homepage != null && homepage.getUserInfo() != null) {
            if (attribute == 2) {
                homepage.getUserInfo().setUsername(text);
            } else {
                homepage.getUserInfo().setSignature(text);
            }
            // The changed homepage is stored back so other screens read the new value from the
            // cache.
            DemoCache.setUserHomepage(homepage);
        }
        Intent data = new Intent();
        data.putExtra(attribute == 2 ? "name" : "sign", text);
        setResult(RESULT_OK, data);
        removeStack(this);
    }

    @Override
    public void updateError(int errorCode) {
        // The error code is ignored; only the mode picks the message.
        showToast(type == 0 ? "该昵称不可用" : "修改失败");
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showNoLoginDialog() {
        showToast("登录已过期,请重新登录");
    }

    /**
     * Both dialog hooks are empty, so no progress indicator shows while a request runs.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
