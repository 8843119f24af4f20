/*
 * Fills one pager page per arena room with the room's scene, rule and owner details, then loads
 * the owner's avatar and the scene photo asynchronously through ImageUtils. Each load callback
 * sets its own completion flag on success or failure. It calls check only if the other flag is
 * already set, so check runs once both images have settled. check then flips the room's entry in
 * the caller-supplied map from false to true, but only for the page at position 0. Tapping the
 * avatar opens the owner's profile, and tapping the page opens the challenge route for that room.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.BasePageAdaper;
import com.beltavex.archeryplus.base.ARouterPath;
import com.beltavex.archeryplus.entity.arena.ArenaRoom;
import com.beltavex.archeryplus.entity.arena.ArenaUser;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;
import java.util.Map;

public class ArenaPageAdapter extends BasePageAdaper<ArenaRoom> {
    /**
     * Caller-owned map keyed by room id. check only changes entries that already exist and are
     * false, and never adds a key.
     */
    Map<Integer, Boolean> map;
    /**
     * These completion flags are fields of the adapter rather than of a page, so every page bound
     * through setData reads and writes the same two values.
     */
    boolean loadCover;
    boolean loadHead;

    public void setOnShowShareDialog(OnShowShareDialog onShowShareDialog) {
        this.onShowShareDialog = onShowShareDialog;
    }

    private OnShowShareDialog onShowShareDialog;
    public interface OnShowShareDialog{
        public void onShowShareDialog(View view, ArenaRoom battleRoom);
    };
    /**
     * The map is kept by reference, so the caller sees the updates that check makes.
     */
    public ArenaPageAdapter(Context context, List<ArenaRoom> data, Map<Integer, Boolean> map) {
        super(context, data);
        this.map = map;
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_arena_home;
    }

    @Override
    public void setData(final View view, final int position) {
        // These locals are final because the anonymous click and image-load listeners below
        // capture them.
        final ArenaRoom arenaRoom = list.get(position);
        final ArenaUser owner = arenaRoom.getOwner();
        final ImageView head = view.findViewById(R.id.head);
        final ImageView cover = view.findViewById(R.id.cover);

        TextView sceneView = view.findViewById(R.id.scene);
        TextView usernameView = view.findViewById(R.id.username);
        TextView locationView = view.findViewById(R.id.location);
        TextView ruleView = view.findViewById(R.id.rule);

        sceneView.setText(arenaRoom.getEnvironment().getTitle());
        TextView descriptionView = view.findViewById(R.id.descripition);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterPath.goUserInfo(getContext(), owner.getUserId());
            }
        });
        usernameView.setText(owner.getUsername());
        locationView.setText(owner.getAssociation());
        ruleView.setText(arenaRoom.getRule().getTitle());
        descriptionView.setText(arenaRoom.getRule().getDescription());
        // On success with a null bitmap, the head keeps whatever ImageUtils already drew. On
        // failure it falls back to the default head image, and both paths still mark the avatar as
        // done.
        ImageUtils.load(getContext(), owner.getAvatar(), head, new ImageUtils.LoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null){
                    head.setImageBitmap(bitmap);
                }
                loadHead = true;
                if (loadCover){
                    check(position, view, arenaRoom);
                }
            }

            @Override
            public void onFail(Exception e) {
                head.setImageResource(R.mipmap.battle_default_head);
                loadHead = true;
                if (loadCover){
                    check(position, view, arenaRoom);
                }
            }
        });
        // A failed cover load leaves the cover view untouched, but still counts as done so that
        // check can run.
        ImageUtils.load(getContext(), arenaRoom.getEnvironment().getPhoto(), cover, new ImageUtils.LoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null){
                    cover.setImageBitmap(bitmap);
                }
                loadCover = true;
                if (loadHead){
                    check(position, view, arenaRoom);
                }
            }

            @Override
            public void onFail(Exception e) {
                loadCover = true;
                if (loadHead){
                    check(position, view, arenaRoom);
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read from the room when the tap happens and passed to the
                // challenge route: room id, remaining challenge count and defeat flag.
                ARouter.getInstance().build("/arena/room/challenge/")
                        .withInt("roomId", arenaRoom.getRoomId())
                        .withInt("left", arenaRoom.getMyChallengeCountLeft())
                        .withBoolean("defeat", arenaRoom.isDefeat())
                        .navigation(getContext());
            }
        });
    }

    /**
     * Example: position 0 with room 7 mapped to false sets it to true. A missing key, a true value
     * or any other position changes nothing. Checking for null first keeps the negated unboxing
     * from failing on a room id that is not in the map.
     */
    public void check(int position, View view, ArenaRoom arenaRoom) {
        if (position == 0 && map.get(arenaRoom.getRoomId()) != null && !map.get(arenaRoom.getRoomId())){
            map.put(arenaRoom.getRoomId(), true);
        }
    }
}
