/*
 * Shows one forum post with its replies and lets the user follow the author, like, share, collect,
 * report, delete the post and reply with @-mentions. The post comes either as a serialized Post in
 * the launching intent or, when only ids are passed, from a detail request whose first result is
 * rendered by initPostData. Replies load in pages of 20, using the last loaded reply's key as the
 * cursor. Each presenter reports back through the view interfaces this activity implements, and
 * those callbacks update both the widgets and the shared post object, which goback hands to the
 * caller with the list position. The presenters are created in afterCreate, and the click handlers
 * and scroll listener depend on them.
 */
package com.beltavex.archeryplus.ui.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.ReplyAdapter;
import com.beltavex.archeryplus.adapter.topic.TopicNineGridadAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ReportPostPopupWindow;
import com.beltavex.archeryplus.dialog.SharePostPopupWindow;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.entity.topic.Photo;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.PostListEntity;
import com.beltavex.archeryplus.entity.topic.Reply;
import com.beltavex.archeryplus.entity.topic.ReplyEntity;
import com.beltavex.archeryplus.presenter.DelPostPresenter;
import com.beltavex.archeryplus.presenter.FocusPresenter;
import com.beltavex.archeryplus.presenter.PostListPresenter;
import com.beltavex.archeryplus.presenter.ReplyListPresenter;
import com.beltavex.archeryplus.presenter.ReplyPostPresenter;
import com.beltavex.archeryplus.presenter.ThumPresenter;
import com.beltavex.archeryplus.presenter.impl.DelPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FocusPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.PostListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ReplyListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ReplyPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ThumPresenterImpl;
import com.beltavex.archeryplus.ui.ImageActivity;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.DelPostView;
import com.beltavex.archeryplus.view.FocusLoadView;
import com.beltavex.archeryplus.view.PostListView;
import com.beltavex.archeryplus.view.ReplyListView;
import com.beltavex.archeryplus.view.ReplyPostView;
import com.beltavex.archeryplus.view.ThumView;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements each presenter's view interface, so one activity receives follow, like, reply,
 * reply-list, delete and detail results; most error callbacks are left empty and show nothing.
 */
