/*
 * Shows battle rooms grouped by type. Each group row holds a nested RecyclerView driven by
 * BattleLiveItemAdapter, and a single placeholder row replaces the groups when there are none. All
 * taps are routed to one OnRoomClickListener. In the "准备区" group a row tap joins the room and the
 * preview button previews it; in other groups a row tap previews the room.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.battle.BattleLiveRoom;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.listener.OnItemClickListener;

import java.util.List;

public class BattleLiveRoomAdapter extends BaseAdapter<BattleLiveRoom> {
    /**
     * Receives every action from the nested lists and the placeholder. Each call site checks it
     * for null first.
     */
    private OnRoomClickListener onRoomClickListener;
    public BattleLiveRoomAdapter(Context context, List<BattleLiveRoom> list) {
        super(context, list);
    }

    @Override
    public int getItemCount() {
        // Reports one item when the base count is zero, so the placeholder row can be shown.
        return super.getItemCount()==0?1:super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is used only for the placeholder at position 0 when the list is null or empty.
        // Every real group is type 1.
        if(position==0&&(list==null||list.size()==0)){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if(viewType==0){
            return getView(parent,R.layout.recyclerview_item_battle_room_empty);
        }else {
            return getView(parent, R.layout.recyclerview_item_battle_room_group);
        }
    }

    public void setOnRoomClickListener(OnRoomClickListener onRoomClickListener) {
        this.onRoomClickListener = onRoomClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if(getItemViewType(position)==0){
            TextView textView = holder.getTextView(R.id.see_bow);
            // setFlags replaces all paint flags, anti-aliasing included, so the next line turns
            // anti-aliasing back on.
            textView.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG ); //下划线
            textView.getPaint().setAntiAlias(true);//抗锯齿
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRoomClickListener!=null){
                        onRoomClickListener.selectBow();
                    }
                }
            });
        }else {
            holder.getTextView(R.id.type).setText(list.get(position).getType());
            RecyclerView recy = holder.getRecycler(R.id.recycler_view);
            // A new layout manager and item adapter are created on each bind, so the nested list
            // shows this group's rooms as they were at bind time.
            recy.setLayoutManager(new LinearLayoutManager(context));
            BattleLiveItemAdapter adapter = new BattleLiveItemAdapter(context, list.get(position).getRooms());

            recy.setAdapter(adapter);
            if("准备区".equals(list.get(position).getType())) {
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position1) {
                        if (onRoomClickListener != null) {
                            // position comes from the outer bind and position1 from the nested
                            // row. Together they locate the tapped room.
                            onRoomClickListener.joinRoom(list.get(position).getRooms().get(position1));
                        }
                    }
                });
                adapter.setOnPreviewListener(new BattleLiveItemAdapter.OnPreviewListener() {
                    @Override
                    public void onPreview(RoomInfo roomInfo) {
                        if (onRoomClickListener != null) {
                            onRoomClickListener.onPreview(roomInfo);
                        }
                    }
                });
            }else{
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position1) {
                        if (onRoomClickListener != null) {
                            onRoomClickListener.onPreview(list.get(position).getRooms().get(position1));
                        }
                    }
                });
            }


        }
    }

    /**
     * selectBow comes from the placeholder link, and joinRoom from a row tap in the "准备区" group.
     * onPreview comes from preview buttons in that group or from row taps in other groups.
     */
    public interface OnRoomClickListener {
        void selectBow();
        void onPreview(RoomInfo roomInfo);
        void joinRoom(RoomInfo roomInfo);
    }
}
