/*
 * Shows a picker of bow categories identified by their label strings. Every row gets an icon and
 * text chosen from its label. Only the row at selectPosition gets a category-specific background
 * and a visible check mark. Labels are matched against the same six strings in two switches, so a
 * new category needs a case in both.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class SelectBowAdapter extends BaseAdapter<String> {
    public SelectBowAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup viewGroup, int i) {
        return getView(viewGroup, R.layout.recyclerview_item_select_bow);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String bow = list.get(position);

        // Unselected rows all share the default background; only the selected row is styled by its
        // category.
        if (selectPosition != position) {
            holder.getView(R.id.bg).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.select_bow_default));
        } else {
            // A selected label outside the six cases leaves the background as the view already had
            // it.
            switch (bow) {
                case "全部":
                    holder.getView(R.id.bg).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_all_small));
                    break;
                case "复合":
                    holder.getView(R.id.bg).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_composite_small));
                    break;
                case "美猎":
                    holder.getView(R.id.bg).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_hunting_small));
                    break;
                case "反曲":
                    holder.getView(R.id.bg).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_reverse_small));
                    break;
                case "传统":
                    holder.getView(R.id.bg).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_tradition_small));
                    break;
                case "光弓":
                    holder.getView(R.id.bg).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_barebow_small));
                    break;
            }
        }
        // The check mark is GONE on unselected rows, so it takes no space there.
        holder.getImageView(R.id.check).setVisibility(selectPosition == position ? View.VISIBLE : View.GONE);
        // "全部" and "反曲" get the same icon; a label outside the cases keeps whatever icon the view
        // already shows.
        switch (bow) {
            case "全部":
                holder.getImageView(R.id.img).setImageResource(R.mipmap.bow_select_reverse);
                break;
            case "复合":
                holder.getImageView(R.id.img).setImageResource(R.mipmap.bow_select_composite);
                break;
            case "美猎":
                holder.getImageView(R.id.img).setImageResource(R.mipmap.bow_select_hunting);
                break;
            case "反曲":
                holder.getImageView(R.id.img).setImageResource(R.mipmap.bow_select_reverse);
                break;
            case "传统":
                holder.getImageView(R.id.img).setImageResource(R.mipmap.bow_select_tradition);
                break;
            case "光弓":
                holder.getImageView(R.id.img).setImageResource(R.mipmap.bow_select_barebow);
                break;
        }
        holder.getTextView(R.id.bow).setText(bow);
    }
}
