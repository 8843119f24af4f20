/*
 * A centred dialog that shows another user's public profile and lets the viewer follow them or
 * open their full profile page. The constructor sizes the window and asks an info presenter for
 * the user's data. The presenter replies through getInfoSuccess, which stores a FriendInfo and
 * fills the views, or through getInfoError. Follow requests go through a focus presenter. Its
 * success callbacks update both the stored FriendInfo and the button, so later clicks read the
 * current state.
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
import com.beltavex.archeryplus.entity.friend.FriendInfo;
import com.beltavex.archeryplus.presenter.FocusPresenter;
import com.beltavex.archeryplus.presenter.impl.FocusPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FriendInfoPresenterImpl;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.FocusLoadView;
import com.beltavex.archeryplus.view.FriendInfoLoadView;
import com.beltavex.archeryplus.widget.CircleImageView;

public class LiveInfoDialog extends Dialog implements FocusLoadView, FriendInfoLoadView {
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sign)
    TextView sign;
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
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.focus_num)
    TextView focusNum;
    @BindView(R.id.fans_num)
    TextView fansNum;
    /**
     * Null until getInfoSuccess runs; the focus click checks this so that it does nothing before
     * the data arrives.
     */
    private FriendInfo friendInfo;
    private String userId;
    private final FocusPresenter focusPresenter;

    public LiveInfoDialog(Context context, String userId) {
        this(context,userId,0);
    }


    /**
     * The two-argument constructor passes pagefrom as 0.
     */
    public LiveInfoDialog(Context context, String userId, int pagefrom) {
        super(context, R.style.shape_dialog);
        this.userId = userId;


        View mMenuView = LayoutInflater.from(context).inflate(R.layout.dialog_live_info, null);
        ButterKnife.bind(this, mMenuView);
        setContentView(mMenuView);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 80% of the screen width, so on a 1080-pixel-wide screen the dialog is 864
        // pixels wide.
        lp.width = (int) (ScreenInfo.getWidth(context) * 0.8); // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        FriendInfoPresenterImpl infoPresenter = new FriendInfoPresenterImpl(this);
        // The request starts from inside the constructor, so the views are bound before any result
        // can reach getInfoSuccess.
        infoPresenter.getFriendInfo(userId);
        focusPresenter = new FocusPresenterImpl(this);
        this.pagefrom = pagefrom;
    }

    @Override
    public void focusSuccess() {
        // Updating the model as well as the button keeps isFollow in step with the label for the
        // next click's check.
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
    public void showTips(String message) {
        ToasUtil.showCenterToast(getContext(), message);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getInfoSuccess(FriendInfo friendInfo) {
        // Storing the info here is what enables focus clicks in onViewClicked.
        this.friendInfo = friendInfo;
        uid.setText("ID: " + friendInfo.getUid());
        ImageUtils.loadError(getContext(), friendInfo.getAvatar(), head, R.mipmap.battle_default_head);
        if (!TextUtils.isEmpty(friendInfo.getSignature())) {
            sign.setText(friendInfo.getSignature() + "");
        } else {
            sign.setText("弓开如满月，箭去似流星");
        }
        if (!TextUtils.isEmpty(friendInfo.getUsername())) {
            name.setText(friendInfo.getUsername() + "");
        }
        // Only the value "女" switches the icon; any other non-empty value keeps the layout's
        // image. An empty value hides the icon with INVISIBLE, which still reserves its space.
        if (!TextUtils.isEmpty(friendInfo.getMale())) {
            if ("女".equals(friendInfo.getMale())) {
                sex.setImageResource(R.mipmap.live_women);
            }
            sex.setVisibility(View.VISIBLE);
        } else {
            sex.setVisibility(View.INVISIBLE);
        }
        if (friendInfo.isFollow()) {
            focus.setText("已关注");
            focus.setSelected(true);
        } else {
            focus.setText("+  关注");
            focus.setSelected(false);
        }
        if (TextUtils.isEmpty(friendInfo.getSite())){
            location.setText("未知地址");
        }else {
            location.setText(friendInfo.getSite() + "");
        }

        // Appending "" turns the count into a String, so setText shows it as text and does not
        // treat a number as a resource id.
        focusNum.setText(friendInfo.getFolloweeCount() + "");
        fansNum.setText(friendInfo.getFollowerCount() + "");

        elevation.setText(DateUtils.getBitDecimal(friendInfo.getEnvaluation()) + "");
    }

    @Override
    public void getInfoError(int code) {
        // Only the avatar is reset. friendInfo stays null, so focus clicks keep being ignored.
        head.setImageResource(R.mipmap.battle_default_head);


    }

    /**
     * Set from the constructor argument: 0 from the two-argument constructor.
     */
    private int pagefrom;

    @OnClick({R.id.head, R.id.close, R.id.focus, R.id.home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.focus:
                if (friendInfo == null) return;
                // Clicking only sends a follow request when the user is not already followed.
                // Clicking an already followed user does nothing here.
                if (!friendInfo.isFollow()) {
                    focusPresenter.focus(userId);
                }
                break;

            case R.id.home:
                // Opens the profile screen for the same userId this dialog was created with.
                FriendInfoActivity.go(getContext(), userId);
                break;
        }
    }


}
