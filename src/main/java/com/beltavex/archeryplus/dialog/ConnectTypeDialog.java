/*
 * Dialog that offers two connection modes chosen by a radio group. One mode collects a Wi-Fi or
 * hotspot name and password and passes them to an OnShowQrCodeListener; the other shows a push URL
 * and copies it to the clipboard. The constructor inflates and binds the layout, prefills the name
 * from the connected Wi-Fi network, and wires the radio group to swap the visible panel and the
 * confirm label. onViewClicked later reads which radio button is checked, not which panel is
 * visible, to choose the path.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.netstate.NetWorkUtil;
import com.beltavex.archeryplus.util.sys.ClipboardUtil;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;

public class ConnectTypeDialog extends Dialog {
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.rb_sport)
    RadioButton rbSport;
    @BindView(R.id.rb_vehical)
    RadioButton rbVehical;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.wifi_layout)
    LinearLayout wifiLayout;
    @BindView(R.id.url)
    TextView url;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.push_layout)
    LinearLayout pushLayout;
    /**
     * Shown in the push panel and copied unchanged to the clipboard in vehicle mode.
     */
    private String pushUrl;
    public ConnectTypeDialog(Context context, String pushUrl) {
        super(context, R.style.shape_dialog);
        this.pushUrl = pushUrl;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_connect_type, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // This is checked before the change listener is attached below, so it does not fire it;
        // the starting panel visibility comes from the layout itself.
        rbSport.setChecked(true);
        WifiManager wifimanage = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifimanage.startScan();//扫描附近的wifi
        // The name is prefilled only while on Wi-Fi; otherwise the field keeps its layout default
        // and the user must type it.
        if (NetWorkUtil.isWifiConnected(context)) {
            WifiInfo wifiInfo = wifimanage.getConnectionInfo();
            if (wifiInfo != null) {
                // The platform reports the SSID wrapped in double quotes, so "Range" with its
                // quotes becomes Range here.
                String wifiName = wifiInfo.getSSID().replace("\"", "");
                etName.setText(wifiName);
            } else {
                Loger.e(JSON.toJSONString(wifimanage.getScanResults()));
                Loger.e("wifi空");
            }
            NetWorkUtil.getSSID(getContext());
        }
        url.setText(pushUrl);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only visibility and the button label change; the name and password stay in their
                // fields when the user switches back.
                switch (checkedId) {
                    case R.id.rb_vehical:
                        wifiLayout.setVisibility(View.GONE);
                        pushLayout.setVisibility(View.VISIBLE);
                        confirm.setText("复制");
                        break;
                    case R.id.rb_sport:
                        wifiLayout.setVisibility(View.VISIBLE);
                        pushLayout.setVisibility(View.GONE);

                        confirm.setText("确定");
                        break;
                }
            }
        });

    }
    public OnShowQrCodeListener onShowQrcodeListener;

    public void setOnShowQrcodeListener(OnShowQrCodeListener onShowQrcodeListener) {
        this.onShowQrcodeListener = onShowQrcodeListener;
    }

    public interface OnShowQrCodeListener {
        void onShowQrcode(String wifiName, String password);
    }


    @OnClick({R.id.close, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.confirm:
                // Vehicle mode copies and toasts but leaves the dialog open, so it has to be
                // closed with the close icon.
                if (rbVehical.isChecked()) {
                    ClipboardUtil.clipboardCopyText(getContext(), pushUrl);
                    ToasUtil.showCenterToast("已经复制到剪切板");
                } else {
                    String wifiName = etName.getText().toString();
                    String password = etPassword.getText().toString();
                    // An empty name blocks the callback and keeps the dialog open; an empty
                    // password is accepted and passed on as an empty string.
                    if (TextUtils.isEmpty(wifiName)) {
                        ToasUtil.showCenterToast("请输入wifi或热点名字");
                        return;
                    } else {
                        // Dismissed before the listener runs; with no listener set, the entries
                        // are dropped once the dialog closes.
                        dismiss();
                        if (onShowQrcodeListener != null) {
                            onShowQrcodeListener.onShowQrcode(wifiName, password);
                        }
                    }
                }
                break;
        }
    }


}
