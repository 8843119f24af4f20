/*
 * Static helpers that start Glide image loads, either into an ImageView or into listener callbacks
 * that return a decoded Bitmap. Several ImageView loaders skip empty urls, pass the url through
 * getImageUrl, and wrap the Glide call in try/catch so that exceptions thrown while building the
 * request are only logged through Loger. The Transformation, BitmapTransformation and blur loaders
 * do none of these three things. Callers that need the bitmap itself implement LoadListener, and
 * the Target subclasses report to it through onSuccess or onFail.
 */
package com.beltavex.archeryplus.util.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.beltavex.archeryplus.GlideApp;
import com.beltavex.archeryplus.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Description：图片加载工具类
 */
public class ImageUtils {

    /**
     * An empty or null url starts no request, so the view keeps whatever drawable it already
     * shows. Otherwise the url is normalised by getImageUrl and loaded, and any exception from
     * building the request is logged, not rethrown.
     */
    public static void load(Context context, String url, final ImageView imageView) {
        try {
            if (!TextUtils.isEmpty(url)) {
                GlideApp.with(context).load(getImageUrl(url)).into(imageView);
            }
        } catch (Exception e) {
            Loger.e("加载头像失败load" + e.toString());
        }
    }

    /**
     * An empty url shows the error resource at once instead of leaving the previous image in
     * place. For a non-empty url the same resource is registered with Glide as the drawable to
     * show if loading fails.
     */
    public static void load(Context context, String url, final ImageView imageView, int error) {
        try {
            if (!TextUtils.isEmpty(url)) {
                GlideApp.with(context).load(getImageUrl(url)).error(error).into(imageView);
            } else {
                imageView.setImageResource(error);
            }
        } catch (Exception e) {
            Loger.e("加载头像失败load" + e.toString());
        }
    }

    /**
     * Fragment form of the three-argument load, so the Fragment's request manager owns the request
     * instead of one taken from a Context.
     */
    public static void load(Fragment fragment, String url, final ImageView imageView) {
        try {
            if (!TextUtils.isEmpty(url)) {
                GlideApp.with(fragment).load(getImageUrl(url)).into(imageView);
            }
        } catch (Exception e) {
            Loger.e("加载头像失败load" + e.toString());
        }
    }

    /**
     * The url goes to Glide as given, with no empty check, no getImageUrl and no try/catch, so
     * exceptions from Glide reach the caller. Setting a transform also stops Glide from adding its
     * own transformation based on the view's scale type.
     */
    public static void load(Fragment fragment, String url, final ImageView imageView, Transformation transformation) {
        Glide.with(fragment).load(url).transform(transformation).into(imageView);
    }

    public static void load(Context context, String url, final ImageView imageView, Transformation transformation) {
        Glide.with(context).load(url).transform(transformation).into(imageView);
    }

    /**
     * Same unguarded path as the other Transformation overloads, plus an error drawable that is
     * shown when the load fails.
     */
    public static void load(Fragment fragment, String url, final ImageView imageView, int error, Transformation transformation) {
        Glide.with(fragment).load(url).error(error).transform(transformation).into(imageView);
    }

    public static void load(Context context, String url, final ImageView imageView, int error, Transformation transformation) {
        Glide.with(context).load(url).error(error).transform(transformation).into(imageView);
    }