public class PostDetailActivity extends BaseActivity implements TextWatcher, ReplyAdapter.ReplyAdapterListenter, DelPostView, FocusLoadView, PostListView, ReplyListView, ReplyPostView, ThumView {


    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.focus)
    TextView focus;
    @BindView(R.id.deletepost)
    TextView deletepost;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.singleimg)
    ImageView imageView1;
    @BindView(R.id.ninegridlayout)
    NineGridImageView ninegridlayout;
    @BindView(R.id.thumb_img)
    ImageView thumbImg;
    @BindView(R.id.thumb)
    TextView thumb;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.nestdcrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    /**
     * Kept in a field so the delayed runnable in afterCreate can remove this same listener
     * instance from the view tree observer.
     */
    ViewTreeObserver.OnGlobalLayoutListener treelistener;
    /**
     * Null until loaded when the activity is started with ids only, which is why most callbacks
     * check it before touching counts or flags.
     */
    private Post post;
    private String userId;//被关注者id
    /**
     * Sent with like, reply and reply-list requests; taken from the extras or, when a Post is
     * passed, from the post itself.
     */
    private String postId;
    private String conenttxt;
    /**
     * Local like state, read when the like button is tapped; it flips only inside the like and
     * unlike success callbacks.
     */
    private boolean isThum;
    private FocusPresenter focusPresenter;
    private ReplyPostPresenter replyPostPresenter;
    private DelPostPresenter delPostPresenter;
    private ReplyListPresenter replyListPresenter;
    private ThumPresenter thumPresenter;
    /**
     * The same list instance is handed to ReplyAdapter, so changes here appear after
     * notifyDataSetChanged; pages are appended and it is cleared before reloading.
     */
    private List<Reply> replyList = new ArrayList<>();//回复列表
    private ReplyAdapter replyAdapter;
    /**
     * Stays -1 unless initPostData reads a "position" extra; at -1 neither goback nor
     * deleteSuccess sets a result for the caller.
     */
    private int fromPosition = -1;//列表的position
    private boolean requestFocus;
    //@用户列表
    List<Friend> friendList = new ArrayList<>();

    /**
     * With an Activity context the post is opened for a result so the caller learns the position
     * and changes; any other context starts it plainly and the request code is unused.
     */
    public static void go(Context context, Post post, int position, int requestcode) {
        Intent i = new Intent(context, PostDetailActivity.class);
        i.putExtra("post", post);
        i.putExtra("position", position);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(i, requestcode);
            return;
        }
        context.startActivity(i);
    }

    /**
     * Opened from a fragment so the result returns to that fragment; requestFocus true opens with
     * the comment box focused and the replies scrolled into view.
     */
    public static void go(Fragment context, Post post, int position, int requestcode, boolean requestFocus) {
        Intent i = new Intent(context.getActivity(), PostDetailActivity.class);
        i.putExtra("post", post);
        i.putExtra("position", position);
        i.putExtra("requestFocus", requestFocus);
        if (context instanceof Fragment) {
            context.startActivityForResult(i, requestcode);
            return;
        }
        context.startActivity(i);
    }

    /**
     * Passes only ids, so afterCreate has no Post and fetches the detail before the header can be
     * filled.
     */
    public static void go(Fragment context, String postId, String uid, int position, int requestcode) {
        Intent i = new Intent(context.getActivity(), PostDetailActivity.class);
        i.putExtra("postId", postId);
        i.putExtra("userId", uid);
        i.putExtra("position", position);
        if (context instanceof Fragment) {
            context.startActivityForResult(i, requestcode);
            return;
        }
        context.startActivity(i);
    }

    @OnClick({R.id.back,
            R.id.head,
            R.id.focus,
            R.id.share,
            R.id.more,
            R.id.deletepost,
            R.id.comment,
            R.id.thumb,
            R.id.thumb_img,
            R.id.at,
            R.id.send
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                goback();
                break;
            case R.id.head:
                FriendInfoActivity.go(this, userId);
                break;
            case R.id.focus:
                // Needs a loaded post to know the current follow state; the button label and
                // selected state change only once focusSuccess or unFocusSuccess is called.
                if (AppManager.checkLogin(this) && post != null) {
                    if (post.isFollow()) {
                        focusPresenter.unFocus(userId);
                    } else focusPresenter.focus(userId);
                }
                break;
            case R.id.share:
                showShareWindow(false);
                break;
            case R.id.more:
                showShareWindow(true);
                break;
            case R.id.deletepost:
                deletePost();
                break;
            case R.id.comment:
                // ll1 holds everything above the replies, so scrolling by its measured height
                // brings the reply section to the top.
                int contentHeight = ll1.getMeasuredHeight();
                nestedScrollView.scrollTo(0, contentHeight);
                break;
            case R.id.thumb_img:
            case R.id.thumb:
                if (AppManager.checkLogin(this)) {
                    // isThum picks like or unlike; because it changes only on success, taps made
                    // before a reply arrives send the same request again.
                    if (isThum) thumPresenter.unThumUp(postId);
                    else thumPresenter.thumUp(postId);
                }
                break;
            case R.id.at:
                Intent intent = new Intent(this, AtUserActivity.class);
                // Request code 10 is matched in onActivityResult to insert the chosen user as a
                // mention.
                startActivityForResult(intent, 10);
                break;
            case R.id.send:
                // Emptiness is checked on the raw text, then the trimmed text is sent. Example:
                // text "nice @amy" with amy and bob picked sends only amy's id, since "@bob" was
                // deleted. The match is a substring test, so "@amy" also matches inside "@amyx".
                if (AppManager.checkLogin(this) && !TextUtils.isEmpty(etComment.getText().toString())) {
                    ArrayList<String> at_users = new ArrayList<>();
                    conenttxt = etComment.getText().toString().trim();
                    for (Friend friend : friendList) {
                        if (conenttxt.contains("@" + friend.getUsername())) {
                            at_users.add(friend.getUserId());
                        }
                    }
                    replyPostPresenter.replyPost(postId, conenttxt, at_users);
                    // Clearing the text fires afterTextChanged, which sets the send button back to
                    // its empty-text colour.
                    etComment.getText().clear();
                    friendList.clear();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return no data, so only RESULT_OK results are handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    final Friend friend = (Friend) data.getSerializableExtra("friend");
                    // A friend already mentioned in the text is not appended again, which keeps
                    // one "@name" span and one entry in friendList per person.
                    if (friend != null && !TextUtils.isEmpty(friend.getUsername()) && !etComment.getText().toString().trim().contains("@" + friend.getUsername())) {
                        SpannableString spannableString = new SpannableString("@" + friend.getUsername());
                        // The span covers the name plus the "@"; for "amy" it runs from 0 to 4
                        // within the appended string.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 0, friend.getUsername().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        etComment.append(spannableString);
                        friendList.add(friend);
                    }
                    break;
                case 101:
                    // Sets the report flag that the share window's report action checks to refuse
                    // a repeated report.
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
    public void focusSuccess() {
        // Updating post as well as the button means goback returns the new follow state to the
        // caller's list.
        if (post != null) post.setFollow(true);
        focus.setText("已关注");
        focus.setSelected(true);
        ToasUtil.showToastBottom(this, "关注成功");
    }

    @Override
    public void unFocusSuccess() {
        if (post != null) post.setFollow(false);
        focus.setText("+ 关注");
        focus.setSelected(false);
        ToasUtil.showToastBottom(this, "已取消关注");
    }

    @Override
    public void showTips(String msg) {
        showSnackBar(tag, msg);
    }

    /**
     * The shown count is computed from the post before storing it, so 5 becomes 6 on screen and in
     * post; without a post it simply shows 1.
     */
    @Override
    public void thumpupSuccess() {
        Loger.e("thumpupSuccess");
        // 获取状态, 在点赞和取消点赞成功时才改变
        isThum = !isThum;
        thumbImg.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dianzan_anim));
        thumbImg.setImageResource(R.mipmap.post_thum);
        if (post != null) {
            thumb.setText(String.valueOf(post.getThumbupCount() + 1));
            post.setThumbupCount(post.getThumbupCount() + 1);
            post.setThumbuped(isThum);
        } else {
            thumb.setText(String.valueOf(1));
        }
    }

    @Override
    public void thumpupError(int errorCode) {

    }

    /**
     * Mirrors thumpupSuccess: a count of 6 becomes 5, the unliked icon is restored and, without a
     * post, the count shows 0.
     */
    @Override
    public void unThumpupSuccess() {

        Loger.e("unThumpupSuccess");
        isThum = !isThum;
        thumbImg.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dianzan_anim));
        thumbImg.setImageResource(R.mipmap.post_thum_num);
        if (post != null) {
            thumb.setText(String.valueOf(post.getThumbupCount() - 1));
            post.setThumbupCount(post.getThumbupCount() - 1);
            post.setThumbuped(isThum);
        } else {
            thumb.setText(String.valueOf(0));
        }
    }


    @Override
    public void unThumpupError(int errorCode) {

    }

    /**
     * Clears the list and reloads the first page of 20 so the new reply appears in server order
     * instead of being inserted locally; the reply count goes from, say, 3 to 4.
     */
    @Override
    public void replySuccess(String reply, String replyId) {
        Loger.e("replySuccess");
        replyList.clear();
        replyListPresenter.getReplyList(postId, "", 20);
        ToasUtil.showWarningToast(this, "评论成功");
        if (post != null) {
            int replyCount = post.getReplyCount();
            post.setReplyCount(++replyCount);
            comment.setText(String.valueOf(post.getReplyCount()));
        }
    }

    /**
     * 根据输入区域的触摸事件隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, event)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 获取焦点所在的View,判断当前触摸点是否在这个View的范围内
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // on-screen rectangle; with strict comparisons a touch exactly on an edge counts as
        // outside and hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        // A detached view has no window token, in which case nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void replyError(int errorCode) {

    }

    @Override
    public void getReplyListSuccess(ReplyEntity replyEntity) {
        // A page with null replies still notifies the adapter, leaving the existing rows
        // unchanged.
        if (replyEntity.getReplies() != null) {
            Loger.e("getReplyListSuccess" + replyEntity.getReplies().size());
            replyList.addAll(replyEntity.getReplies());
        }
        replyAdapter.notifyDataSetChanged();
    }

    @Override
    public void geReplyListError(int errorCode) {

    }

    @Override
    public void onHeadClick(int position) {
        // position indexes replyList, the same list the adapter draws, so the row and the opened
        // profile match.
        FriendInfoActivity.go(this, replyList.get(position).getUser().getUserId());
    }

    /**
     * showcollcet is true for the "more" button, which also shows the collect option; the share
     * button hides it.
     */
    public void showShareWindow(final boolean showcollcet) {
        // Without a loaded post there is nothing to share yet, so the window is not shown.
        if (post == null) return;
        SharePostPopupWindow mMoreWindow = new SharePostPopupWindow(this, post.getShare(), postId, post == null ? false : post.isCollected());
        mMoreWindow.showCollectLayout(showcollcet);
        mMoreWindow.showAtLocation(share, Gravity.BOTTOM, 0, 0);
        mMoreWindow.setOnActionListener(new SharePostPopupWindow.OnActionListener() {
            @Override
            public void collect(String postId) {
                // Collect actions only update the post's flag, which goback then returns to the
                // caller.
                if (post != null) post.setCollected(true);
            }

            @Override
            public void uncollect(String postId) {
                if (post != null) post.setCollected(false);
            }

            @Override
            public void report() {
                // Once the report flag is set the report window is not opened again and a toast
                // asks not to report twice.
                if (report) {
                    ToasUtil.showCenterToast("请不要重复举报");

                } else {
                    ReportPostPopupWindow mMoreWindow = new ReportPostPopupWindow(PostDetailActivity.this, postId, 0);
                    mMoreWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }

    /**
     * Result code 1 with type "delete" tells the caller to drop the item at fromPosition before
     * this screen closes.
     */
    @Override
    public void deleteSuccess(int index) {
        ToasUtil.showWarningToast(this, "帖子删除成功");
        if (fromPosition != -1) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("type", "delete");
            returnIntent.putExtra("position", fromPosition);
            setResult(1, returnIntent);
        }
        removeStack(this);
    }

    @Override
    public void deleteError(int errorCode) {

    }

    /**
     * Shows a confirm dialog first; the delete button is made visible only in initPostData, so
     * post is set whenever this can be reached.
     */
    private void deletePost() {
        BaseDialog deleteDialog = new BaseDialog(this);
        deleteDialog.setContent("确定删除吗");
        deleteDialog.setCancleText("取消");
        deleteDialog.setConfirmText("确定");
        deleteDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                delPostPresenter.deletePost(0, post.getId());
            }
        });
        deleteDialog.show();
    }

    @Override
    public void onBackPressed() {
        goback();
    }

    /**
     * Result code 0 carries the possibly changed post (follow, like, collect and reply counts) so
     * the caller can refresh that row.
     */
    private void goback() {
        if (fromPosition != -1) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("post", post);
            returnIntent.putExtra("position", fromPosition);
            setResult(0, returnIntent);
        }

        removeStack(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_detail;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // Ids come from the extras first; if a Post was passed they are overwritten with the
        // post's own id and author id.
        postId = getIntent().getStringExtra("postId");
        userId = getIntent().getStringExtra("userId");
        post = (Post) getIntent().getSerializableExtra("post");
        requestFocus = getIntent().getBooleanExtra("requestFocus", false);
        if (post != null) {
            postId = post.getId();
            userId = post.getUser().getUserId();
            initPostData(post);
        } else {
            // The single post is fetched through the list presenter, and its result arrives in
            // getPostListSuccess.
            PostListPresenter postListPresenter = new PostListPresenterImpl(this);
            postListPresenter.getPostDetail(postId);
        }
        //设置等输入
        SpannableString ss = new SpannableString("写评论");
        // The hint is sized at 14dp (the true flag), independent of the EditText's own text size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etComment.setHint(new SpannedString(ss));
        // Waits for layout, then scrolls by ll1's height after 300 ms so the measured height is
        // final; the listener removes itself in that runnable, and any runnables posted before
        // removal scroll to the same offset.
        if (requestFocus) {
            etComment.requestFocus();
            treelistener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ll1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int contentHeight = ll1.getMeasuredHeight();
                            Loger.e("非评论区域高度" + contentHeight);
                            ll1.getViewTreeObserver().removeOnGlobalLayoutListener(treelistener);
                            nestedScrollView.scrollTo(0, contentHeight);
                        }
                    }, 300L);
                }
            };

            ll1.getViewTreeObserver().addOnGlobalLayoutListener(treelistener);


        }

        focusPresenter = new FocusPresenterImpl(this);
        replyPostPresenter = new ReplyPostPresenterImpl(this);
        delPostPresenter = new DelPostPresenterImpl(this);
        replyListPresenter = new ReplyListPresenterImpl(this);
        // The first page is requested with an empty cursor; later pages are requested from the
        // scroll listener.
        replyListPresenter.getReplyList(postId, "", 20);
        thumPresenter = new ThumPresenterImpl(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        replyAdapter = new ReplyAdapter(this, replyList);
        replyAdapter.setOnReplyAdapterListenter(this);
        recyclerView.setAdapter(replyAdapter);
        etComment.addTextChangedListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the bottom an empty list asks for the first page again, otherwise the last
                // reply's key is the cursor for the next 20.
                if (isScrollToBottom(recyclerView)) {
                    if (replyList.size() == 0) {
                        replyListPresenter.getReplyList(postId, "", 20);
                    } else {
                        replyListPresenter.getReplyList(postId, replyList.get(replyList.size() - 1).getKey(), 20);
                    }
                }
            }
        });
    }

    /**
     * Set only by the request code 101 result and read by the share window's report action.
     */
    boolean report;

    /**
     * Renders the header from a post and reads the list position; called from afterCreate or from
     * getPostListSuccess, each time with a post it has checked for null.
     */
    private void initPostData(Post post) {
        isThum = post.isThumbuped();
        Loger.e("initPostData" + post.isFollow());
        // Only the followed label is set here; otherwise the layout's default text is kept while
        // the selected state still tracks the flag.
        if (post.isFollow()) {
            focus.setText("已关注");
        }
        focus.setSelected(post.isFollow());
        if (isThum)
            thumbImg.setImageResource(R.mipmap.post_thum);
        fromPosition = getIntent().getIntExtra("position", -1);
        ImageUtils.loadError(this, post.getUser().getAvatar(), head, R.mipmap.battle_default_head);
        username.setText(post.getUser().getUsername());
        // For the author's own post the follow button is hidden and the delete button shown
        // instead.
        if (DemoCache.getUser() != null && post.getUser().getUserId().equals(DemoCache.getUser().getUserId())) {
            focus.setVisibility(View.GONE);
            deletepost.setVisibility(View.VISIBLE);
        }
        // Passes the current time so the post's timestamp is shown relative to now.
        time.setText(DateUtils.topicTimestamptoTime(post.getTimestamp(), System.currentTimeMillis()));
        StringBuilder newhead = new StringBuilder(post.getContent());
        int beforelength = newhead.length();
        SpannableString WordtoSpan = new SpannableString(newhead);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#836E51"));
        WordtoSpan.setSpan(colorSpan, beforelength, WordtoSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setText(WordtoSpan);
        final List<Photo> photos = post.getPhotos();
        // More than one photo uses the grid and hides the single image; with no photos both views
        // keep their layout visibility.
        if (photos.size() > 1) {
            imageView1.setVisibility(View.GONE);
            ninegridlayout.setVisibility(View.VISIBLE);
            ninegridlayout.setAdapter(new TopicNineGridadAdapter());
            ninegridlayout.setImagesData(photos);
        } else if (photos.size() == 1) {
            // Box side is two thirds of screen width minus 20dp; on a 1080 px screen at density 3
            // that is (1080 - 60) * 2 / 3 = 680 px.
            int singlemaxwidth = (ScreenInfo.getScreenWidth(PostDetailActivity.this) - ScreenInfo.dip2px(PostDetailActivity.this, 20)) * 2 / 3;
            Loger.e("singlemaxwidth:----" + singlemaxwidth);
            imageView1.setVisibility(View.VISIBLE);
            ninegridlayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = imageView1.getLayoutParams();
            lp.width = singlemaxwidth;
            lp.height = singlemaxwidth;
            // This branch runs only with exactly one photo. A null list already fails at the size
            // check above.
            final Photo photo = photos.get(0);
            int maxnum = photo.getPhotoWidth() >= photo.getPhotoHeight() ? photo.getPhotoWidth() : photo.getPhotoHeight();
            int minnnum = photo.getPhotoWidth() >= photo.getPhotoHeight() ? photo.getPhotoHeight() : photo.getPhotoWidth();
            Loger.e("照片宽度----：" + photo.getPhotoWidth());
            Loger.e("照片高度----：" + photo.getPhotoHeight());
            // Landscape or square photos keep the 680 px width and wrap the height; portrait
            // photos keep the height and wrap the width, so the longer side is capped.
            if (photo.getPhotoWidth() >= photo.getPhotoHeight()) {
                Loger.e("宽大");
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                Loger.e("高大");
                lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            // FIT_START scales the image into the box and pins it to the top-left instead of
            // centring it.
            imageView1.setScaleType(ImageView.ScaleType.FIT_START);
            Loger.e("photourl----:" + photo.getPhotoUrl());

            ImageUtils.load(PostDetailActivity.this, photo.getPhotoUrl(), imageView1);
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageActivity.go(PostDetailActivity.this, photo.getPhotoUrl());
                }
            });
        }
        tag.setText(post.getTopic().getTitle());
        thumb.setText(String.valueOf(post.getThumbupCount()));
        comment.setText(String.valueOf(post.getReplyCount()));
        // An empty address leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(post.getAddress())) {
            address.setText(post.getAddress());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The send button is greyed while the box is empty and white once it has text, matching
        // the emptiness check in the send click.
        if (TextUtils.isEmpty(s.toString())) {
            send.setTextColor(getResources().getColor(R.color.instructiontxtcolor));
        } else {
            send.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int errorCode) {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void getPostListSuccess(PostListEntity listEntity) {
        // Only the first returned post is used; postId and userId keep the values from the intent
        // extras.
        if (listEntity.getPosts() != null && listEntity.getPosts().size() > 0) {
            post = listEntity.getPosts().get(0);
            initPostData(post);
        }
    }

    @Override
    public void getPostListError(int errorCode) {

    }
}
