/*
 * Each row is one season's group of goods: a "S<season>赛季" heading over a nested two-column grid
 * driven by MallAdapter. Tapping a goods cell opens the "/shop/goods/detail" ARouter route with
 * that item's id.
 */
package com.beltavex.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.shop.GoodsMedal;
import com.beltavex.archeryplus.listener.OnItemClickListener;

import java.util.List;

public class MallMedalAdapter extends BaseAdapter<GoodsMedal> {
    public MallMedalAdapter(Context context, List<GoodsMedal> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_shop_mall_medal);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsMedal goodsMedal = list.get(position);
        holder.getTextView(R.id.season).setText("S" + goodsMedal.getSeason() + "赛季");
        // A fresh inner adapter and layout manager are made on every bind, so a recycled row
        // always shows its current season's goods.
        MallAdapter adapter = new MallAdapter(context,goodsMedal.getGoods());
        RecyclerView recyclerView = holder.getRecycler(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        recyclerView.setAdapter(adapter);
        // The inner position shadows the outer one; it is an index into this season's goods list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // getContext is inherited from BaseAdapter and is the context the route navigates
                // from.
                ARouter.getInstance().build("/shop/goods/detail")
                        .withString("goodsId",
                                goodsMedal.getGoods().get(position).getId())
                        .navigation(getContext());
            }
        });
    }
}
