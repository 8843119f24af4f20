/*
 * Shows another user's profile card in a dialog and lets the viewer follow them or send them a
 * friend request. The constructor inflates and binds the layout, sizes the window, and asks a
 * friend-info presenter to load data for the given user id. That presenter reports back through
 * getInfoSuccess, which stores the FriendInfo and fills every view. onClick reads the stored
 * FriendInfo, so the follow and add-friend buttons do nothing until the load has succeeded. Follow
 * and friend requests go through two separate presenters, and their success callbacks update the
 * stored flags and the button state.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.friend.FriendInfo;
import com.beltavex.archeryplus.presenter.FocusPresenter;
import com.beltavex.archeryplus.presenter.FriendPresenter;
import com.beltavex.archeryplus.presenter.impl.FocusPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FriendInfoPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FriendPresenterImpl;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.FocusLoadView;
import com.beltavex.archeryplus.view.FriendInfoLoadView;
import com.beltavex.archeryplus.view.FriendLoadView;

public class OpponentDialog extends Dialog implements FocusLoadView,FriendInfoLoadView,FriendLoadView {
    @BindView(R.id.oppicon)
    ImageView oppicon;
    @BindView(R.id.oppname)
    TextView oppname;
    @BindView(R.id.oppsign)
    TextView oppsign;
    @BindView(R.id.floweenum)
    TextView floweenum;
    @BindView(R.id.flowernum)
    TextView flowernum;
    @BindView(R.id.oppnum)
    TextView oppnum;
    @BindView(R.id.attent)
    TextView attent;
    @BindView(R.id.addopp)
    TextView addopp;
    @BindView(R.id.sex)
    ImageView sex;
    /**
     * Kept as a field because every tap on the follow button uses it; the info presenter is used
     * only once and is not kept.
     */
    private final FocusPresenter focusPresenter;
    private String userId;
    /**
     * Null until getInfoSuccess runs; onClick checks for null before using it, and the follow
     * callbacks update its flag so later taps see the new state.
     */
    private FriendInfo friendInfo;
    private FriendPresenter friendPresenter;

    public OpponentDialog(Context context, String userId) {
        super(context, R.style.shape_dialog);
        // Inflated without a parent, so the root's layout size attributes are not applied; the
        // window size is set explicitly below instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_opponent, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // Dialog width is 70% of the screen width, truncated to int; for example, a 1080-pixel
        // screen gives 756.
        attr.width = (int) (ScreenInfo.getWidth(getContext()) * 0.7);
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attr);
        this.userId = userId;
        // The load starts before the two presenters below are created; getInfoSuccess uses neither
        // of them, so this order does not matter.
        new FriendInfoPresenterImpl(this).getFriendInfo(userId);
        focusPresenter = new FocusPresenterImpl(this);
        friendPresenter = new FriendPresenterImpl(this);

    }

    @OnClick({R.id.attent, R.id.addopp, R.id.cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.attent:
                // Taps that arrive before the profile has loaded are ignored.
                if (friendInfo == null) {
                    return;
                }
                // A follow request is sent only for a user who is not already followed; when
                // already following, the tap does nothing here.
                if (!friendInfo.isFollow()) {
                    focusPresenter.focus(friendInfo.getUserId());
                    break;
                } else {
                    break;
                }
            case R.id.addopp:
                if (friendInfo == null) {
                    return;
                }
                // A friend request is sent only when the user is not already a friend; the button
                // label and selection are left for addFriendSuccess to change.
                if (!friendInfo.isFriend()) {
                    friendPresenter.addFriend(friendInfo.getUserId());
                }
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }

    @Override
    public void unFocusSuccess() {
        // Keeps the stored flag in step with the button, so the next tap takes the follow branch
        // again.
        friendInfo.setFollow(false);
        attent.setText("+  关注");
        attent.setSelected(false);
        showTips("已取消关注");
    }

    @Override
    public void focusSuccess() {
        // Once the stored info is marked as followed, further taps on the button send nothing.
        friendInfo.setFollow(true);
        attent.setText("已关注");
        attent.setSelected(true);
        showTips("已关注");
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void getInfoSuccess(FriendInfo friendInfo) {
        this.friendInfo = friendInfo;
        // The text and the selected state are set together, so both views agree with the flags
        // just loaded.
        if (friendInfo.isFollow()) {
            attent.setText("已关注");
            attent.setSelected(true);

        } else {
            attent.setText("+  关注");
            attent.setSelected(false);
        }
        if (friendInfo.isFriend()) {
            addopp.setText("对手");
            addopp.setSelected(true);
        } else {
            addopp.setText("+ 加好友");
            addopp.setSelected(false);
        }
        // Loads the avatar into the icon view and also passes the default head image resource.
        ImageUtils.loadError(getContext(), friendInfo.getAvatar(), oppicon, R.mipmap.battle_default_head);
        oppname.setText(friendInfo.getUsername());
        oppsign.setText(friendInfo.getSignature());
        // Each count line is a two-character label, a space, then the number; the span colours
        // only characters 0 and 1, so "关注 12" greys the label and leaves " 12" in the default
        // colour.
        SpannableString followNum = new SpannableString("关注 " + friendInfo.getFolloweeCount());
        followNum.setSpan(new ForegroundColorSpan(0xff909090), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        floweenum.setText(followNum);
        SpannableString flowerNum = new SpannableString("粉丝 " + friendInfo.getFollowerCount());
        flowerNum.setSpan(new ForegroundColorSpan(0xff909090), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        flowernum.setText(flowerNum);
        SpannableString friendNum = new SpannableString("对手 " + friendInfo.getFriendCount());
        friendNum.setSpan(new ForegroundColorSpan(0xff909090), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        oppnum.setText(friendNum);
        // The icon is chosen by exact string match on getMale, with the literal on the left so a
        // null value is handled; any other value, including null, hides the icon.
        if ("男".equals(friendInfo.getMale())) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageResource(R.mipmap.live_men);
        } else if ("女".equals(friendInfo.getMale())) {
            sex.setVisibility(View.VISIBLE);
            sex.setImageResource(R.mipmap.live_women);

        } else {
            sex.setVisibility(View.GONE);
        }

    }

    @Override
    public void getInfoError(int code) {

    }

    @Override
    public void showTips(String tips) {
        ToasUtil.showCenterToast(tips);
    }

    @Override
    public void addFriendSuccess() {
        // Marks the add button as selected once the request has been sent.
        ToasUtil.showCenterToast("已发添加请求");
        addopp.setText("加好友");
        addopp.setSelected(true);
    }

    @Override
    public void agreeFriendSuccess() {

    }

    @Override
    public void deleteFriendSuccess() {

    }
}
