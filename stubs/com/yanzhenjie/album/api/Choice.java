// Part of the Album replacement (com.yanzhenjie.album; the served 2.1.3 / 2.0.2 are built on the
// support library, which this androidx build does not have): a picker of the images or videos in the
// device's MediaStore.
package com.yanzhenjie.album.api;

import android.content.Context;

public class Choice {

    private final Context context;
    private final int mediaType;

    public Choice(Context context, int mediaType) {
        this.context = context;
        this.mediaType = mediaType;
    }

    public AlbumMultipleWrapper multipleChoice() {
        return new AlbumMultipleWrapper(context, mediaType);
    }
}
