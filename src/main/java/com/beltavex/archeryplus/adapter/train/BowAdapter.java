/*
 * Shows one image per string, picking a mipmap resource by name through ProcessImage.getMipmap
 * with the adapter's type prefix, and adds a bottom margin to the image when the prefix is
 * "quick_".
 */
package com.beltavex.archeryplus.adapter.train;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.util.tool.ProcessImage;

import java.util.List;

public class BowAdapter extends BaseAdapter<String> {
    private String type;

    public BowAdapter(Context context, List<String> list, String type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_bow);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView img = holder.getImageView(R.id.img);
        String s = list.get(position).toLowerCase();
        // The resource name is prefix plus the lowercased item, so type "quick_" and item
        // "Recurve" look up "quick_recurve".
        int res = ProcessImage.getMipmap(context, type + s);
        img.setImageResource(res);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
        if (type.equals("quick_"))
            params.bottomMargin = (int) context.getResources().getDimension(R.dimen.dp_10);
    }
}
