// Replacement for android-gif-drawable's GifDrawable (pl.droidsonroids.gif; the served library
// decodes in native code, which cannot load on the JVM). It decodes the GIF in Java with the GIF
// decoder that comes with Glide, shows its frames in turn with each frame's delay on the main looper,
// and after each loop tells the AnimationListeners; with setLoopCount(n) it stops after n loops.
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable implements Animatable {

    private static final int MIN_DELAY = 20;

    private final StandardGifDecoder mDecoder;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> mListeners = new CopyOnWriteArrayList<>();
    private final Rect mSrc = new Rect();
    private Bitmap mFrame;
    private int mLoopCount;
    private int mLoopsDone;
    private boolean mRunning;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            boolean lastFrame = mDecoder.getCurrentFrameIndex() >= mDecoder.getFrameCount() - 1;
            if (lastFrame) {
                int loop = mLoopsDone++;
                for (AnimationListener listener : mListeners) {
                    listener.onAnimationCompleted(loop);
                }
                if (mLoopCount != 0 && mLoopsDone >= mLoopCount) {
                    mRunning = false;
                    return;
                }
            }
            showNextFrame();
        }
    };

    /**
     * The drawable shows only its first frame until start() is called, unlike the library's
     * GifDrawable, which starts playing on its own once it is created.
     */
    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        InputStream in = assets.open(assetName);
        byte[] data;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } finally {
            in.close();
        }
        mDecoder = new StandardGifDecoder(new SimpleBitmapProvider());
        int status = mDecoder.read(data);
        if (status != GifDecoder.STATUS_OK || mDecoder.getFrameCount() == 0) {
            throw new IOException("not a readable GIF: " + assetName + " (status " + status + ")");
        }
        mDecoder.advance();
        mFrame = mDecoder.getNextFrame();
    }

    /** @param loopCount number of loops to play, 0 = forever */
    public void setLoopCount(int loopCount) {
        // A negative count is taken as 0, which means play forever, whereas the library's
        // setLoopCount throws IllegalArgumentException for values outside 0 to 65535. Until this
        // is called, the stub loops forever instead of using the loop count stored in the GIF.
        mLoopCount = Math.max(0, loopCount);
    }

    public void addAnimationListener(AnimationListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mLoopsDone = 0;
        scheduleNext();
    }

    @Override
    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mNextFrame);
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    private void showNextFrame() {
        mDecoder.advance();
        Bitmap frame = mDecoder.getNextFrame();
        if (frame != null) {
            mFrame = frame;
        }
        invalidateSelf();
        scheduleNext();
    }

    private void scheduleNext() {
        int delay = mDecoder.getDelay(Math.max(0, mDecoder.getCurrentFrameIndex()));
        mHandler.postAtTime(mNextFrame, SystemClock.uptimeMillis() + Math.max(MIN_DELAY, delay));
    }

    @Override
    public void draw(Canvas canvas) {
        if (mFrame != null) {
            mSrc.set(0, 0, mFrame.getWidth(), mFrame.getHeight());
            canvas.drawBitmap(mFrame, mSrc, getBounds(), mPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mDecoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mDecoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private static class SimpleBitmapProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
