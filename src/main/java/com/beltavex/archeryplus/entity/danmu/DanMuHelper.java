/*
 * Keeps weak references to the DanMuViews passed to add and, on each addDanMu, joins the comment's
 * parts into one coloured text and adds a new DanMuModel with it to every view still alive.
 * release releases each live view and empties the list, so views must be added again before later
 * comments show.
 */
package com.beltavex.archeryplus.entity.danmu;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.anbetter.danmuku.DanMuView;
import com.anbetter.danmuku.model.DanMuModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 弹幕帮助类: keeps the room's DanMuViews and turns each DanmakuEntity (coloured text parts) into a
 * flying comment on them. The viewer's own comments (isSelf) are a little larger.
 */
public class DanMuHelper {

    private static final int DEFAULT_COLOR = Color.WHITE;

    /**
     * Weak references let a view be collected while still listed here; dead entries are skipped,
     * not removed, until release.
     */
    private final List<WeakReference<DanMuView>> mDanMuViewParents = new ArrayList<>();
    private final Context mContext;

    public DanMuHelper(Context context) {
        this.mContext = context;
    }

    public void add(DanMuView danMuView) {
        if (danMuView == null) {
            return;
        }
        // Each view is prepared once as it is registered, before any model is added to it.
        danMuView.prepare();
        mDanMuViewParents.add(new WeakReference<>(danMuView));
    }

    public void release() {
        for (WeakReference<DanMuView> ref : mDanMuViewParents) {
            DanMuView view = ref.get();
            if (view != null) {
                view.release();
            }
        }
        mDanMuViewParents.clear();
    }

    public void addDanMu(DanmakuEntity danmakuEntity, boolean isSelf) {
        if (danmakuEntity == null || danmakuEntity.getRichText() == null) {
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        int firstColor = DEFAULT_COLOR;
        for (RichMessage richMessage : danmakuEntity.getRichText()) {
            if (richMessage.getContent() == null) {
                continue;
            }
            int color = parseColor(richMessage.getColor());
            // firstColor takes the colour of the first part appended and becomes the model's base
            // text colour.
            if (text.length() == 0) {
                firstColor = color;
            }
            int start = text.length();
            text.append(richMessage.getContent());
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended after it, so each
            // part keeps its own colour.
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A comment whose parts all have null content adds nothing to any view.
        if (text.length() == 0) {
            return;
        }
        for (WeakReference<DanMuView> ref : mDanMuViewParents) {
            DanMuView view = ref.get();
            if (view == null) {
                continue;
            }
            DanMuModel model = new DanMuModel();
            model.setText(text);
            model.setTextColor(firstColor);
            model.setTextSize(isSelf ? 18 : 16);
            view.add(model);
        }
    }

    private int parseColor(String color) {
        if (color == null || color.isEmpty()) {
            return DEFAULT_COLOR;
        }
        try {
            // Adds a missing # first, so "FF0000" becomes "#FF0000" and parses to red; a value
            // that fails to parse throws and falls back to white.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return DEFAULT_COLOR;
        }
    }
}
