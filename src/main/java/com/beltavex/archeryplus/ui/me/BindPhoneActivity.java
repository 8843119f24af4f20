/*
 * Collects a phone number and a verification code. A TextLooker watcher on each field keeps
 * phoneNumber and code current and sets isPhone and isCode. The get-code view is enabled only
 * while the number has 11 characters and matches the pattern. Tapping it passes phoneNumber to
 * CodePresenter.getCode with true. Presenter results come back through the CodeView callbacks, and
 * of these only showTips does anything: it shows a snackbar.
 */
package com.beltavex.archeryplus.ui.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.presenter.CodePresenter;
import com.beltavex.archeryplus.presenter.impl.CodePresenterImpl;
import com.beltavex.archeryplus.view.CodeView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindPhoneActivity extends BaseActivity implements CodeView {
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.get_code)
    TextView getCode;

    private CodePresenter codePresenter;
    private boolean isPhone;
    private boolean isCode;

    private String phoneNumber;
    private String code;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        codePresenter = new CodePresenterImpl(this);
        // Both fields share one watcher class, and each instance switches on the id of the field
        // it was given.
        etPhone.addTextChangedListener(new TextLooker(etPhone));
        etCode.addTextChangedListener(new TextLooker(etCode));
    }

    @OnClick({R.id.back, R.id.get_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.get_code:
                // Sends the last trimmed text the phone watcher stored. This is null if the phone
                // field was never edited.
                codePresenter.getCode(phoneNumber, true);
                break;
        }
    }

    private class TextLooker implements TextWatcher {

        private EditText editText;

        public TextLooker(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only et_code and et_phone are handled. Any other id leaves the state untouched.
            switch (editText.getId()) {
                case R.id.et_code:
                    code = etCode.getText().toString().trim();
                    // Example: "1234" and " 1234 " set isCode true, and "123" or "12345" set it
                    // false.
                    if (!TextUtils.isEmpty(code) && code.length() == 4) {
                        isCode = true;
                    } else {
                        isCode = false;
                    }
                    break;
                case R.id.et_phone:
                    phoneNumber = s.toString().trim();
                    // The length is checked first, so the pattern runs only on 11-character input.
                    // Example: "13812345678" matches, and "12812345678" fails on its second digit.
                    if (phoneNumber.length() == 11) {
                        // The number must be 1, then 3 to 9, then 9 more digits, 11 digits in total.
                        Pattern pattern = Pattern.compile("^1[3-9]\\d{9}$");
                        Matcher m = pattern.matcher(phoneNumber);
                        isPhone = m.matches();
                        if (isPhone) {
                            getCode.setEnabled(true);
                        } else {
                            getCode.setEnabled(false);
                        }
                    } else {
                        // Any other length disables get-code, so deleting a digit from a valid
                        // number disables it again.
                        isPhone = false;
                        getCode.setEnabled(false);
                    }
                    break;
            }
        }
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void showTips(String message) {
        // Presenter messages are anchored to the code field.
        showSnackBar(etCode, message);
    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void getCodeError(int errorCode) {

    }
}
