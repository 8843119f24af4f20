/*
 * A pull-to-refresh header that plays a frame animation. A 60dp-tall image cycles through the
 * mipmaps named refresh_0 to refresh_37, looked up by name and driven by an endlessly repeating
 * 3-second ValueAnimator. show starts the animator and hide cancels it. The other state callbacks
 * do nothing, and the header reports its fixed 60dp height.
 */
package com.beltavex.archeryplus.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ProcessImage;

public class CustomHeaderView extends LinearLayout implements IHeaderCallBack {

    private int height;
    private ImageView gifImageView;

    public CustomHeaderView(Context context) {
        this(context,null);
    }

    public CustomHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        height = ScreenInfo.dip2px(context, 60);
        gifImageView = new ImageView(getContext());
        gifImageView.setImageResource(R.mipmap.refresh_0);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        gifImageView.setLayoutParams(layoutParams);
        addView(gifImageView);
        // Yields ints 0 through 37 over 3 seconds, restarting from 0 after each run; each value
        // picks the frame refresh_<value>.
        valueAnimator =ValueAnimator.ofInt(0, 37);
        valueAnimator.setDuration(3000);
        valueAnimator.setRepeatMode(ObjectAnimator.RESTART);
        valueAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int mParam = (int) animation.getAnimatedValue();
                int id = ProcessImage.getMipmap(getContext(), "refresh_" + mParam);
                // An id of 0 is skipped, so the previous frame stays on screen.
                if (id != 0) {
                    gifImageView.setImageResource(id);
                }
            }
        });
    }

    private ValueAnimator valueAnimator;

    @Override
    public void onStateNormal() {

    }

    @Override
    public void onStateReady() {

    }

    @Override
    public void onStateRefreshing() {

    }

    @Override
    public void onStateFinish(boolean success) {

    }

    @Override
    public void hide() {
        // Cancelling leaves the image on whatever frame was shown last.
        valueAnimator.cancel();
    }

    @Override
    public void show() {
        valueAnimator.start();
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {

    }

    @Override
    public int getHeaderHeight() {
        // Matches the image height, so the refresh layout reserves exactly the space the image
        // uses.
        return height;
    }

    @Override
    public void onHeaderMove(double offset, int offsetY, int deltaY) {

    }
}
