/*
 * Lists nearby points of interest from the map search library, each with its title and, when
 * present, a snippet line, and marks one row as chosen. The chosen index is the base adapter's
 * selectPosition. The row at that index shows a tick and a highlighted title, and every other row
 * shows a hidden tick and a dark title.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.amap.api.services.core.PoiItem;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class NearLocationAdapter extends BaseAdapter<PoiItem> {

    public NearLocationAdapter(Context context, List<PoiItem> list) {
        super(context, list);
    }

    public NearLocationAdapter(Context context, List<PoiItem> list, String locationName) {
        super(context, list);
        this.mlocationName = locationName;
    }

    private String mlocationName;

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {

        return getView(parent, R.layout.recyclerview_item_selectlocation2);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PoiItem item = list.get(position);
        holder.getTextView(R.id.location).setText(list.get(position).getTitle());
        // An empty or null snippet hides the detail line with GONE, so the row collapses to the
        // title.
        if(TextUtils.isEmpty(item.getSnippet())){
            holder.getTextView(R.id.detailocation).setVisibility(View.GONE);
        }else{
            holder.getTextView(R.id.detailocation).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.detailocation).setText(list.get(position).getSnippet());
        }

        if (selectPosition != position) {
            // INVISIBLE rather than GONE keeps the tick's space, so titles line up whether or not
            // a row is chosen.
            holder.getImageView(R.id.tick).setVisibility(View.INVISIBLE);
            holder.getTextView(R.id.location).setTextColor(ContextCompat.getColor(context, R.color.black_3));
        } else {
            holder.getImageView(R.id.tick).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.location).setTextColor(ContextCompat.getColor(context, R.color.orange_light));
        }
    }

    public void setLocationName(String mlocationName) {
        this.mlocationName = mlocationName;
    }
}
