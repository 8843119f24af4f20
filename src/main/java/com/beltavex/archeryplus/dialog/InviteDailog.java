/*
 * Shows a non-cancelable invite dialog that describes a battle room: its rule, allowed distances,
 * allowed bow types and the owner's profile. Accepting opens SelectBowActivity with the room's id,
 * password flag and invite code. Refusing only closes the dialog.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.ui.battle.SelectBowActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.List;

public class InviteDailog extends Dialog {
    @BindView(R.id.owner_head)
    CircleImageView ownerHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.bow_category)
    TextView bowCategory;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.refuse)
    TextView refuse;
    @BindView(R.id.accept)
    TextView accept;
    @BindView(R.id.mode)
    TextView mode;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.round_info)
    TextView roundInfo;


    /**
     * Read by initData when building the labels and again on accept. Owner details are shown only
     * when the room has an owner.
     */
    RoomInfo roomInfo;

    private OnJoinInviteListener onJoinInviteListener;

    public InviteDailog(Context context, RoomInfo roomInfo) {
        super(context, R.style.shape_dialog);
        this.roomInfo = roomInfo;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_user, null);
        setContentView(view);
        // Binding comes after setContentView and before initData, because initData writes to the
        // bound views.
        ButterKnife.bind(this, view);
        initData();
        // The dialog cannot be dismissed by back or an outside tap, so accept or refuse is the
        // only way out.
        setCancelable(false);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is 80 percent of the screen width. For example, a 1080-pixel screen gives 864.
        layoutParams.width = (int) (ScreenInfo.getWidth(context) * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    private void initData() {
        // The rule "grab6" gets one label, and any other or null rule gets the second label.
        mode.setText("赛制："
                + ("grab6".equals(roomInfo.getRule()) ? "抢6" : "三组6箭"));
        List<?> ds = roomInfo.getAllowedDistance();
        StringBuffer d = new StringBuffer();
        d.append("距离：");
        if (ds != null) {

            // Each distance is followed by a unit and a tab. For example, [18, 30] gives
            // "18米\t30米\t" after the prefix. A null list leaves only the prefix.
            for (int i = 0; i < ds.size(); i++) {
                d.append(ds.get(i) + "米\t");
            }
        }
        distance.setText(d);

        List<String> bow = roomInfo.getAllowedBow();
        StringBuffer bs = new StringBuffer();
        bs.append("可加入：");
        if (bow != null) {

            for (int i = 0; i < bow.size(); i++) {
                bs.append(bow.get(i) + "\t");
            }
        }
        roundInfo.setText(bs);
        if (roomInfo.getOwner() != null) {

            // An empty or missing sex value hides the icon and keeps its space. "女" swaps in the
            // women icon, and any other value keeps the layout's default image.
            if (TextUtils.isEmpty(roomInfo.getOwner().getMale())) {
                sex.setVisibility(View.INVISIBLE);
            } else {
                if (roomInfo.getOwner().getMale().equals("女")) {
                    sex.setImageResource(R.mipmap.live_women);
                }
                sex.setVisibility(View.VISIBLE);
            }
            level.setText("LV." + roomInfo.getOwner().getLevel());
            userName.setText(roomInfo.getOwner().getUsername());
            bowCategory.setText("所持弓种:" + roomInfo.getOwner().getBowCategory());

        }
    }

    public void setOnJoinInviteListener(OnJoinInviteListener onJoinInviteListener) {
        this.onJoinInviteListener = onJoinInviteListener;
    }


    @Override
    public void dismiss() {

        super.dismiss();
    }

    /**
     * The switch below matches R.id.accept and R.id.refuse, so only those ids act. Any other id
     * bound here falls through and does nothing.
     */
    @OnClick({2131297857, 2131298319, 2131296340})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accept:

                // The room's own fields are passed through with false as the final argument. The
                // dialog closes right after the activity is started.
                SelectBowActivity.go(getContext(), roomInfo, roomInfo.getRoomId(), roomInfo.isNeedPassword(), roomInfo.getInviteCode(), false);
                dismiss();
                break;
            case R.id.refuse:
                dismiss();
                break;
        }
    }

    public interface OnJoinInviteListener {
        void join(RoomInfo roomInfo);
    }
}
