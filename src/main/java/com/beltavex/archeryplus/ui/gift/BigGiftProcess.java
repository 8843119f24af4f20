/*
 * Gifts pass through a queue guarded by the playing flag. play shows the head entry. After
 * SHOW_TIME the next runnable clears the view and calls play again, so at most one big gift is on
 * screen at a time. Entries whose gift is null are skipped at once.
 */
package com.beltavex.archeryplus.ui.gift;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.beltavex.archeryplus.entity.gift.Gift;
import com.beltavex.archeryplus.entity.message.MessageExtra;
import com.beltavex.archeryplus.presenter.impl.DownloadPresenterImpl;
import com.beltavex.archeryplus.util.tool.DigestUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.io.File;
import java.util.LinkedList;

/**
 * 大礼物动画: big gifts play one after another in one ImageView over the video. The animation is
 * the gift's downloaded resource (gift folder, MD5 of the URL + extension, as DownloadPresenterImpl
 * stores it), else its icon. The viewer's own gifts (offerSelf) jump the queue.
 */
public class BigGiftProcess {

    /**
     * Milliseconds each big gift stays on screen.
     */
    private static final long SHOW_TIME = 4000;

    private final Context context;
    private final ImageView imageView;
    private final LinkedList<MessageExtra> queue = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from the moment a gift is shown until next runs. While it is true, offer and offerSelf
     * only enqueue.
     */
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Clearing the drawable and the flag before play lets the next queued gift start. With
            // an empty queue the view stays hidden.
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.GONE);
            playing = false;
            play();
        }
    };

    public BigGiftProcess(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    public void offer(MessageExtra extra) {
        queue.offer(extra);
        play();
    }

    public void offerSelf(MessageExtra extra) {
        // addFirst puts the entry ahead of every waiting one, but does not cut the gift already
        // playing.
        queue.addFirst(extra);
        play();
    }

    private void play() {
        if (playing || queue.isEmpty()) {
            return;
        }
        MessageExtra extra = queue.poll();
        Gift gift = extra.getGift();
        if (gift == null) {
            // Each call removes one entry, so this recursion ends when the queue is empty or a
            // gift is found.
            play();
            return;
        }
        playing = true;
        imageView.setVisibility(View.VISIBLE);
        Drawable drawable = null;
        if (gift.getResource() != null) {
            File appDir = new File(Environment.getExternalStorageDirectory() + "/com.beltavex.archeryplus/gift");
            File file = new File(appDir, DigestUtils.encodeByMD5(gift.getResource()) + DownloadPresenterImpl.getFileName(gift.getResource()));
            if (file.exists()) {
                drawable = Drawable.createFromPath(file.getAbsolutePath());
            }
        }
        // Falls back to the icon when the gift has no resource, the file is not on disk yet, or it
        // fails to decode.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else {
            ImageUtils.load(context, gift.getIcon(), imageView);
        }
        handler.postDelayed(next, SHOW_TIME);
    }
}
