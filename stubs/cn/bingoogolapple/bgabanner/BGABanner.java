// Stand-in for cn.bingoogolapple:bga-banner (served 2.1.7 is built on the support ViewPager, absent at run time):
// a plain banner that shows one page at a time, filled by the Adapter, with taps reported to the Delegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private Adapter adapter;
    private Delegate delegate;
    private boolean autoPlayAble;
    private final List<View> views = new ArrayList<>();
    private List<?> models = new ArrayList<>();
    private List<String> tips = new ArrayList<>();
    private int current;

    public BGABanner(Context context) {
        super(context);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public void setData(List<?> models, List<String> tips) {
        this.models = models == null ? new ArrayList<>() : models;
        this.tips = tips == null ? new ArrayList<String>() : tips;
        removeAllViews();
        views.clear();
        for (int i = 0; i < this.models.size(); i++) {
            final ImageView item = new ImageView(getContext());
            item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onBannerItemClick(BGABanner.this, item, BGABanner.this.models.get(position), position);
                    }
                }
            });
            if (adapter != null) {
                adapter.fillBannerItem(this, item, this.models.get(i), i);
            }
            views.add(item);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setCurrentItem(0);
    }

    public void setCurrentItem(int position) {
        current = position;
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public int getItemCount() {
        return views.size();
    }

    public View getItemView(int position) {
        return views.get(position);
    }
}
