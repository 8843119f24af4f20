// Plain stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode, not served here; the real view
// decodes camera frames): there is no camera here. The preview is black with the scan frame; while
// the "camera" is started and spotting is on, a code is reported only when a test hands one in with
// deliverScanResult; after a result spotting stops, as with the real scanner.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;
    private boolean showScanRect = true;

    private final Runnable startSpotTask = new Runnable() {
        @Override
        public void run() {
            spotting = true;
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        framePaint.setColor(Color.GREEN);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * This only sets a flag. No camera opens and onScanQRCodeOpenCameraError is never called,
     * unlike BGAQRCode, which opens the device camera.
     */
    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOn = false;
    }

    /** Starts the camera if needed and looks for a code. */
    public void startSpot() {
        startSpotDelay(0);
    }

    public void startSpotDelay(int delay) {
        startCamera();
        handler.removeCallbacks(startSpotTask);
        handler.postDelayed(startSpotTask, Math.max(0, delay));
    }

    public void stopSpot() {
        spotting = false;
        handler.removeCallbacks(startSpotTask);
    }

    public void hiddenScanRect() {
        showScanRect = false;
        invalidate();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public boolean isSpotting() {
        return cameraOn && spotting;
    }

    /**
     * For tests: the "camera" sees this code. It is reported to the delegate (on the main looper)
     * only while the camera is on and spotting; then spotting stops.
     *
     * @return whether the code was taken
     */
    public boolean deliverScanResult(final String result) {
        if (!isSpotting()) {
            return false;
        }
        spotting = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            }
        });
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showScanRect) {
            float size = Math.min(getWidth(), getHeight()) * 0.6f;
            float left = (getWidth() - size) / 2;
            float top = (getHeight() - size) / 2;
            canvas.drawRect(left, top, left + size, top + size, framePaint);
        }
    }
}
