/*
 * Shows one reply to a post, with that reply's own replies listed below it. More of them are paged
 * in when the scroll view reaches the bottom. The user can answer either the shown reply or one
 * listed reply. Tapping a listed reply stores its index in replyPosition and appends its @name to
 * the input. The at button opens a user picker whose result adds an @name to the text and a Friend
 * to friendList. On send, the ids of mentioned friends are collected and their @names are stripped
 * before one of two presenter calls. A success callback prepends a local entry, increments count
 * and resets the mention state, and leaving posts a RefreshReplyEvent with count and the opening
 * position.
 */
package com.beltavex.archeryplus.discover.topic;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.CommentReplyAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.ReportPostPopupWindow;
import com.beltavex.archeryplus.entity.event.RefreshReplyEvent;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.entity.topic.PostReply;
import com.beltavex.archeryplus.entity.topic.UserBean;
import com.beltavex.archeryplus.entity.topic.comment.CommentEntity;
import com.beltavex.archeryplus.entity.topic.comment.CommentReply;
import com.beltavex.archeryplus.entity.topic.comment.ReplyTo;
import com.beltavex.archeryplus.presenter.ReplyDetailPresenter;
import com.beltavex.archeryplus.presenter.ReplyPostPresenter;
import com.beltavex.archeryplus.presenter.impl.ReplyDetailPresenteImpl;
import com.beltavex.archeryplus.presenter.impl.ReplyPostPresenterImpl;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.ui.register.LoginActivity;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.KeyboardUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ReplyDetailView;
import com.beltavex.archeryplus.view.ReplyPostView;
import com.beltavex.archeryplus.view.ReportView;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends BaseActivity implements ReplyPostView,
        ReportView, ReplyDetailView, CommentReplyAdapter.ReplyAdapterListenter, TextWatcher {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_layout)
    RelativeLayout editLayout;
    @BindView(R.id.at)
    ImageView at;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.toptitile)
    RelativeLayout toptitile;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.nestdcrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.content)
    TextView content;
    /**
     * Set only in onActivityResult for request code 101, and read from this activity's own
     * launching intent.
     */
    boolean report;
    CommentReplyAdapter commentReplyAdapter;
    /**
     * Shared by the adapter, paging and sending. Server pages are appended at the end, new local
     * replies are inserted at index 0, and replyPosition indexes into this list.
     */
    List<CommentReply> replyToReplyList = new ArrayList<>();
    /**
     * The reply being shown, read from the intent extra "reply". afterCreate dereferences it right
     * away, so the caller must supply it.
     */
    private PostReply reply;
    /**
     * List position supplied by the caller, defaulting to 0. It is returned unchanged in
     * RefreshReplyEvent so the caller can find the row to update.
     */
    private int clickPosition;
    //本页新增的回复条数
    private int count;
    private ReplyPostPresenter replyPostPresenter;
    private ReplyDetailPresenter replyDetailPresenter;
    /**
     * Working copy of the input text; mention names are removed from it before it is sent.
     */
    private String trim;
    private List<Friend> friendList = new ArrayList<>();
    //当前点击的评论的位置
    private int replyPosition = -1;
    private UserBean user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void afterCreate(Bundle state) {
        reply = (PostReply) getIntent().getSerializableExtra("reply");
        clickPosition = getIntent().getIntExtra("position", 0);
        user = reply.getUser();
        // With no user, the head and name keep their layout defaults and a tap on the head does
        // nothing.
        if (user != null) {
            ImageUtils.loadError(this, reply.getUser().getAvatar(), head, R.mipmap.battle_default_head);
            username.setText(reply.getUser().getUsername());
        }
        recyclerView.setHasFixedSize(true);
        // Turning off nested scrolling lets the NestedScrollView scroll the whole page, which the
        // bottom-of-scroll check below depends on.
        recyclerView.setNestedScrollingEnabled(false);
        content.setText(reply.getContent());
        time.setText(DateUtils.topicTimestamptoTime(reply.getTimestamp(), System.currentTimeMillis()));
        title.setText(reply.getCount() + "条回复");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentReplyAdapter = new CommentReplyAdapter(this, replyToReplyList);
        commentReplyAdapter.setOnReplyAdapterListenter(this);
        recyclerView.setAdapter(commentReplyAdapter);
        replyPostPresenter = new ReplyPostPresenterImpl(this);
        replyDetailPresenter = new ReplyDetailPresenteImpl(this);
        // The first page uses an empty key and a page size of 20. Later pages pass the key of the
        // last loaded entry as the cursor.
        replyDetailPresenter.getReplyDetail(reply.getId(), "", 20);
        etComment.addTextChangedListener(this);
        Loger.e("position" + clickPosition);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    Loger.e(" 滚到到顶部 TOP SCROLL");
                }
                //滚动到底部时加载更多
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Loger.e("滚到到底部 BOTTOM SCROLL");

                    // This branch runs only at the very bottom, where scrollY equals the child
                    // height minus the viewport height, for example 2400 - 1800 = 600. With
                    // entries loaded, the last entry's key asks for the next page; with none, the
                    // first page is requested again. Local replies inserted at index 0 do not
                    // change that key.
                    if (replyToReplyList.size() > 0) {
                        replyDetailPresenter.getReplyDetail(reply.getId(), replyToReplyList.get(replyToReplyList.size() - 1).getKey(), 20);
                    } else {
                        replyDetailPresenter.getReplyDetail(reply.getId(), "", 20);
                    }
                }
            }
        });
    }


    @OnClick({R.id.back, R.id.send, R.id.report, R.id.at, R.id.head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.at:
                // Actions that need an account send the user to login with isback set to true.
                // They stop there when no user homepage is cached.
                if (DemoCache.getUserHomepage() == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isback", true);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(this, AtUserActivity.class);
                // Request code 10 is matched in onActivityResult, which appends the chosen @name.
                startActivityForResult(intent, 10);
                break;
            case R.id.back:
                // Reports how many replies were added on this screen and the opening position, the
                // same event that onBackPressed posts.
                EventBus.getDefault().post(new RefreshReplyEvent(count, clickPosition));
                removeStack(this);
                break;
            case R.id.head:
                if (user!=null){
                    FriendInfoActivity.go(this,user.getUserId());
                }
                break;
            case R.id.send:
                if (DemoCache.getUserHomepage() == null) {
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    intent2.putExtra("isback", true);
                    startActivity(intent2);
                    return;
                }
                List<String> stringList = new ArrayList<>();
                trim = etComment.getText().toString().trim();
                //@的人
                for (int i = 0; i < friendList.size(); i++) {
                    // stringList gets the id of each picked friend whose @name is still in the
                    // text. Example: friends A and B were picked and the text is "@A hi", so only
                    // A's id is collected.
                    String userid = "@" + friendList.get(i).getUsername();
                    if (trim.contains(userid)) {
                        stringList.add(friendList.get(i).getUserId());
                    }
                    //当前@的人如果被评论的人相同,就不删除@XXX
                    if (replyPosition == -1 || !trim.contains("@" + replyToReplyList.get(replyPosition).getUser().getUsername())) {
                        trim = trim.replace(userid, "");
                    }
                }
                Loger.e(replyPosition + " " + trim);
                //@并且回复了别人
                if (replyPosition >= 0 && trim.contains("@" + replyToReplyList.get(replyPosition).getUser().getUsername())) {
                    String atname = "@" + replyToReplyList.get(replyPosition).getUser().getUsername();
                    Loger.e("@user " + atname);
                    trim = trim.replace(atname, "");
                    Loger.e("评论回复的回复 " + trim);
                    if (TextUtils.isEmpty(trim)) {
                        showSnackBar(view, "请输入评论内容");
                        return;
                    }
                    KeyboardUtils.hideKeyboard(etComment);
                    // Passes the target entry's id with the text. commentReplyToReplySuccess later
                    // reads replyPosition again, so it must still point at the same entry when the
                    // callback arrives.
                    replyPostPresenter.commentReplyToReply(reply.getId(), trim, stringList, replyToReplyList.get(replyPosition).getId());
                } else {
                    Loger.e("评论 评论" + trim);
                    if (TextUtils.isEmpty(trim)) {
                        showSnackBar(view, "请输入评论内容");

                    } else {
                        KeyboardUtils.hideKeyboard(etComment);
                        replyPostPresenter.commentReply(reply.getId(), trim, stringList);
                    }
                }
                break;
            case R.id.report:
                if (DemoCache.getUserHomepage() == null) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    intent1.putExtra("isback", true);
                    startActivity(intent1);
                    return;
                }
                // Opens the report popup for the shown reply, anchored to the bottom of the
                // window.
                ReportPostPopupWindow reportPostPopupWindow = new ReportPostPopupWindow(this, reply.getId(), 3);
                reportPostPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker leaves the text unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    String editcontent = etComment.getText().toString().trim();

                    Friend friend = (Friend) data.getSerializableExtra("friend");
                    // A result with no friend, or a friend without a username, is ignored.
                    if (friend == null || TextUtils.isEmpty(friend.getUsername())) {
                    } else {
                        // The friend is appended and recorded only when its @name is not already
                        // in the text, so picking the same friend twice adds it once.
                        if (TextUtils.isEmpty(editcontent) || !editcontent.contains("@" + friend.getUsername())) {
                            SpannableString ss = new SpannableString("@" + friend.getUsername());
                            // The span covers the "@" plus the name; for "Ann" it spans indices 0
                            // to 4.
                            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 0, (friend.getUsername().length() + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            etComment.append(ss);
                            friendList.add(friend);
                        }
                    }
                    break;
                case 101:
                    report = getIntent().getBooleanExtra("report", false);
                    break;
            }
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void replySuccess(String date, String replyId) {
    }

    @Override
    public void replyError(int errCode) {
    }

    /**
     * Instead of reloading, builds a local entry from the sent text, the returned id, the current
     * time and the cached current user. The entry goes to index 0 so it shows first. Incrementing
     * count feeds both the title and the RefreshReplyEvent. Clearing replyPosition and friendList
     * makes the next send a plain reply with no mentions.
     */
    @Override
    public void commentReplySuccess(String string, String replyId, String date) {
        ToasUtil.showWarningToast(this, "评论成功");
        count++;
        CommentReply commentReply = new CommentReply();
        commentReply.setContent(string);
        commentReply.setId(replyId);
        commentReply.setTimestamp(System.currentTimeMillis());
        UserBean bean = new UserBean();
        bean.setAvatar(DemoCache.getUserHomepage().getUserInfo().getAvatar());
        bean.setUserId(DemoCache.getUserHomepage().getUserInfo().getUserId());
        bean.setUsername(DemoCache.getUserHomepage().getUserInfo().getUsername());
        commentReply.setUser(bean);
        etComment.setText("");
        replyToReplyList.add(0, commentReply);
        commentReplyAdapter.notifyDataSetChanged();
        replyPosition = -1;
        friendList.clear();
        title.setText(reply.getCount() + count + "条回复");
        // Scrolls back to the top, where the new entry was inserted.
        nestedScrollView.scrollTo(0, 0);
    }

    /**
     * Does the same as commentReplySuccess, and also attaches a ReplyTo copied from the targeted
     * entry. That entry is read at replyPosition before the insert at index 0, because the insert
     * shifts every index by one.
     */
    @Override
    public void commentReplyToReplySuccess(String output, String date, String replyId) {
        ToasUtil.showWarningToast(this, "评论成功");
        count++;
        CommentReply commentReply = new CommentReply();
        commentReply.setContent(output);
        commentReply.setId(replyId);
        commentReply.setTimestamp(System.currentTimeMillis());
        UserBean bean = new UserBean();
        bean.setAvatar(DemoCache.getUserHomepage().getUserInfo().getAvatar());
        bean.setUserId(DemoCache.getUserHomepage().getUserInfo().getUserId());
        bean.setUsername(DemoCache.getUserHomepage().getUserInfo().getUsername());
        commentReply.setUser(bean);
        CommentReply beanComment = replyToReplyList.get(replyPosition);
        ReplyTo commentReplyTo = new ReplyTo();
        commentReplyTo.setUsername(beanComment.getUser().getUsername());
        commentReplyTo.setUserId(beanComment.getUser().getUserId());
        commentReplyTo.setContent(beanComment.getContent());
        commentReply.setReplyTo(commentReplyTo);
        etComment.setText("");
        replyToReplyList.add(0, commentReply);
        commentReplyAdapter.notifyDataSetChanged();
        replyPosition = -1;
        friendList.clear();
        title.setText(reply.getCount() + count + "条回复");
        nestedScrollView.scrollTo(0, 0);
    }

    @Override
    public void reportSuccess() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int errCode) {

    }

    /**
     * Appends each page the server returns to the end of the list. A null or empty page leaves the
     * list and the adapter unchanged, so further bottom hits with no more data show nothing new.
     */
    @Override
    public void getReplyDetailSuccess(CommentEntity commentEntity) {
        Loger.e("回复详情 " + JSON.toJSONString(commentEntity));
        if (commentEntity.getReplyToReply() != null && commentEntity.getReplyToReply().size() > 0) {
            replyToReplyList.addAll(commentEntity.getReplyToReply());
            commentReplyAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getReplyDetailError(int errCode) {

    }

    /**
     * Posts the same event as the back button and closes through removeStack without calling
     * super.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new RefreshReplyEvent(count, clickPosition));
        removeStack(this);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onHeadClick(int position) {
        FriendInfoActivity.go(this, replyToReplyList.get(position).getUser().getUserId());
    }

    @Override
    public void onReplyClick(int position) {
        SpannableString ss;
        String editcontent2 = etComment.getText().toString();
        if (replyPosition != -1 && replyPosition == position) {
            if (!TextUtils.isEmpty(editcontent2) && editcontent2.contains("@" + replyToReplyList.get(position).getUser().getUsername())) {
                Loger.e("重复点击回复");
            } else {
                CommentReply reply = replyToReplyList.get(position);
                ss = new SpannableString("@" + reply.getUser().getUsername());
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 0, (reply.getUser().getUsername().length() + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                etComment.append(ss);
            }
        } else {
            if (replyPosition != -1 && !TextUtils.isEmpty(editcontent2)) {
                Loger.e("上一个回复");
                editcontent2 = editcontent2.replace("@" + replyToReplyList.get(replyPosition).getUser().getUsername(), "");
                // setText with a plain String replaces the whole text, so the colour spans on any
                // remaining @names are dropped.
                etComment.setText(editcontent2);
            }
            if (TextUtils.isEmpty(editcontent2) || !editcontent2.contains("@" + replyToReplyList.get(position).getUser().getUsername())) {
                CommentReply reply = replyToReplyList.get(position);
                ss = new SpannableString("@" + reply.getUser().getUsername());
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 0, (reply.getUser().getUsername().length() + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                etComment.append(ss);
            }
        }
        replyPosition = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Send is enabled for any non-empty text, including text that is only spaces. The
     * trimmed-empty check happens when Send is clicked.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            send.setEnabled(false);
        } else {
            send.setEnabled(true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // On each touch down, the keyboard is hidden if the focused view is an EditText and the
        // touch lands outside it. The event is still dispatched as usual afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, event)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Compares the touch x and y with the focused view's bounds in the window, and a touch exactly
     * on an edge counts as outside. Example: for a view at (0,100) of size 300x50, a touch at
     * y=160 is outside, so the method returns true.
     */
    public boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {//判断得到的焦点控件是否包含EditText
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], //得到输入框在屏幕中上下左右的位置
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);////判断焦点位置坐标是否在空间内，如果位置在控件外，则隐藏键盘
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * Does nothing for a null token, which getWindowToken returns when the view is not attached to
     * a window.
     */
    public void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
