// Part of the Album replacement (com.yanzhenjie.album; the served 2.1.3 / 2.0.2 are built on the
// support library, which this androidx build does not have): a picker of the images or videos in the
// device's MediaStore.
package com.yanzhenjie.album;

import android.content.Context;

import java.util.Locale;

public class AlbumConfig {

    private final AlbumLoader albumLoader;
    private final Locale locale;

    private AlbumConfig(Builder builder) {
        albumLoader = builder.albumLoader;
        locale = builder.locale == null ? Locale.getDefault() : builder.locale;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public AlbumLoader getAlbumLoader() {
        return albumLoader;
    }

    public Locale getLocale() {
        return locale;
    }

    public static class Builder {
        private AlbumLoader albumLoader;
        private Locale locale;

        public Builder setAlbumLoader(AlbumLoader loader) {
            albumLoader = loader;
            return this;
        }

        public Builder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        public AlbumConfig build() {
            return new AlbumConfig(this);
        }
    }
}
