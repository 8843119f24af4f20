/*
 * Shows a profile card for one user at 65% of the screen width, from which the viewer can follow
 * the user, send a friend request, open the full profile page or close the card. The constructor
 * binds the layout and asks FriendInfoPresenter for the user's details. getInfoSuccess then fills
 * in the card and stores the FriendInfo on which the focus click and the follow callbacks depend.
 * The dialog is the callback view for three presenters and passes only userId to them. When userId
 * matches the cached homepage user, the friend button is locked at once and the follow button is
 * locked once the details arrive.
 */
package com.beltavex.archeryplus.dialog.live;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.friend.FriendInfo;
import com.beltavex.archeryplus.presenter.FocusPresenter;
import com.beltavex.archeryplus.presenter.FriendInfoPresenter;
import com.beltavex.archeryplus.presenter.FriendPresenter;
import com.beltavex.archeryplus.presenter.impl.FocusPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FriendInfoPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FriendPresenterImpl;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.FocusLoadView;
import com.beltavex.archeryplus.view.FriendInfoLoadView;
import com.beltavex.archeryplus.view.FriendLoadView;
import com.beltavex.archeryplus.widget.CircleImageView;

/**
 * 用户信息
 */

public class LiveInfoDialog extends Dialog implements FocusLoadView, FriendInfoLoadView, FriendLoadView {

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.elevation)
    TextView elevation;
    @BindView(R.id.uid)
    TextView uid;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.focus)
    TextView focus;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.focus_num)
    TextView focusNum;
    @BindView(R.id.fans_num)
    TextView fansNum;
    @BindView(R.id.friend)
    TextView tvfriend;

    /**
     * True when userId equals the user id of the cached homepage. getInfoSuccess checks it to lock
     * both buttons.
     */
    boolean self;


    private String userId;
    private final FocusPresenter focusPresenter;
    /**
     * Null until getInfoSuccess runs, and the focus click returns early while it is null.
     */
    private FriendInfo friendInfo;
    private FriendPresenter friendPresenter;
    private int pagefrom;

    public LiveInfoDialog(Context context, String userId) {
        this(context, userId, 0);
    }

    public LiveInfoDialog(Context context, String userId, int pagefrom) {
        super(context, R.style.shape_dialog);
        this.userId = userId;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_live_info2, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a width of 1080 from ScreenInfo.getWidth gives a 702-wide dialog. The cast
        // truncates any fraction.
        params.width = (int) (ScreenInfo.getWidth(context) * 0.65);
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        FriendInfoPresenter infoPresenter = new FriendInfoPresenterImpl(this);
        // The null check on getUserHomepage skips the comparison when no homepage is cached, and
        // in that case self stays false.
        if (DemoCache.getUserHomepage() != null && userId.equals(DemoCache.getUserHomepage().getUserInfo().getUserId())) {
            self = true;
            tvfriend.setSelected(true);
            tvfriend.setEnabled(false);
        }
        // Sent before focusPresenter and friendPresenter are assigned, which suits a final field
        // only because both are assigned before the constructor returns.
        infoPresenter.getFriendInfo(userId);
        focusPresenter = new FocusPresenterImpl(this);
        this.pagefrom = pagefrom;
        friendPresenter = new FriendPresenterImpl(this);
    }

    /**
     * The follow callbacks update the stored FriendInfo as well as the button, so a later focus
     * click sees the new follow state.
     */
    @Override
    public void focusSuccess() {
        friendInfo.setFollow(true);
        focus.setText("已关注");
        focus.setSelected(true);
        showTips("已关注");
    }

    @Override
    public void unFocusSuccess() {
        friendInfo.setFollow(false);
        focus.setText("+  关注");
        focus.setSelected(false);
        showTips("已取消关注");
    }

    @Override
    public void showTips(String string) {
        ToasUtil.showCenterToast(getContext(), string);
    }

    /**
     * Locks the friend button once the request is sent, so it cannot be sent again from this card.
     */
    @Override
    public void addFriendSuccess() {

        tvfriend.setSelected(true);
        tvfriend.setEnabled(false);
        showTips("已发送添加好友请求");
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getInfoSuccess(FriendInfo friendInfo) {
        this.friendInfo = friendInfo;
        uid.setText("ID: " + friendInfo.getUid());

        ImageUtils.loadError(getContext(), friendInfo.getAvatar(), head, R.mipmap.battle_default_head);

        if (!TextUtils.isEmpty(friendInfo.getUsername())) {
            name.setText(friendInfo.getUsername());
        }
        // A non-empty sex value equal to the female marker swaps the icon; any other non-empty
        // value keeps the layout's default icon. An empty value hides the icon but keeps its
        // space, since INVISIBLE views still take part in layout.
        if (!TextUtils.isEmpty(friendInfo.getMale())){

            if (friendInfo.getMale().equals("女"))
                sex.setImageResource(R.mipmap.live_women);
            sex.setVisibility(View.VISIBLE);
        }else {
            sex.setVisibility(View.INVISIBLE);
        }
        // On the user's own card, both buttons are locked whatever the follow or friend state.
        // Otherwise the follow button mirrors isFollow, and the friend button is locked when the
        // two users are already friends.
        if (self) {
            tvfriend.setSelected(true);
            tvfriend.setEnabled(false);
            focus.setSelected(true);
            focus.setEnabled(false);
        } else {
            if (friendInfo.isFollow()) {
                focus.setText("已关注");
                focus.setSelected(true);
            } else {
                focus.setSelected(false);
            }
            if (friendInfo.isFriend()) {
                tvfriend.setSelected(true);
                tvfriend.setEnabled(false);
            }
        }
        if (TextUtils.isEmpty(friendInfo.getSite()))
            location.setText("未知地址");
        else
            location.setText(friendInfo.getSite());
        focusNum.setText("关注\t" + friendInfo.getFolloweeCount());
        fansNum.setText("粉丝\t" + friendInfo.getFollowerCount());

        // Appending an empty string turns the result of getBitDecimal into a String for setText.
        elevation.setText((DateUtils.getBitDecimal(friendInfo.getEnvaluation())) + "");
        elevation.requestLayout();
    }

    /**
     * Only the avatar falls back on error. The other views keep their layout defaults and
     * friendInfo stays null, so focus clicks do nothing.
     */
    @Override
    public void getInfoError(int code) {
        head.setImageResource(R.mipmap.battle_default_head);
    }

    @Override
    public void agreeFriendSuccess() {

    }

    @Override
    public void deleteFriendSuccess() {

    }

    @OnClick({R.id.head, R.id.focus, R.id.home, R.id.friend, R.id.close})
    public void onViewClicked(View view) {
        // The focus branch sends a follow request only when the user is not already followed. head
        // is routed here but matches no case, so its taps do nothing.
        switch (view.getId()) {
            case R.id.focus:
                if (friendInfo == null)
                    return;
                if (!friendInfo.isFollow()) {
                    focusPresenter.focus(userId);
                }
                break;
            case R.id.home:

                FriendInfoActivity.go(getContext(), userId);
                break;
            // The friend view is disabled for the user's own card and for existing friends, and a
            // disabled view does not deliver clicks, so this branch does not run for them.
            case R.id.friend:
                friendPresenter.addFriend(userId);
                break;
            case R.id.close: {
                Loger.e("close");
                dismiss();
            }
            break;
        }
    }
}
