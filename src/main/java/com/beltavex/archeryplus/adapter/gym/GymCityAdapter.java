/*
 * Lists city names for the gym picker and marks the one equal to the selected name with a tick and
 * orange text. Each holder gets its click handler once, in onCreateViewHolder, and a click reports
 * the holder's current adapter position to the listener. The listener therefore has to be set
 * before rows are created; holders built earlier never get a handler.
 */
package com.beltavex.archeryplus.adapter.gym;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

/**
 * 道馆的城市适配器
 */
public class GymCityAdapter extends BaseAdapter<String> {

    public interface OnGymCityAdapterListener {
        void onSelectCityItemClick(int position);
    }

    private OnGymCityAdapterListener mlistener;
    /**
     * Compared by equals with each list entry, so entries must be non-null; a null selected name
     * leaves every row unticked.
     */
    private String mCityName;

    public GymCityAdapter(Context context, List<String> list, String cityName) {
        super(context, list);
        mCityName = cityName;
    }

    public void setOnGymCityeAdapterListener(OnGymCityAdapterListener listener) {
        mlistener = listener;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int position) {
        return getView(null, R.layout.recyclerview_item_gymcity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed where getLayoutView expects a position; this adapter ignores the
        // value and always inflates the same layout.
        View view = getLayoutView(parent, viewType);
        final ViewHolder holder = new ViewHolder(view, context);
        setListener(view, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView city = holder.getTextView(R.id.city);
        ImageView tick = holder.getImageView(R.id.tick);

        city.setText(list.get(position));
        if (list.get(position).equals(mCityName)) {
            tick.setVisibility(View.VISIBLE);
            city.setTextColor(context.getResources().getColor(R.color.orange_light));
        } else {
            // INVISIBLE rather than GONE keeps the tick's space, so ticked and unticked rows line
            // up. Both colors are set in each branch because a recycled row may still carry the
            // other state.
            tick.setVisibility(View.INVISIBLE);
            city.setTextColor(context.getResources().getColor(R.color.black_3));
        }
    }

    @Override
    protected void setListener(View view, final ViewHolder holder) {
        if (mlistener != null) {
            // The row is inflated without a parent and is not yet attached, so getRootView here
            // resolves to the row itself.
            view.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at click time because the listener may have been replaced by
                    // null after the handler was attached.
                    if (mlistener != null) {
                        mlistener.onSelectCityItemClick(holder.getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * Stores the new name only; rows already on screen keep their old tick until they are bound
     * again.
     */
    public void setSelectCity(String cityName) {
        mCityName = cityName;
    }


}
