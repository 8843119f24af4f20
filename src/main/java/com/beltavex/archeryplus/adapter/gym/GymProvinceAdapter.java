/*
 * Lists provinces as CityEntity rows and colors orange the row whose name equals the selected
 * name. Each holder gets its click handler once, in onCreateViewHolder, and a click reports the
 * holder's adapter position. The listener must therefore be set before rows are created. Unlike
 * the city list, there is no tick icon.
 */
package com.beltavex.archeryplus.adapter.gym;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.city.CityEntity;

import java.util.List;

/**
 * 道馆的省份适配器
 */
public class GymProvinceAdapter extends BaseAdapter<CityEntity> {

    public interface OnGymProvinceAdapterListener {
        void onItemClick(int position);
    }

    private OnGymProvinceAdapterListener mlistener;
    /**
     * Matched with equals against each entity's name, so every entity needs a non-null name; a
     * null selection matches no row.
     */
    private String mprovinceName;

    public GymProvinceAdapter(Context context, List<CityEntity> list, String provinceName) {
        super(context, list);
        mprovinceName = provinceName;
    }

    public void setOnGymProvinceAdapterListener(OnGymProvinceAdapterListener listener) {
        mlistener = listener;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int position) {
        // The position is not used; every row shares one layout, inflated without a parent.
        return getView(null, R.layout.recyclerview_item_gymprovince);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutView(parent, viewType);
        final ViewHolder holder = new ViewHolder(view, context);
        setListener(view, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView province = holder.getTextView(R.id.province);

        province.setText(list.get(position).getName());
        // Both colors are set because a recycled row may still carry the highlight.
        if (list.get(position).getName().equals(mprovinceName)) {
            province.setTextColor(context.getResources().getColor(R.color.orange_light));
        } else {
            province.setTextColor(context.getResources().getColor(R.color.black_3));
        }
    }

    @Override
    protected void setListener(View view, final ViewHolder holder) {
        if (mlistener != null) {
            // With no parent at creation time, getRootView resolves to the row view itself.
            view.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at click time in case the listener was later replaced by null.
                    if (mlistener != null) {
                        mlistener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * Only stores the name; the highlight moves once the rows are bound again.
     */
    public void setSelectProvince(String name) {
        mprovinceName = name;
    }


}
