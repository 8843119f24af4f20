// Part of the Album replacement (com.yanzhenjie.album; the served 2.1.3 / 2.0.2 are built on the
// support library, which this androidx build does not have): a picker of the images or videos in the
// device's MediaStore.
package com.yanzhenjie.album.api;

import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.app.AlbumActivity;

import java.util.ArrayList;

/** Settings of one multiple-choice pick; start() opens the picker. */
public class AlbumMultipleWrapper {

    /** The pick the picker screen is serving (one at a time, as with the library). */
    public static AlbumMultipleWrapper current;

    public final Context context;
    public final int mediaType;
    public boolean camera;
    public int columnCount = 2;
    public int selectCount = Integer.MAX_VALUE;
    public Filter<Long> sizeFilter;
    public boolean afterFilterVisibility = true;
    public ArrayList<AlbumFile> checkedList;
    public Widget widget;
    public int requestCode;
    public Action<ArrayList<AlbumFile>> result;
    public Action<String> cancel;

    public AlbumMultipleWrapper(Context context, int mediaType) {
        this.context = context;
        this.mediaType = mediaType;
    }

    /** Offering the camera needs a camera app; the picker here lists stored files only. */
    public AlbumMultipleWrapper camera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public AlbumMultipleWrapper columnCount(int count) {
        columnCount = count;
        return this;
    }

    public AlbumMultipleWrapper selectCount(int count) {
        selectCount = count;
        return this;
    }

    public AlbumMultipleWrapper filterSize(Filter<Long> filter) {
        sizeFilter = filter;
        return this;
    }

    /** Whether filtered files are still shown (greyed out). */
    public AlbumMultipleWrapper afterFilterVisibility(boolean visibility) {
        afterFilterVisibility = visibility;
        return this;
    }

    public AlbumMultipleWrapper checkedList(ArrayList<AlbumFile> checked) {
        checkedList = checked;
        return this;
    }

    public AlbumMultipleWrapper widget(Widget widget) {
        this.widget = widget;
        return this;
    }

    /** 2.0 API: passed back to Action.onAction(requestCode, result). */
    public AlbumMultipleWrapper requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public AlbumMultipleWrapper onResult(Action<ArrayList<AlbumFile>> result) {
        this.result = result;
        return this;
    }

    public AlbumMultipleWrapper onCancel(Action<String> cancel) {
        this.cancel = cancel;
        return this;
    }

    public void start() {
        current = this;
        Intent intent = new Intent(context, AlbumActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
