/*
 * Pager adapter showing one scene photo per page. Taps and long presses pass the page position to
 * onItemClickListener when one is set. Every page reports POSITION_NONE, so a data change rebuilds
 * all pages.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.BasePageAdaper;
import com.beltavex.archeryplus.entity.arena.Scene;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class ArenaSceneAdapter extends BasePageAdaper<Scene> {
    public ArenaSceneAdapter(Context context, List<Scene> data) {
        super(context, data);
    }

    @Override
    public void setData(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemLongClick(position);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        ImageUtils.load(getContext(), list.get(position).getPhoto(), (ImageView) view.findViewById(R.id.img));
    }

    /**
     * Returning POSITION_NONE for every page makes the pager treat each existing page as changed.
     * On notifyDataSetChanged every page is therefore destroyed and rebound through setData.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_select_scene;
    }
}
