/*
 * Builds the training setup picker: each row is a titled five-column grid of options from a
 * SelectItem, with row 0 choosing the bow type and row 1 the distance. The map keeps the chosen
 * label per row, seeded from the cached bow and from the distance index in TrainPrepareData, and
 * binding highlights whichever option equals that label. Picking an option writes the index back
 * into TrainPrepareData, caches the bow label through DemoCache for row 0, and updates the map so
 * later rebinds keep the choice. Callers read the result through getMap and getPrepareData.
 */
package com.beltavex.archeryplus.ui.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.SimpleRoomStringAdapter;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.SelectItem;
import com.beltavex.archeryplus.entity.train.TrainPrepareData;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectItemAdapter extends BaseAdapter<SelectItem> {

    private Context context;
    /**
     * Maps each row position to its selected option label; binding calls equals on the entry, so
     * every bound row needs one.
     */
    Map<Integer, String> map = new HashMap<>();

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;
    TrainPrepareData prepareData;

    public SelectItemAdapter(Context context, List<SelectItem> list, TrainPrepareData trainPrepareData) {
        super(context, list);
        this.context = context;
        map.put(0, "传统");
        map.put(1, "10米");
        this.prepareData = trainPrepareData;
        map.put(0, DemoCache.getBow());
        // Requires at least two rows and a distance index that lies inside row 1's options.
        map.put(1, list.get(1).getData().get(trainPrepareData.getDistance()));
        Loger.e(list.get(1).getData().get(trainPrepareData.getDistance()) + "米");
    }

    public Map<Integer, String> getMap() {
        return map;
    }

    public TrainPrepareData getPrepareData() {
        return prepareData;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_select_item_group);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SelectItem selectItem = list.get(position);
        TextView title = holder.getTextView(R.id.title);

        final SimpleRoomStringAdapter adapter = new SimpleRoomStringAdapter(context, selectItem.getData(), selectItem.getType());
        // The item's stored selection is applied first, then replaced by the option that matches
        // the map, if any option matches.
        adapter.setSelectPosition(selectItem.getSelect());
        RecyclerView recyclerView = holder.getRecycler(R.id.recycler_view);
        if (recyclerView.getItemDecorationCount() != 0) {
            ;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        title.setText(selectItem.getTitle());
        List<String> data = selectItem.getData();
        String string = map.get(position);
        for (int i = 0; i < data.size(); i++) {
            if (string.equals(data.get(i))) {
                adapter.setSelectPosition(i);
                break;
            }
        }
        //弓远数据
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int itemIndex) {
                Loger.e("onItemClick stringAdapter ps:" + itemIndex + " position:" + position);
                // Rows other than 0 and 1 change only the map and the highlight.
                switch (position) {
                    //类别
                    case 0:
                        prepareData.setBow(itemIndex);
                        DemoCache.setBow(selectItem.getData().get(itemIndex));
                        break;
                    case 1:
                        prepareData.setDistance(itemIndex);
                        break;
                }
                // Recording the label lets the next bind find this option again, even though a new
                // inner adapter is created.
                map.put(position, selectItem.getData().get(itemIndex));
                adapter.setSelectPosition(itemIndex);
            }
        });
    }


}
