/*
 * Right-side popup, 260 dp wide and full height. It shows the arena owner's header (role label,
 * avatar, name, like and unlike counts), the number of joiners out of 50, and a list of joiners.
 * Tapping a joiner stores its position, reports it to the play listener and highlights that row.
 * update later replaces the list entry at that stored position and redraws only that row. The
 * adapter is given the same list instance the popup keeps, so both work on one shared list.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.arena.ArenaOwner;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.ui.arena.adapter.ArenaChallengeListAdapter;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.List;

public class ArenaChallengeUserWindow extends PopupWindow {
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.unlike)
    TextView unlike;
    @BindView(R.id.like)
    TextView like;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private onPlayListener onPlayListener;
    private ArenaOwner owner;
    private List<ArenaOwner> joinerList;
    private final ArenaChallengeListAdapter arenaChallengeListAdapter;

    public void setOnPlayListener(ArenaChallengeUserWindow.onPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    public ArenaChallengeUserWindow(Context context, ArenaOwner owner, List<ArenaOwner> joinerList) {
        super(context);
        this.owner = owner;
        this.joinerList = joinerList;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_switch_video_dialog, null);
        // Binds the fields from the inflated view before they are used below.
        ButterKnife.bind(this,view);
        setContentView(view);

        setAnimationStyle(R.style.rightDialogWindowAnim);

        setWidth(ScreenInfo.dip2px(context, 260));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable and touchable lets the popup take input and be dismissed by back or by
        // an outside touch.
        setFocusable(true);
        setTouchable(true);
        // A fully transparent background drawable.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        type.setText("房主");
        type.setTextColor(Color.WHITE);
        ImageUtils.load(context, owner.getAvatar(), head);
        username.setText(owner.getUsername());
        // Counts are shown in parentheses, for example a like count of 12 shows as (12).
        like.setText("("+owner.getLike()+")");
        unlike.setText("("+owner.getUnlike()+")");
        // A null list shows 0/50. Otherwise the list size is shown, for example 7 joiners gives
        // 7/50.
        if (joinerList==null){
            count.setText("0/50");
        }else {
            count.setText(joinerList.size()+"/50");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new BottomSpaceDecoration(5, 20));
        // The adapter gets the same list instance, so changes made through joinerList show up in
        // the adapter.
        arenaChallengeListAdapter = new ArenaChallengeListAdapter(context, joinerList);
        recyclerView.setAdapter(arenaChallengeListAdapter);
        arenaChallengeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Kept for update, which writes to this position.
                ArenaChallengeUserWindow.this.position = position;
                if (onPlayListener != null) {
                    // The adapter's position indexes the shared joinerList, so the entry passed
                    // out is the one in the tapped row.
                    onPlayListener.onPlay(position, joinerList.get(position));
                }
                // Highlighting happens after the listener runs, and happens whether or not a
                // listener is set.
                arenaChallengeListAdapter.setSelectPosition(position);
            }
        });
    }

    /**
     * Position of the last tapped joiner. It starts at 0 before any tap.
     */
    private int position;

    public interface onPlayListener {
        void onPlay(int pos, ArenaOwner videoInfo);
    }

    /**
     * Expects a non-null joinerList. An update before any tap writes entry 0.
     */
    public void update(ArenaOwner owner) {
        joinerList.set(position, owner);
        // Redraws only the replaced row.
        arenaChallengeListAdapter.notifyItemChanged(position);
    }
}
