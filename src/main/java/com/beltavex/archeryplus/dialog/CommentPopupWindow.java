/*
 * A comment bar popup for replying to one post. It shows a 60dp-high input, raises the keyboard at
 * once, and lets the user insert highlighted @mentions. Replies go through a ReplyPostPresenter,
 * which reports back through the ReplyPostView callbacks. friendList collects the friends picked
 * for mention, and at send time only those whose @name is still in the text are passed as user
 * ids. A successful reply is forwarded to OnSendMessageListener and closes the popup. dismiss
 * drops the activity reference, so the instance is not meant to be used after it closes.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.discover.topic.AtUserActivity;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.presenter.ReplyPostPresenter;
import com.beltavex.archeryplus.presenter.impl.ReplyPostPresenterImpl;
import com.beltavex.archeryplus.ui.register.LoginActivity;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.KeyboardUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ReplyPostView;

import java.util.ArrayList;
import java.util.List;

public class CommentPopupWindow extends PopupWindow implements ReplyPostView {
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.send)
    TextView send;

    /**
     * Holds friends added by handAtFriend, including ones whose mention was later deleted from the
     * text; it is filtered on send and emptied after each send.
     */
    private List<Friend> friendList = new ArrayList<>();
    private final ReplyPostPresenter replyPostPresenter;

    private Activity context;
    private String postId;

    /**
     * The caller supplies the already inflated view, which must contain et_comment, send and at,
     * because binding runs before setContentView.
     */
    public CommentPopupWindow(Activity activity, String postId, View view) {
        super(activity);
        this.context = activity;
        this.postId = postId;

        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 60 density-independent pixels; at density 3.0 this is 180 pixels.
        setHeight((int) (activity.getResources().getDisplayMetrics().density * 60));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        etComment.requestFocus();
        KeyboardUtils.showKeyboard(etComment);

        replyPostPresenter = new ReplyPostPresenterImpl(this);

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is requested a second time here, directly with SHOW_FORCED, still before
        // the popup is shown.
        imm.showSoftInput(etComment, InputMethodManager.SHOW_FORCED);
    }


    private OnSendMessageListener onSendMessageListener;

    public void setOnSendMessageListener(OnSendMessageListener onSendMessageListener) {
        this.onSendMessageListener = onSendMessageListener;
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    /**
     * Forwarded before dismiss, because dismiss clears context.
     */
    @Override
    public void replySuccess(String conenttxt, String replyId) {
        if(onSendMessageListener!=null){
            onSendMessageListener.replySuccess(conenttxt,replyId);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Loger.e("消失");
        context = null;
    }

    public void handAtFriend(Friend friend){
        if (friend!=null){
            if (!TextUtils.isEmpty(friend.getUsername() )){
                if (!etComment.getText().toString().trim().contains("@"+friend.getUsername())){
                    SpannableString spannableString = new SpannableString("@" + friend.getUsername());
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
                            0,
                            friend.getUsername().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    etComment.append(spannableString);
                    friendList.add(friend);
                }
            }
        }
    }





    /**
     * Keeps the last sent text after the field itself is cleared.
     */
    private String conenttxt;
    @OnClick({R.id.at, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.at:
                // With no cached user homepage, the user is sent to login with isback set;
                // otherwise AtUserActivity is started, and its result returns to the host activity
                // under request code 10.
                if (DemoCache.getUserHomepage() == null) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isback",true);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, AtUserActivity.class);
                    context.startActivityForResult(intent, 10);
                }
                break;
            case R.id.send:
                // Sending is gated by checkLogin. The empty check uses the untrimmed text, so
                // input of only spaces passes it and is sent as an empty trimmed string.
                if (AppManager.checkLogin(context)) {
                    if (!TextUtils.isEmpty(etComment.getText().toString())) {
                        //处理@
                        ArrayList<String> userIds = new ArrayList<>();
                        conenttxt = etComment.getText().toString().trim();
                        // Example: with friends abc and xyz recorded and the text "hi @abc", only
                        // abc's user id is sent.
                        for (Friend friend : friendList) {
                            String str = "@" + friend.getUsername();
                            if (conenttxt.contains(str)) {
                                //添加到@列表
                                userIds.add(friend.getUserId());
                            }
                        }
                        KeyboardUtils.hideKeyboard(etComment);
                        replyPostPresenter.replyPost(postId, conenttxt, userIds);
                        // The field and the mention list are cleared as soon as the request is
                        // made, before any result arrives.
                        etComment.getText().clear();
                        friendList.clear();
                    } else {
                        ToasUtil.showCenterToast("请输入评论内容");
                    }
                }
                break;
        }
    }


    @Override
    public void replyError(int code) {

    }

    @Override
    public void commentReplySuccess(String content, String userName, String commentId) {

    }

    @Override
    public void commentReplyToReplySuccess(String content, String username, String commentId) {

    }



    public interface OnSendMessageListener{
        void replySuccess(String txt,String remark);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }
}
