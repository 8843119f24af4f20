/*
 * Shows a fixed help text about common problems in a dialog styled with shape_dialog, closed only
 * by its close icon. The window is sized to 80% of the screen width and to its content's height.
 * The view fields are filled by ButterKnife.bind, so they can be used only after that call in the
 * constructor.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

public class CommenProblemDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView space;
    @BindView(R.id.close)
    ImageView close;

    public CommenProblemDialog(Context context) {
        super(context, R.style.shape_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.dialog_commen_problem, null);
        setContentView(root);
        ButterKnife.bind(this, root);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Example: a screen width of 1080 gives (int)(1080 * 0.8f) = 864.
        attributes.width = (int) (ScreenInfo.getWidth(context) * 0.8f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);


        // The text is set in code, so it replaces whatever the layout declares for tv_content.
        space.setText("1.网络异常赛前请确保手机流量或WiFi网络畅通。\n" +
                "2.视频异常视频采用后置摄像头录制，请确保手机后置摄像头正常。请确保箭客APP有访问摄像头及网络的权限，请勿禁止箭客APP访问摄像头，否则比赛将无法进行。\n" +
                "3.网络推流问题网络正常情况下，一般不会出现推流错误，如果您出现了推流错误，请及时联系我们，电话：12300000000");
    }


    @OnClick(R.id.close)
    public void onViewClicked() {
        dismiss();
    }
}
