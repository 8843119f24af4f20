/*
 * Dialog overlay shown over the personal live camera preview before a broadcast starts. It
 * collects a room title, lets the user pick at most one share target among the children of
 * shareLayout, and forwards camera, beauty and close actions to the hosting PersonalLiveActivity.
 * The start tap resolves a title and hands it to a LivePresenterImpl that was given this fragment
 * as its LiveLoadView. The startLiveSuccess callback then either opens a share sheet or starts the
 * push through the activity, depending on shareType and isShare. Every click handler uses the
 * activity field, which onAttach sets.
 */
package com.beltavex.archeryplus.ui.live;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BeautyPopupWindow;
import com.beltavex.archeryplus.entity.live.LiveEntity;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.presenter.LivePresenter;
import com.beltavex.archeryplus.presenter.impl.LivePresenterImpl;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.SnackbarUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.LiveLoadView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class StartLiveLayerFragment extends DialogFragment implements LiveLoadView{

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.change_camera)
    ImageView changecamera;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.share_wechat)
    TextView share_wechat;
    @BindView(R.id.share_friendcircle)
    TextView share_friendcircle;
    @BindView(R.id.share_qq)
    TextView share_qq;
    @BindView(R.id.share_microblog)
    TextView share_microblog;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;

    /**
     * Assigned in onAttach by casting the context, so attaching this fragment to any other
     * activity type throws ClassCastException.
     */
    PersonalLiveActivity activity;

    private LivePresenter livePresenter;

    /**
     * Platform name of the chosen share target, empty once cleared and null before any choice;
     * startLiveSuccess reads it to choose between sharing and pushing.
     */
    String shareType;

    @BindView(R.id.et_title)
    EditText etTitle;

    /**
     * Set only in startLiveSuccess from the returned entity; showShare reads it without a check,
     * so sharing must follow that callback.
     */
    Share share;

    /**
     * Logo image written to storage in onCreateView and used as the share image path; stays null
     * if the resource could not be decoded.
     */
    private File file;

    /**
     * Resolved on the start tap and reused by showShare as the preferred share title.
     */
    private String title;

    private boolean isTrack;
    private String city;

    /**
     * False until the first share sheet opens; from then on each success callback goes straight to
     * pushing.
     */
    private boolean isShare;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The city comes from the "location" argument; with no arguments it stays null and the
        // location label shows nothing.
        Bundle bundle = getArguments();
        if(bundle != null){
            city = bundle.getString("location");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (PersonalLiveActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.fragment_start_live_layer,container,false);
        // Binding must come before setCheckListener and location.setText, which both use the bound
        // views.
        ButterKnife.bind(this,view);
        livePresenter = new LivePresenterImpl(this);
        setCheckListener();

        // When decodeResource returns null, file stays null and shares go out with no image path.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        if (bitmap != null){
            file = FileUtils.saveImage(getContext(), bitmap,"logo");
        }

        location.setText(city);
        return view;
    }

    private void setCheckListener(){

        // Gives each child of shareLayout a toggle listener keyed by its index; indexes 0, 1, 2, 4
        // and 5 map to platform names or the "link" type.
        final int num = shareLayout.getChildCount();
        for (int i = 0; i < num; i++) {
            final TextView childAt = (TextView) shareLayout.getChildAt(i);
            final int position  = i;
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: tapping an unselected child at index 2 sets shareType to QQ.NAME,
                    // clears every child, then selects that one; tapping it again empties
                    // shareType and leaves all children unselected.
                    boolean select = !childAt.isSelected();
                    if(select){
                        switch (position){
                            case 0:
                                shareType = Wechat.NAME;
                                break;
                            case 1:
                                shareType = WechatMoments.NAME;
                                break;
                            case 2:
                                shareType = QQ.NAME;
                                break;
                            case 4:
                                shareType = SinaWeibo.NAME;
                                break;
                            case 5:
                                shareType = "link";
                                break;
                        }
                    }else{
                        shareType = "";
                    }
                    // Clearing all children before selecting this one keeps at most one target
                    // highlighted.
                    clearCheck(num);
                    childAt.setSelected(select);
                }
            });
        }
    }

    /**
     * Toggles one view: if type matches the current shareType it deselects and empties it,
     * otherwise it selects the view and adopts type. Other children are left as they are.
     */
    private void clearCheck(String type, TextView childAt){
        Loger.e(shareType +"  "+type);
        if(!TextUtils.isEmpty(shareType) && shareType.equals(type)){
            childAt.setSelected(false);
            shareType = "";
            Loger.e("不选中");
        }else{
            Loger.e("选中");
            childAt.setSelected(true);
            shareType = type;
        }
    }

    /**
     * Deselects the first num children of shareLayout and leaves shareType to the caller.
     */
    private void clearCheck(int num){
        for (int i = 0; i < num; i++) {
            TextView childAt = (TextView) shareLayout.getChildAt(i);
            childAt.setSelected(false);
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back on the dialog stops the preview and finishes the whole activity rather than only
        // dismissing the overlay.
        Dialog dialog = new Dialog(getActivity(), R.style.MainDialog) {
            @Override
            public void onBackPressed() {
                activity.stopPreview();
                getActivity().finish();
            }
        };
        // setStatusBarColor exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT > 20){
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(),R.color.black_top));
        }
        return dialog;
    }
    @OnClick({R.id.close,R.id.beauty,R.id.bottom_layout,R.id.change_camera,R.id.start_live})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.beauty:
                showBeautyPopupWindow();
                break;
            case R.id.change_camera:
                activity.switchCamera();
                break;
            case R.id.close:
                activity.stopPreview();
                getActivity().finish();
                break;
            case R.id.share_wechat:
                clearCheck(Wechat.NAME, share_wechat);
                break;
            case R.id.share_friendcircle:
                clearCheck(WechatMoments.NAME, share_friendcircle);

                boolean valid = new Wechat().isClientValid();
                Loger.e("客户端是否安装"+valid);
                break;
            case R.id.share_qq:
                clearCheck(QQ.NAME, share_qq);
                break;
            case R.id.share_microblog:
                clearCheck(SinaWeibo.NAME, share_microblog);
                break;
            case R.id.bottom_layout:
                // Resets the share choice in state and in every child view together.
                shareType = "";
                clearCheck(shareLayout.getChildCount());
                break;
            case R.id.start_live:
                // An empty title falls back to the cached username plus a room suffix, or to a
                // fixed placeholder when the cached homepage or its user info is missing.
                title = etTitle.getText().toString().trim();
                if(TextUtils.isEmpty(title)){
                    if(DemoCache.getUserHomepage() != null && DemoCache.getUserHomepage().getUserInfo() != null){
                        title = DemoCache.getUserHomepage().getUserInfo().getUsername()+"的房间";
                    }else{
                        title = "XXX的房间";
                    }
                }

                // The presenter was built with this fragment as its LiveLoadView, which declares
                // startLiveSuccess and showTips.
                livePresenter.startLive(title);
                JSONObject object = new JSONObject();
                // Sends the "mo_init" message with an empty JSON object right after the start
                // request.
                ArcheryApp.getInstance().sendMsg("mo_init",object);

                break;

        }
    }

    private void showBeautyPopupWindow() {
        // The popup opens with the activity's current beauty and slice levels and writes each new
        // selection straight back to the activity.
        BeautyPopupWindow window = new BeautyPopupWindow(getContext(),activity.getBeautyLevel(),activity.getSlice());
        window.setOnSelectListener(new BeautyPopupWindow.OnSelectListener() {
            @Override
            public void onSelect(int beautyLevel) {
                activity.setBeautyLevel(beautyLevel);

            }

            @Override
            public void onSliceFace(int level) {
                activity.setSliceFace(level);
            }
        });
        window.showAtLocation(changecamera, Gravity.BOTTOM,0,0);
    }

    /**
     * Builds a share from the share entity and the resolved title. The silent flag reaches
     * setSilent inverted, so a caller's true becomes setSilent(false).
     */
    public void showShare(Context context, String platform, boolean silent) {
        // When ShareSDK returns no platform for this name, a centered toast is shown and nothing
        // is shared.
        if(ShareSDK.getPlatform(platform) == null){
            ToasUtil.showCenterToast(getContext(),"请安装客户端");
            return;
        }
        final OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!silent);
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        // A non-empty typed or resolved title wins over the entity's title.
        oks.setTitle(TextUtils.isEmpty(title) ? share.getTitle() : title);
        oks.setTitleUrl(share.getUrl());
        oks.setText(share.getContent());
        if (file != null) {
            oks.setImagePath(file.getAbsolutePath());
        }

        oks.setUrl(share.getUrl());
        oks.setComment("我在箭客直播,大家快来看吧!");
        oks.setSite("箭客");
        oks.setSiteUrl(share.getUrl());
        oks.setVenueName("箭客");
        oks.setVenueDescription("我在箭客直播,大家快来看吧!");
        oks.setLatitude(23.169f);
        oks.setLongitude(112.908f);
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        oks.setCustomerLogo(logo, "箭客", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        oks.show(context);

    }


    /**
     * Runs when the presenter reports the session started. With a share target chosen, the first
     * success opens the share sheet instead of pushing the stream and sets isShare, so the next
     * start tap pushes.
     */
    @Override
    public void startLiveSuccess(final LiveEntity liveEntity) {
        liveEntity.setTitle(title);
        if(activity != null)activity.startLiveSuccess(liveEntity);
        if(liveEntity != null){
            // The entity's share title is overwritten with the username plus a room suffix, or a
            // plain room name when the cached user info is missing.
            share = liveEntity.getShare();
        }
        if(DemoCache.getUserHomepage() != null && DemoCache.getUserHomepage().getUserInfo() != null){
            share.setTitle(DemoCache.getUserHomepage().getUserInfo().getUsername()+"的直播间");
        }else{
            share.setTitle("直播间");
        }

        if(!isShare && !TextUtils.isEmpty(shareType)){
            showShare(getContext(), shareType, true);
            isShare = true;
        }else {
            // Pushing also caches the entity in DemoCache and posts it on the default EventBus for
            // any subscribers.
            activity.startPush(liveEntity.getPushUrl());
            DemoCache.setLiveEntity(liveEntity);
            Loger.e(JSON.toJSONString(liveEntity));
            EventBus.getDefault().post(liveEntity);
        }
        Loger.e("startLiveSuccess"+liveEntity.getBroadcastId());
    }


    @Override
    public void stopLiveSuccess() {

    }



    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {
        // Presenter messages appear as a snackbar anchored to the title field.
        SnackbarUtils.showSnackBar(etTitle,msg);
    }

    @Override
    public void noToken() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
