// Plain stand-in for BGAQRCode's ZXingView (cn.bingoogolapple.qrcode, not served here; the real view
// decodes camera frames with ZXing): see QRCodeView for what the stand-in does.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyle is dropped here and never reaches the superclass.
     */
    public ZXingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }
}
