/*
 * Shows a numeric input dialog at 70% of screen width, titled by the type code passed in; any code
 * other than 1, 4, 5 or 9 gets the generic title. Confirm parses the trimmed input as an int and
 * passes it to the listener once the dialog has closed. Cancel only closes the dialog. Empty input
 * keeps the dialog open and shows a toast.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ToasUtil;

/**
 * 自定义数值: a number of the professional training set-up typed by hand (type 1 distance in
 * metres, 4 ends, 5 arrows per end, 9 countdown in seconds); confirm hands it to the listener.
 */
public class ConditionDialog extends Dialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_num)
    EditText etNum;
    /**
     * Optional; when null, confirm still closes the dialog, but the typed number is not passed
     * anywhere.
     */
    private OnConfirmListener onConfirmListener;

    public ConditionDialog(Context context, int type) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_condition, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Takes 70% of the screen width, so a 1080 px screen gives 756 px; the int cast drops any
        // fraction.
        params.width = (int) (ScreenInfo.getWidth(context) * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // Limits the keyboard and the input to digits.
        etNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        switch (type) {
            case 1:
                title.setText("自定义距离(米)");
                break;
            case 4:
                title.setText("自定义组数");
                break;
            case 5:
                title.setText("自定义每组箭数");
                break;
            case 9:
                title.setText("自定义倒计时(秒)");
                break;
            default:
                title.setText("自定义");
                break;
        }
    }

    @OnClick({R.id.confirm, R.id.cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Trimmed first, so input made only of spaces counts as empty and is rejected
                // below.
                String num = etNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ToasUtil.showCenterToast("请输入数值");
                    return;
                }
                // Dismisses before calling the listener, so the callback runs with this dialog
                // already closed.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(Integer.parseInt(num));
                }
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(int confirm);
    }
}
