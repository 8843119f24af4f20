// Part of the Album replacement (com.yanzhenjie.album; the served 2.1.3 / 2.0.2 are built on the
// support library, which this androidx build does not have): a picker of the images or videos in the
// device's MediaStore.
package com.yanzhenjie.album;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.album.api.Choice;

public final class Album {

    private static AlbumConfig config;

    private Album() {
    }

    public static void initialize(AlbumConfig albumConfig) {
        config = albumConfig;
    }

    public static AlbumConfig getAlbumConfig() {
        return config;
    }

    public static Choice image(Context context) {
        return new Choice(context, AlbumFile.TYPE_IMAGE);
    }

    public static Choice image(Fragment fragment) {
        return image(fragment.getActivity());
    }

    public static Choice video(Context context) {
        return new Choice(context, AlbumFile.TYPE_VIDEO);
    }

    public static Choice video(Fragment fragment) {
        return video(fragment.getActivity());
    }
}
