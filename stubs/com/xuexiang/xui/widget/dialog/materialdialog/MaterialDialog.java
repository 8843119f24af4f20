// Replacement for XUI's MaterialDialog (com.xuexiang.xui, not served here), doing the real work in a
// plain Dialog: a title, an input box (hint, prefill, input type, allowed length) and positive /
// negative buttons; the positive button is enabled only while the input's length is allowed.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private int inputType = -1;
        private int minLength = 0;
        private int maxLength = -1;
        private CharSequence hint;
        private CharSequence prefill;
        private boolean allowEmptyInput = true;
        private InputCallback inputCallback;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder inputRange(int minLength, int maxLength) {
            this.minLength = minLength;
            this.maxLength = maxLength;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            this.hint = hint;
            this.prefill = prefill;
            this.allowEmptyInput = allowEmptyInput;
            this.inputCallback = callback;
            return this;
        }

        public Builder positiveText(int textRes) {
            positiveText = context.getText(textRes);
            return this;
        }

        public Builder negativeText(int textRes) {
            negativeText = context.getText(textRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    private final Builder builder;
    private final EditText input;
    private final Button positive;

    private MaterialDialog(final Builder builder) {
        super(builder.context);
        this.builder = builder;
        setCancelable(builder.cancelable);
        float density = builder.context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (builder.title != null) {
            TextView title = new TextView(builder.context);
            title.setText(builder.title);
            title.setTextSize(18);
            root.addView(title);
        }
        input = new EditText(builder.context);
        if (builder.inputType != -1) {
            input.setInputType(builder.inputType);
        }
        input.setHint(builder.hint);
        if (builder.prefill != null) {
            input.setText(builder.prefill);
        }
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(builder.context);
        Button negative = new Button(builder.context);
        negative.setText(builder.negativeText);
        negative.setVisibility(builder.negativeText == null ? View.GONE : View.VISIBLE);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        positive = new Button(builder.context);
        positive.setText(builder.positiveText);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.inputCallback != null) {
                    builder.inputCallback.onInput(MaterialDialog.this, input.getText());
                }
                // With onPositive set, the dialog stays open until that callback dismisses it,
                // unlike XUI's MaterialDialog, whose default auto-dismiss closes the dialog after
                // the positive callbacks have run.
                if (builder.onPositive != null) {
                    builder.onPositive.onClick(MaterialDialog.this, DialogAction.POSITIVE);
                } else {
                    dismiss();
                }
            }
        });
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(buttons);
        setContentView(root);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkLength();
            }
        });
        checkLength();
    }

    private void checkLength() {
        int length = input.getText().length();
        boolean ok = length == 0 ? builder.allowEmptyInput
                : length >= builder.minLength && (builder.maxLength < 0 || length <= builder.maxLength);
        positive.setEnabled(ok);
    }

    public EditText getInputEditText() {
        return input;
    }
}
