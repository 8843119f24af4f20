/*
 * Binds each ShopAddress to a row of the address management list, showing name, phone and area
 * plus street. Taps on set-default, edit and delete go to an OnMenuClickListener as the row
 * position only, so the listener must look the address up in its own list. The set-default marker
 * uses the inherited selectPosition, except that a list with only one address always shows it as
 * default.
 */
package com.beltavex.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.shop.ShopAddress;

import java.util.List;

public class AddressAdapter extends BaseAdapter<ShopAddress> {

    /**
     * Null until setMenuClickListener or a direct assignment; while null, all three row actions
     * are ignored.
     */
    public OnMenuClickListener onMenuClickListener;

    public AddressAdapter(Context context, List<ShopAddress> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_shop_address_manage);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShopAddress address = list.get(position);
        holder.getTextView(R.id.name).setText(address.getName());
        holder.getTextView(R.id.phone).setText(address.getPhoneNumber());
        // With one item the marker is selected no matter what selectPosition holds, e.g. count 1
        // and selectPosition -1 still shows row 0 as default.
        holder.getTextView(R.id.set_default).setSelected(getItemCount()==1||selectPosition == position);
        // Area and street are joined with no separator between them.
        holder.getTextView(R.id.address).setText(address.getArea() + address.getAddress());
        // Each bind installs a new listener, so a recycled row reports the position from its
        // latest bind.
        holder.getTextView(R.id.set_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row already at selectPosition never fires setDefault. isDefault is
                // always true here, and nothing fires without a listener.
                if(onMenuClickListener != null && position != selectPosition){
                    onMenuClickListener.setDefault(position,true);
                }
            }
        });
        holder.getTextView(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onMenuClickListener != null){
                    onMenuClickListener.edit(position);
                }
            }
        });
        holder.getTextView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onMenuClickListener != null){
                    onMenuClickListener.delete(position);
                }
            }
        });
    }

    /**
     * All three callbacks carry only the adapter position; setDefault is only ever called with
     * true.
     */
    public interface OnMenuClickListener {
        void setDefault(int position, boolean isDefault);
        void edit(int position);
        void delete(int position);
    }

    public void setOnMenuClickListener(OnMenuClickListener clickListener){
        onMenuClickListener = clickListener;
    }
}