    /**
     * Loads the string exactly as given, skipping getImageUrl, which suits local file paths or
     * complete URLs. Empty input is ignored.
     */
    public static void loadPath(Context context, String url, final ImageView imageView) {
        try {
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context).load(url).into(imageView);
            }
        } catch (Exception e) {
            Loger.e("加载头像失败loadPath" + e.toString());
        }
    }

    /**
     * There is no empty check, so an empty or null url still starts a Glide request and Glide
     * decides what the view shows.
     */
    public static void loadAnimal(Context context, String url, final ImageView imageView) {
        try {
            Glide.with(context).load(getImageUrl(url)).into(imageView);
        } catch (Exception e) {
            Loger.e("加载头像失败loadAnimal" + e.toString());
        }
    }

    /**
     * An empty url sets err directly after a null check on the view. err is not passed to Glide,
     * so a failed network load shows no error drawable.
     */
    public static void loadAnimal(Context context, String url, final ImageView imageView, int err) {
        if (TextUtils.isEmpty(url)) {
            if (imageView != null) {
                imageView.setImageResource(err);
            }
        } else {
            try {
                Glide.with(context).load(getImageUrl(url)).into(imageView);
            } catch (Exception e) {
                Loger.e("加载头像失败loadAnimal" + e.toString());
            }
        }
    }

    /**
     * Like the four-argument loadAnimal, but the id is also registered through error(). Both an
     * empty url and a failed load therefore end on the same resource.
     */
    public static void loadError(Context context, String url, final ImageView imageView, int error) {
        if (TextUtils.isEmpty(url)) {
            if (imageView != null) {
                imageView.setImageResource(error);
            }
        } else {
            try {
                GlideApp.with(context).load(getImageUrl(url)).error(error).into(imageView);
            } catch (Exception e) {
                Loger.e("图片加载错误loadError" + e.toString());
            }
        }
    }


    /**
     * Decodes the url into a Bitmap that is delivered only through loadListener, with no ImageView
     * involved. The anonymous Target leaves its lifecycle and placeholder callbacks empty.
     */
    public static void loadRoundSize(Activity activity, String url, int width, int height, final int round, final LoadListener loadListener) {
        Glide.with(activity).asBitmap().load(url).into(new Target<Bitmap>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onLoadStarted(Drawable drawable) {

            }

            @Override
            public void onLoadFailed(Drawable drawable) {
                // A failed load reaches the listener as a generic Exception; Glide's own failure
                // cause is not forwarded.
                if (loadListener != null) {
                    loadListener.onFail(new Exception("加载失败"));
                }
            }

            @Override
            public void onResourceReady(Bitmap bitmapDrawable, Transition<? super Bitmap> transition) {
                if (loadListener != null) {
                    loadListener.onSuccess(bitmapDrawable);
                }
            }

            @Override
            public void onLoadCleared(Drawable drawable) {

            }

            @Override
            public void getSize(SizeReadyCallback sizeReadyCallback) {
                // Answering SIZE_ORIGINAL at once lets the request start without a measured view
                // and decodes the image at its own dimensions, so a large image yields a large
                // bitmap.
                sizeReadyCallback.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }

            @Override
            public void setRequest(Request request) {

            }

            @Override
            public Request getRequest() {
                return null;
            }

            @Override
            public void removeCallback(SizeReadyCallback sizeReadyCallback) {

            }
        });
    }

    /**
     * 圆角处理
     *
     * @param imageView
     */
    public static void loadRound(Activity activity, String url, final ImageView imageView, int round, int error) {
        // round is passed as both arguments of RoundedCornersTransformation, so it serves as the
        // corner radius and as the margin. Empty urls are not intercepted here.
        try {
            Glide.with(activity).load(getImageUrl(url)).error(error).transform(new RoundedCornersTransformation(round, round)).into(imageView);
        } catch (Exception e) {
            Loger.e("加载头像失败" + e.toString());
        }
    }

    /**
     * 居中裁剪 圆角
     */
    public static void loadRound(Context context, String url, final ImageView imageview, int radius) {
        try {
            // CenterCrop runs before the rounding, so the corners are cut on the cropped bitmap
            // that fills the view. With the order reversed, the crop would run after rounding and
            // could trim the rounded corners.
            GlideApp.with(context).load(url).transform(new CenterCrop(), new RoundedCornersTransformation(radius, radius)).into(imageview);
        } catch (Exception e) {
            Loger.e("加载头像失败loadRound" + e.toString());
        }
    }

    public static void loadHolder(Context context, String imageUrl, final ImageView holderImage, final int holderImageId) {
        if (TextUtils.isEmpty(imageUrl)) {
            if (holderImage != null) {
                holderImage.setImageResource(holderImageId);
            }
        } else {
            try {
                // The holder id is the placeholder while the request is pending and the error
                // drawable if it fails, so the view shows the same image in both cases.
                Glide.with(context).load(getImageUrl(imageUrl)).placeholder(holderImageId).error(holderImageId).into(holderImage);
            } catch (Exception e) {
                Loger.e("加载头像失败loadHolder" + e.toString());
            }
        }
    }

    public static void loadSize(Context context, String url, final ImageView imageView, int width, int height) {
        try {
            // override makes Glide resize the result to width by height pixels instead of the
            // view's measured size. There is no empty check, so an empty url still starts a
            // request.
            Glide.with(context).load(getImageUrl(url)).override(width, height).into(imageView);
        } catch (Exception e) {
            Loger.e(e.toString());
        }
    }

    public static void loadCache(Context context, String url, final ImageView imageView) {
        try {
            // DiskCacheStrategy.ALL keeps both the downloaded source data and the transformed
            // result on disk, so later loads of the same url can skip the network and the resize.
            Glide.with(context).load(getImageUrl(url)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } catch (Exception e) {
            Loger.e(e.toString());
        }
    }

    /**
     * 获取网络请求图片的路径
     *
     * @return 头像路径
     */
    public static String getImageUrl(String url) {
        // Null or empty input is returned as it is, so callers still have to handle it. Urls
        // starting with http pass through unchanged.
        if (TextUtils.isEmpty(url)) return url;
        if (url.startsWith("http"))
            return url;
        else
            return "" + url;
    }

    /**
     * 加载网络图片，并回调图片
     */
    public static void load(Context context, String url, final ImageView imageView, final LoadListener loadListener) {
        // A null context returns early after logging, and loadListener then receives no callback
        // at all.
        if (context == null) {
            Loger.e("context 空的 load");
            return;
        }
        // BitmapImageViewTarget puts the bitmap into imageView itself, so the listener is an extra
        // notification on top of that. The url is not passed through getImageUrl.
        Glide.with(context).asBitmap().load(url).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (loadListener != null) {
                    loadListener.onFail(new Exception("加载失败"));
                }
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Calling super first sets the bitmap on the view, so the listener runs after the
                // view is already updated.
                super.onResourceReady(bitmap, transition);
                if (loadListener != null) {
                    loadListener.onSuccess(bitmap);
                }
            }
        });
    }

    /**
     * 加载网络图片（以Logo为占位图），并回调图片
     */
    public static void load(Context context, String url, final LoadListener loadListener) {
        if (context == null) {
            Loger.e("context 空的 load");
            return;
        }
        // A SimpleTarget has no view, and Glide hands the logo placeholder to its onLoadStarted,
        // which SimpleTarget ignores. Only the listener callbacks reach the caller.
        Glide.with(context).asBitmap().load(getImageUrl(url)).placeholder(R.mipmap.about_logo).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (loadListener != null) {
                    loadListener.onSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (loadListener != null) {
                    loadListener.onFail(new Exception("加载失败"));
                }
            }
        });
    }

    /**
     * 加载指定宽高的图片
     */
    public static void loadSize(Context context, String url, final int width, final int height, final LoadListener loadListener) {
        // A null context returns early with no listener callback.
        if (context == null) {
            Loger.e("context 空的 loadSize");
            return;
        }
        // Because override fixes the size, Glide skips this Target's getSize, which never answers.
        // width and height must therefore be positive or SIZE_ORIGINAL, or the request never
        // starts.
        Glide.with(context).asBitmap().load(getImageUrl(url)).override(width, height).into(new Target<Bitmap>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onLoadStarted(Drawable drawable) {

            }

            @Override
            public void onLoadFailed(Drawable drawable) {
                if (loadListener != null) {
                    loadListener.onFail(new Exception("加载失败"));
                }
            }

            @Override
            public void onResourceReady(Bitmap bitmapDrawable, Transition<? super Bitmap> transition) {
                if (loadListener != null) {
                    loadListener.onSuccess(bitmapDrawable);
                }
            }

            @Override
            public void onLoadCleared(Drawable drawable) {

            }

            @Override
            public void getSize(SizeReadyCallback sizeReadyCallback) {

            }

            @Override
            public void setRequest(Request request) {

            }

            @Override
            public Request getRequest() {
                return null;
            }

            @Override
            public void removeCallback(SizeReadyCallback sizeReadyCallback) {

            }

        });
    }

    /**
     * glide自定义处理方法
     *
     * @param path           图片路径
     * @param imageView      目标imageView
     * @param transformation 自定义处理继承BitmapTransformation类，glide给了一些默认效果，比如圆角处理，可以通过其中的一些方法实现特殊的效果
     */
    public static void loadTransformation(Context context, String path, final ImageView imageView, BitmapTransformation transformation) {
        // Only a BitmapTransformation fits here, that is, bitmap-level effects such as rounding or
        // cropping. The path is loaded as given.
        Glide.with(context).load(path).transform(transformation).into(imageView);
    }

    /**
     * glide自定义处理方法
     *
     * @param path           图片路径
     * @param imageView      目标imageView
     * @param transformation 自定义处理继承BitmapTransformation类，glide给了一些默认效果，比如圆角处理，可以通过其中的一些方法实现特殊的效果
     */
    public static void loadTransformation(Fragment fragment, String path, final ImageView imageView, BitmapTransformation transformation) {
        Glide.with(fragment).load(path).transform(transformation).into(imageView);
    }

    public static void loadBlur(Context context, String path, final ImageView imageView) {
        // BlurTransformation gets radius 30 and sampling 1, so the bitmap is blurred at full
        // resolution without being scaled down first.
        Glide.with(context).load(path).transform(new BlurTransformation(30,1)).into(imageView);
    }

    /**
     * 监听图片加载完成
     */
    public interface LoadListener {
        /**
         * Receives the decoded bitmap; loadImageAndGetSize relies on it so callers can read the
         * image's width and height.
         */
        void onSuccess(Bitmap bitmap);

        /**
         * Receives a generic Exception created by these helpers, not Glide's own failure cause.
         */
        void onFail(Exception e);
    }

    public static void LoadImageFromNet(final ImageView imageView, String path) {
        // The Context comes from the view, so imageView must be non-null. The path is loaded
        // unchecked.
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }

    //加载网络图片，获取图片宽高
    public static void loadImageAndGetSize(Context context, String url, final ImageView imageView, final LoadListener loadListener) {
        // SimpleTarget with no size arguments requests the original size, so the delivered
        // bitmap's width and height are the image's own. The view and listener are used without
        // null checks and must be non-null.
        GlideApp.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // The bitmap is set on the view by hand because a SimpleTarget holds no view.
                imageView.setImageBitmap(bitmap);
                loadListener.onSuccess(bitmap);

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                loadListener.onFail(new Exception("加载失败"));
            }
        });
    }


}
