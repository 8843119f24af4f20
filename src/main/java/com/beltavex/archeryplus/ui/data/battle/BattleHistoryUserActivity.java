/*
 * Shows the summary of one past battle: room title, rule, allowed distances and bows, optional
 * password, and the two players. All of it is drawn once in afterCreate from the BattleDetail that
 * ARouter injects from the launch intent. The same injection supplies a battleId that the video
 * button forwards. Clicks go to one handler that closes the screen, opens the rule dialog or
 * starts video playback for the battle.
 */
package com.beltavex.archeryplus.ui.data.battle;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.BattleInfoAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.RuleDialog;
import com.beltavex.archeryplus.entity.battle.BattleDetail;
import com.beltavex.archeryplus.entity.history.BattleVideo;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.ui.video.SeeMultyVideoActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.widget.itemdecoration.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BattleHistoryUserActivity extends BaseActivity {
    BattleDetail detail;
    String battleId;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.top_bar)
    RelativeLayout topbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.see_rule)
    TextView seeRule;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.recycler_view_info)
    RecyclerView recyclerViewInfo;
    @BindView(R.id.psd)
    TextView psd;
    @BindView(R.id.recycler_view_user)
    RecyclerView recyclerViewUser;
    BattleUserAdapter userAdapter;
    List<Owner> ownerList = new ArrayList<>();
    @BindView(R.id.vs_img)
    ImageView vsImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle_history_user;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must run before the reads below, since detail and battleId are only set by injection.
        ARouter.getInstance().inject(this);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topbar.getLayoutParams();
        // On API 21 and above the top bar is pushed down by the status bar height; below that the
        // margin is zero.
        layoutParams.topMargin = (Build.VERSION.SDK_INT >= 21) ? ScreenInfo.getStatusHeight(getContext()) : 0;
        topbar.setLayoutParams(layoutParams);
        seeRule.getPaint().setAntiAlias(true);
        seeRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // With no room name, the title falls back to the owner's username plus a fixed suffix.
        if (TextUtils.isEmpty(detail.getRoomName())) {
            title.setText(detail.getOwner().getUsername() + "的房间");
        } else {
            title.setText(detail.getRoomName());
        }


        // Only the rule value grab6 gets the first label; any other value, null included, shows
        // the second.
        if ("grab6".equals(detail.getRule())) {
            rule.setText("抢六");
        } else {
            rule.setText("三组6箭");
        }
        List<String> tempList = new ArrayList<>();
        tempList.clear();
        List<Integer> distances = detail.getAllowedDistance();
        if (distances != null) {
            // Joins distances with a unit suffix and slashes, so [30, 50] becomes 30米/50米. With a
            // null list the view keeps its layout text.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < distances.size(); i++) {
                buffer.append(String.valueOf(distances.get(i)));
                buffer.append("米");
                if (i != distances.size() - 1) {
                    buffer.append("/");
                }
            }
            tvDistance.setText(buffer);
        }

        // An explicit allowed-bow list wins. Otherwise the owner's category is shown, and the
        // joiner's is added only when it differs, so matching categories give a single tag.
        if (detail.getAllowedBow() != null) {
            tempList.addAll(detail.getAllowedBow());
        } else if (detail.getOwner().getBowCategory().equals(detail.getJoiner().getBowCategory())) {
            tempList.add(detail.getOwner().getBowCategory());
        } else {
            tempList.add(detail.getOwner().getBowCategory());
            tempList.add(detail.getJoiner().getBowCategory());
        }
        recyclerViewInfo.setLayoutManager(new FlowLayoutManager());
        BattleInfoAdapter infoAdapter = new BattleInfoAdapter(getContext(), tempList);
        recyclerViewInfo.setAdapter(infoAdapter);
        // Visibility follows isNeedPassword, while the text is set only when a password string is
        // present.
        psd.setVisibility(detail.isNeedPassword() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(detail.getPassword())) {
            psd.setText(detail.getPassword());
        }


        // Owner is added before joiner, so the owner is the first row of the user list.
        ownerList.add(detail.getOwner());
        ownerList.add(detail.getJoiner());
        userAdapter = new BattleUserAdapter(getContext(), ownerList);
        recyclerViewUser.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewUser.setAdapter(userAdapter);
    }


    @OnClick({R.id.back, R.id.see_rule, R.id.video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.see_rule:
                new RuleDialog(this, null).show();
                break;
            case R.id.video:
                // The video handoff carries both players, the share data and battleId, which is
                // used as both the battle id and the id.
                if (detail != null) {
                    BattleVideo video = new BattleVideo();
                    video.setOwner(detail.getOwner());
                    video.setJoiner(detail.getJoiner());
                    video.setShare(detail.getShare());
                    video.setBattleId(battleId);
                    video.setId(battleId);
                    SeeMultyVideoActivity.go(this,0,video);
                }
                break;
        }
    }
}
