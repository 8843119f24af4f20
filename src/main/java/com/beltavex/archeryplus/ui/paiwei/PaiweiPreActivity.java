/*
 * Runs the pre-match screen of a ranking contest, where the user picks a bow type, opens the
 * ranking and rule web pages, and starts the match. afterCreate restores the cached bow or falls
 * back to "传统". bow_layout opens SelectBowActivity, whose result comes back through
 * onActivityResult. start_rate asks for storage, camera, audio and phone-state permissions before
 * PaiWeiPreImpl.init gets the ContestId extra and the bow type. Through the view callbacks,
 * initSuccess shows a confirmation dialog whose confirm replaces this screen with
 * PaiweiBattleActivity, and initFail shows an error toast.
 */
package com.beltavex.archeryplus.ui.paiwei;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.dialog.DoubleContentDialog;
import com.beltavex.archeryplus.entity.ErrorInfoBean;
import com.beltavex.archeryplus.http.PaiweiPreResp;
import com.beltavex.archeryplus.presenter.impl.PaiWeiPreImpl;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.battle.SelectBowActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.PaiweiPreView;
import com.beltavex.archeryplus.widget.AspectRatioImageView;

public class PaiweiPreActivity extends BaseActivity implements PaiweiPreView {


    @BindView(R.id.bow_layout)
    RelativeLayout bowlayout;
    @BindView(R.id.bowtype)
    TextView bow;
    @BindView(R.id.start_rate)
    Button startRate;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.cover)
    AspectRatioImageView cover;
    /**
     * Built in afterCreate with this activity as its view; it is used only from the
     * permission-granted callback.
     */
    PaiWeiPreImpl paiWeiPre;
    @BindView(R.id.bow_img)
    ImageView bowImg;

    /**
     * The bow type sent with init and shown in the confirmation text; after afterCreate it holds
     * either the cached bow or the default.
     */
    private String bowtype;
    /**
     * onActivityResult accepts a bow choice only when the request code equals this value, so it
     * has to match the code the bow picker is started with.
     */
    private int resquestCode = 9999;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paiwei;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The assignment sits inside the condition: bowtype takes the cached bow, and when that is
        // null or empty the default "传统" is used instead.
        if (!TextUtils.isEmpty(bowtype = DemoCache.getBow())) {
            bow.setText(bowtype);
        } else {
            bowtype = "传统";
            bow.setText("请选择");
        }
        // setBow rewrites the label with bowtype and picks the icon and background that match it.
        setBow(bowtype);
        paiWeiPre = new PaiWeiPreImpl(this);
        // The cover image address comes from the "img" extra of the launching intent.
        ImageUtils.load(this,getIntent().getStringExtra("img"),cover);

    }


    /**
     * Maps the five known bow labels to an icon and a background drawable. Any other string only
     * updates the text and leaves the previous images in place. bowType must not be null, since a
     * switch on a null String throws NullPointerException.
     */
    public void setBow(String bowType) {
        bow.setText(bowType);

        switch (bowType) {
            case "传统":
                bowImg.setImageResource(R.mipmap.train_bow_tradition);
                bowlayout.setBackground( ContextCompat.getDrawable(getContext(), R.drawable.linear_tradition_small));
                break;
            case "复合":
                bowImg.setImageResource(R.mipmap.train_bow_composite);
                bowlayout.setBackground( ContextCompat.getDrawable(getContext(), R.drawable.linear_composite_small));
                break;
            case "光弓":
                bowImg.setImageResource(R.mipmap.train_bow_barebow);
                bowlayout.setBackground( ContextCompat.getDrawable(getContext(), R.drawable.linear_barebow_small));
                break;
            case "反曲":
                bowImg.setImageResource(R.mipmap.train_bow_reverse);
                bowlayout.setBackground( ContextCompat.getDrawable(getContext(), R.drawable.linear_reverse_small));
                break;
            case "美猎":
                bowImg.setImageResource(R.mipmap.train_bow_hunting);
                bowlayout.setBackground( ContextCompat.getDrawable(getContext(), R.drawable.linear_hunting_small));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the bow picker is applied. The choice is written to
        // DemoCache, which afterCreate reads from, and to EditorShare under "databow" before the
        // screen is redrawn.
        if (requestCode == resquestCode && resultCode == RESULT_OK) {
            bowtype = data.getStringExtra("bowtype");
            DemoCache.setBow(bowtype);
            EditorShare.putString("databow",bowtype);
            setBow(bowtype);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.bow_layout, R.id.start_rate, R.id.rank, R.id.rule, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bow_layout:
                SelectBowActivity.goforResult(this, bowtype);
                break;
            case R.id.start_rate:
                // The presenter call runs only when all four permissions are granted; on denial
                // nothing happens and the button can simply be tapped again.
                Permissions.checkPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE}, new IPermissionResult() {
                    @Override
                    public void onPermissionGranted() {
                        paiWeiPre.init(getIntent().getStringExtra("ContestId"), bowtype);
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
                break;
            case R.id.back:
                removeStack(this);
                break;
            case R.id.rank:
                // The ranking page address is Url.PreFix plus a fixed path, with the contest id
                // and current user id as query parameters; a missing ContestId extra becomes the
                // text "null" in the address.
                WebActivity.go(this,Url.PreFix+"/static/rankingList/online.html?contestId="+getIntent().getStringExtra("ContestId")+"&userId="+ DemoCache.getUserId(),"排位赛规则");
                break;

            case R.id.rule:
                WebActivity.go(this, Url.RAIWEI_URL,"排位赛规则");
                break;
        }
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void initSuccess(PaiweiPreResp paiweiPreResp) {
        showJoinDialog(paiweiPreResp);
    }

    @Override
    public void initFail(String reason) {
        // reason is parsed as JSON into ErrorInfoBean and only its error field is shown, so the
        // failure text has to be a JSON object of that shape.
        ToasUtil.showToast(this,new Gson().fromJson(reason,ErrorInfoBean.class).getError());
    }

    @Override
    public void showTips(String reason) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int code) {

    }

    private void showJoinDialog(final PaiweiPreResp paiweiPreResp) {
        DoubleContentDialog.Builder builder= new DoubleContentDialog.Builder(this);
        builder.setTitle("比赛提醒");
        // The prompt embeds the current bowtype, the same value that was sent with init.
        builder.setContent("即将开始"+bowtype+"排位赛比赛 请确认开始");
        // Only confirm moves on; cancel leaves the user on this screen, and a new tap on
        // start_rate runs the permission check and init again.
        builder.setOnConfirmListener(new DoubleContentDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                onGrant(paiweiPreResp);
            }

            @Override
            public void onCancle() {


            }
        });
        builder.build().show();
    }
    private void onGrant(PaiweiPreResp paiweiPreResp){
        // The whole response travels as the "item" extra and ContestId is forwarded unchanged;
        // finish then removes this screen, so going back from the battle screen does not return
        // here.
        Intent intent=new Intent(PaiweiPreActivity.this, PaiweiBattleActivity.class);
        intent.putExtra("item",paiweiPreResp);
        intent.putExtra("ContestId",getIntent().getStringExtra("ContestId"));
        startActivity(intent);
        finish();
    }
}
