// Replacement for NineGridImageView (com.jaeger.ninegridimageview, not served here), doing the real
// work in a plain ViewGroup: up to nine pictures in a grid (one picture alone takes two thirds of the
// width, four go 2x2, others 3 per row) with square cells and a small gap; the adapter loads each
// picture and is told which one was tapped.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView<T> extends ViewGroup {

    private static final int MAX = 9;

    private final int gap;
    private NineGridImageViewAdapter<T> adapter;
    private final List<T> data = new ArrayList<>();
    private final List<ImageView> imageViews = new ArrayList<>();
    private int columns;
    private int cell;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap is fixed at 4dp and no custom XML attributes are read here, unlike the library's
        // view, which takes its image gap, show style, single image size and maximum count from
        // attrs.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setImagesData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list.subList(0, Math.min(MAX, list.size())));
        }
        if (data.isEmpty()) {
            setVisibility(GONE);
            removeAllViews();
            return;
        }
        setVisibility(VISIBLE);
        columns = data.size() == 1 ? 1 : data.size() == 4 ? 2 : 3;
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            ImageView imageView = imageView(i);
            addView(imageView, generateDefaultLayoutParams());
            if (adapter != null) {
                adapter.onDisplayImage(getContext(), imageView, data.get(i));
            }
        }
        requestLayout();
    }

    private ImageView imageView(final int index) {
        if (index < imageViews.size()) {
            return imageViews.get(index);
        }
        final ImageView imageView = adapter != null ? adapter.generateImageView(getContext())
                : new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.onItemImageClick(getContext(), imageView, index, data);
                }
            }
        });
        imageViews.add(imageView);
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = data.size();
        if (count == 0 || width <= 0) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        int gridWidth = count == 1 ? width * 2 / 3 : width;
        int perRow = count == 1 ? 1 : 3;
        cell = (gridWidth - gap * (perRow - 1)) / perRow;
        if (count == 1) {
            cell = gridWidth;
        }
        int rows = (count + columns - 1) / columns;
        int height = rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cell + gap);
            int top = getPaddingTop() + row * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
