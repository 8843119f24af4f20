/*
 * Shows a fixed result layout whose only behavior is the back button, which passes the activity to
 * removeStack; any other id falls through to the empty default branch.
 */
package com.beltavex.archeryplus.ui.me;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

public class NameAuthenResultActivity extends BaseActivity{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_name_authen_result;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                removeStack(this);
                break;
            default:
                break;
        }
    }
}
