/*
 * Binds each GymBean to a recyclerview_item_neargym row, loading its cover through ImageUtils. The
 * distance column depends on the latLng given to setLatLng. While it is null the column is blank.
 * Otherwise values below 1000 show as metres, and larger ones as kilometres with one decimal.
 */
package com.beltavex.archeryplus.ui.gym;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

/**
 * Gyms of the picker: cover, name, address and, once the phone is located, the distance
 * (GymBean.km, filled by SelectGymFragment.sortList, in metres).
 */
public class GymListAdapter extends BaseAdapter<GymBean> {

    /**
     * Only compared with null here; its coordinates are never read in this class.
     */
    private LatLng latLng;

    public GymListAdapter(Context context, List<GymBean> list) {
        super(context, list);
    }

    /**
     * The position the distances were measured from; null hides them. Redraws the list.
     */
    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
        notifyDataSetChanged();
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_neargym);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GymBean gymBean = list.get(position);
        holder.getTextView(R.id.gymname).setText(gymBean.getName());
        holder.getTextView(R.id.gymadd).setText(gymBean.getAddress());
        holder.getTextView(R.id.gymestablish).setText(gymBean.getExtra());
        ImageUtils.load(context, gymBean.getCover(), holder.getImageView(R.id.gymhead));
        // The text is set to empty rather than left alone, so a recycled row cannot keep an old
        // distance.
        if (latLng == null) {
            holder.getTextView(R.id.distance).setText("");
        } else if (gymBean.getKm() < 1000) {
            holder.getTextView(R.id.distance).setText(gymBean.getKm() + "m");
        } else {
            // For example, km 1234 gives 1.234, which %.1f rounds to "1.2km", and 1500 gives
            // "1.5km".
            holder.getTextView(R.id.distance).setText(String.format("%.1fkm", gymBean.getKm() / 1000f));
        }
    }
}
