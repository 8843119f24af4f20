/*
 * Adapts a GymBean list to a RecyclerView and can add a header row at position 0 that shows the
 * chosen city and a relocate button. When hastop is set, the item count and every data position
 * shift by one, so getItemViewType, onBindViewHolder and getItemCount must agree on that offset.
 * Clicks on the header and on gym rows go to the SearchGymAdapterListenter given to
 * setSearchGymAdapterListenter, which must be set before any row is clicked. setCityName stores
 * the city and rebinds every row so the header text updates.
 */
package com.beltavex.archeryplus.discover.gym;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.gym.GymBean;

import java.util.List;

public class SearchAllGymAdapter2 extends BaseAdapter<GymBean> {
    private String cityName;
    private boolean hastop;
    private SearchGymAdapterListenter mlistener;

    /**
     * onGymCilck receives an index into the data list with any header already subtracted, not an
     * adapter position.
     */
    public interface SearchGymAdapterListenter {
        void onGymCilck(int i);

        void onRelocateClick();

        void onSelectCityClick(View view);
    }

    public SearchAllGymAdapter2(Context context, List<GymBean> data) {
        this(context, data, false);
    }

    public SearchAllGymAdapter2(Context context, List<GymBean> data, boolean hastop) {
        super(context, data);
        this.hastop = false;
        this.hastop = hastop;
    }

    public void setCityName(String name) {
        this.cityName = name;
        notifyDataSetChanged();
    }

    public void setSearchGymAdapterListenter(SearchGymAdapterListenter mlistener) {
        this.mlistener = mlistener;
    }

    @Override
    protected void setListener(View view, ViewHolder holder) {
        view.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
            }
        });
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // Type 0 gets the header layout; every other type gets the gym row layout.
        if (viewType == 0) {
            return getView(parent, R.layout.selectgym_top);
        }
        return getView(parent, R.layout.recyclerview_item_searchallgym);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 with the header enabled is type 0. For example, with hastop false,
        // position 0 is type 1.
        if (!this.hastop || position != 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            TextView city = holder.getTextView(R.id.city);
            // Shows a fixed placeholder label when no city name is set or the name is empty.
            city.setText(TextUtils.isEmpty(this.cityName) ? "地区" : this.cityName);
            city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchAllGymAdapter2.this.mlistener.onSelectCityClick(v);
                }
            });
            holder.getTextView(R.id.relocate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchAllGymAdapter2.this.mlistener.onRelocateClick();
                }
            });
            return;
        }
        // the header row shifts data positions by one
        final int index = this.hastop ? 1 : 0;
        // When a header is present, each row's divider is painted in the app background colour.
        if (index == 1) {
            holder.getTextView(R.id.line).setBackgroundColor(this.context.getResources().getColor(R.color.appbgcolor));
        }
        // Example: with a header, adapter position 3 reads list item 2.
        GymBean gymBean = this.list.get(position - index);
        holder.getTextView(R.id.gymname).setText(gymBean.getName());
        holder.getTextView(R.id.gymname).getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchAllGymAdapter2.this.mlistener.onGymCilck(position - index);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so with hastop the adapter still shows the header by
        // itself.
        return (this.list == null ? 0 : this.list.size()) + (this.hastop ? 1 : 0);
    }
}
