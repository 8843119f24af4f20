package com.beltavex.archeryplus.util.tool;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * Thumbnails in the photo/video picker, loaded with Glide (a video shows its first frame).
 */
public class GlideAlbumLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        // Glide.with on the view's context ties the load to the hosting activity and cancels it
        // when that activity is destroyed.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
