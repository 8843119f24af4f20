// Replacement for BGABanner (cn.bingoogolapple.bgabanner; the served 2.1.7 is built on the
// support-library ViewPager, which this androidx build does not have), doing the real work with an
// androidx ViewPager: one picture page per model (filled by the Adapter), the current page's tip
// text and position dots at the bottom, endless paging, auto play every 3 s, and taps reported to
// the Delegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {

    private static final int AUTO_PLAY_INTERVAL = 3000;
    /** Pages on each side of the start, for endless paging. */
    private static final int ROUNDS = 1000;

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private final ViewPager viewPager;
    private final TextView tip;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> models = new ArrayList<>();
    private final List<String> tips = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private Adapter adapter;
    @SuppressWarnings("rawtypes")
    private Delegate delegate;
    private boolean autoPlayAble = true;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (autoPlayAble && models.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        // BGABanner's own XML attributes are not read in this stub, unlike the library, so the 3 s
        // interval, dots and tip bar are fixed.
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(pad, pad / 2, pad, pad / 2);
        bottom.setBackgroundColor(0x44000000);
        tip = new TextView(context);
        tip.setTextColor(Color.WHITE);
        tip.setSingleLine(true);
        bottom.addView(tip, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        dots = new LinearLayout(context);
        bottom.addView(dots);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottom, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(real(position));
            }
        });
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("rawtypes")
    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** @param tips one text per model, or null */
    public void setData(List<?> models, List<String> tips) {
        handler.removeCallbacks(autoPlay);
        this.models.clear();
        this.tips.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        if (tips != null) {
            this.tips.addAll(tips);
        }
        dots.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < this.models.size() && this.models.size() > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            dots.addView(dot, lp);
        }
        viewPager.setAdapter(new Pages());
        viewPager.setCurrentItem(this.models.size() > 1 ? this.models.size() * ROUNDS : 0, false);
        showPosition(0);
        if (autoPlayAble && this.models.size() > 1) {
            handler.postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
        }
    }

    private int real(int position) {
        return models.isEmpty() ? 0 : position % models.size();
    }

    private void showPosition(int position) {
        tip.setText(position < tips.size() ? tips.get(position) : "");
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(circle);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(autoPlay);
        if (autoPlayAble && models.size() > 1) {
            handler.postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size() > 1 ? models.size() * ROUNDS * 2 : models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = real(position);
            final ImageView item = new ImageView(getContext());
            item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (adapter != null) {
                adapter.fillBannerItem(BGABanner.this, item, models.get(index), index);
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onBannerItemClick(BGABanner.this, item, models.get(index), index);
                    }
                }
            });
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
