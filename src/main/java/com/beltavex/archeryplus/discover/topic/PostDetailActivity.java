/*
 * Shows one post's detail screen: a header with author, follow state, time, text and media, then
 * two tabs that swap between a reply list and a thum-user list. The post either arrives serialized
 * in the launch intent and is rendered at once, or is fetched by postId so that getPostListSuccess
 * renders it later. afterCreate must run first, because it creates the six presenters that the
 * click handlers and the implemented view callbacks rely on; onDestroy cancels them. The callbacks
 * share mutable state: replyList and thumUserList back the two adapters, pageStart pages the thum
 * users, and isThum plus the post's counters track the user's actions. When the caller passed a
 * position, goback and deleteSuccess hand the result back through setResult.
 */
package com.beltavex.archeryplus.discover.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.ReplyAdapter;
import com.beltavex.archeryplus.adapter.topic.ThumerUserAdapter;
import com.beltavex.archeryplus.adapter.topic.TopicNineGridadAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.ShortVideoPlayKsyActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.CommentPopupWindow;
import com.beltavex.archeryplus.dialog.ReportPostPopupWindow;
import com.beltavex.archeryplus.dialog.SharePostPopupWindow;
import com.beltavex.archeryplus.discover.topic.fragment.ReplyFragment;
import com.beltavex.archeryplus.discover.topic.fragment.ThumUserFragment;
import com.beltavex.archeryplus.entity.event.RefreshReplyEvent;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.entity.topic.Photo;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.PostHotEntity;
import com.beltavex.archeryplus.entity.topic.PostListEntity;
import com.beltavex.archeryplus.entity.topic.PostReply;
import com.beltavex.archeryplus.entity.topic.ReplyPostEntity;
import com.beltavex.archeryplus.entity.topic.ThumUserEntity;
import com.beltavex.archeryplus.entity.topic.UserBean;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.DelPostPresenter;
import com.beltavex.archeryplus.presenter.FocusPresenter;
import com.beltavex.archeryplus.presenter.ReplyListPresenter;
import com.beltavex.archeryplus.presenter.ReplyPostPresenter;
import com.beltavex.archeryplus.presenter.ThumPresenter;
import com.beltavex.archeryplus.presenter.ThumUserPresenter;
import com.beltavex.archeryplus.presenter.impl.DelPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FocusPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.PostListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ReplyListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ReplyPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ThumPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ThumUserPresenterImpl;
import com.beltavex.archeryplus.ui.ImageActivity;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.ui.register.LoginActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.KeyboardUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.DelPostLoadView;
import com.beltavex.archeryplus.view.FocusLoadView;
import com.beltavex.archeryplus.view.PostListLoadView;
import com.beltavex.archeryplus.view.ReplyListView;
import com.beltavex.archeryplus.view.ReplyPostView;
import com.beltavex.archeryplus.view.ThumLoadView;
import com.beltavex.archeryplus.view.ThumUserLoadView;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the callback interfaces of every presenter it creates, so each presenter is
 * constructed with this and reports its results to the methods below; it is also the reply
 * adapter's listener and the TextWatcher on etComment.
 */
public class PostDetailActivity extends BaseActivity implements PostListLoadView, FocusLoadView, ThumLoadView, ReplyPostView, ReplyListView, ReplyAdapter.ReplyAdapterListenter, DelPostLoadView, TextWatcher, OnItemClickListener, ThumUserLoadView, CommentPopupWindow.OnSendMessageListener {

    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.focus)
    TextView focus;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.deletepost)
    TextView deletepost;
    @BindView(R.id.framlelayout)
    FrameLayout frameLayout;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.singleimg)
    ImageView imageView1;
    @BindView(R.id.ninegridlayout)
    NineGridImageView ninegridlayout;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.thumb_img)
    ImageView thumbImg;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.recycler_view_reply)
    RecyclerView recyclerViewReply;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.nestdcrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recycler_view_thum)
    RecyclerView recyclerViewThum;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.click_layout)
    RelativeLayout clickLayout;
    @BindView(R.id.edit_layout)
    RelativeLayout editLayout;
    @BindView(R.id.click_num)
    TextView clickNum;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private FocusPresenter focusPresenter;
    ReplyFragment replyFragment;
    ThumUserFragment thumUserFragment;
    private ReplyPostPresenter replyPostPresenter;
    private DelPostPresenter delPostPresenter;
    private ThumPresenter thumPresenter;
    private ReplyListPresenter replyListPresenter;
    private ReplyAdapter replyAdapter;
    /**
     * Id used by every presenter request; taken from the "post" extra when present, otherwise from
     * the "postId" extra.
     */
    private String postId;
    private String userId;
    private boolean isThum;
    private Post post;
    private List<PostReply> replyList = new ArrayList<>();
    /**
     * Caller's list position, or -1 when none was given; read only inside initPostData, so it
     * stays -1 until a post has been rendered, and while it is -1 no result is set on exit.
     */
    private int fromPosition = -1;
    ThumerUserAdapter thumerUserAdapter;
    private ThumUserPresenter thumUserPresenter;
    /**
     * Page index for the thum-user list: it starts at 0, is pre-incremented on scroll to the
     * bottom, drops back by one when a page comes back empty, and is reset to 0 after a thumbup
     * change.
     */
    private int pageStart;
    /**
     * Index of the selected tab (0 replies, 1 thum users); the scroll listener reads it to decide
     * which list to page.
     */
    private int selectPosition;
    private List<UserBean> thumUserList = new ArrayList<>();
    private CommentPopupWindow commentPopupWindow;
    /**
     * Comment popup content view, inflated on the first edit tap and reused by every later
     * CommentPopupWindow.
     */
    private View v;
    boolean show;
    int initTop;


    /**
     * Set when the mention picker is started from the at button.
     */
    boolean at = false;
    List<Friend> friendList = new ArrayList<>();
    /**
     * Returns false and logs when there is no view or window token, since hideSoftInputFromWindow
     * needs the token; true only means the hide request was issued.
     */
    public boolean hideKeyboard(View paramView) {
        if ((paramView == null) || (paramView.getWindowToken() == null)) {
            Loger.e("token 空");
            return false;
        }

        InputMethodManager localInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        localInputMethodManager.hideSoftInputFromWindow(paramView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return true;
    }


    /**
     * From an Activity the screen starts for a result, so goback and deleteSuccess can report
     * back; any other Context starts it plainly and no result can arrive.
     */
    public static void go(Context context, Post post, int position, int requestCode) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("post", post);
        intent.putExtra("position", position);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Also passes requestFocus, which makes afterCreate scroll past the header to the reply area
     * once layout is done; starting through the fragment routes the result to that fragment's
     * onActivityResult.
     */
    public static void go(Fragment fragment, Post post, int position, int requestCode, boolean requestFocus) {
        Intent intent = new Intent(fragment.getActivity(), PostDetailActivity.class);
        intent.putExtra("post", post);
        intent.putExtra("position", position);
        intent.putExtra("requestFocus", requestFocus);
        if (fragment instanceof Fragment) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
    }

    /**
     * Starts with startActivity, so requestCode is not passed on and the caller gets no result
     * even though a position is sent.
     */
    public static void go(Activity activity, Post post, int position, int requestCode, boolean requestFocus) {
        Intent intent = new Intent(activity, PostDetailActivity.class);
        intent.putExtra("post", post);
        intent.putExtra("position", position);
        intent.putExtra("requestFocus", requestFocus);
        activity.startActivity(intent);
    }

    /**
     * 帖子详情
     */
    public static void go(Fragment context, String postId, String userId, int position, int requestCode) {
        // Only ids are sent, no "post" extra, so afterCreate takes the branch that fetches the
        // post by postId.
        Intent intent = new Intent(context.getActivity(), PostDetailActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("userId", userId);
        intent.putExtra("position", position);
        if (context instanceof Fragment) {
            context.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_detail;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setIndicator(tabLayout,20,20);
        postId = getIntent().getStringExtra("postId");
        userId = getIntent().getStringExtra("userId");
        // A serialized post takes priority: its id and author id overwrite whatever postId and
        // userId extras came in.
        post = (Post) getIntent().getSerializableExtra("post");
        requestFocus=getIntent().getBooleanExtra("requestFocus",false);
        if (post != null) {
            //优先根据帖子对象展现详情
            postId=post.getId();
            userId= post.getUser().getUserId();
            // Tab 0 is the reply tab and tab 1 the thum-user tab; the tab listener and the success
            // callbacks address them by these indices.
            tabLayout.addTab(tabLayout.newTab().setText("评论 "+post.getReplyCount()));
            tabLayout.addTab(tabLayout.newTab().setText("赞 "+post.getThumbupCount()));

            clickNum.setText(String.valueOf(post.getThumbupCount()));
            initPostData(post);
        } else {
            tabLayout.addTab(tabLayout.newTab().setText("评论 0"));
            tabLayout.addTab(tabLayout.newTab().setText("赞 0"));
            clickNum.setText("0");
            // Without a post the tabs and clickNum show zero until getPostListSuccess (reply tab
            // via initPostData) and getThumUserSuccess (thum tab) fill in real counts.
            new PostListPresenterImpl(this).getPostDetail(postId);
        }

        SpannableString ss = new SpannableString("写评论");
        // The second argument true makes 14 a dip size, so the hint keeps that size whatever text
        // size the EditText uses.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etComment.setHint(new SpannedString(ss));



        // A scroll made in onCreate would be lost, so the code waits for a global layout and then
        // 300 ms more, by which time ll1 has been measured; scrolling to ll1's height brings the
        // top of the reply area to the top of the view.
        if(requestFocus){
            treelistener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ll1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                          int height=  ll1.getMeasuredHeight();
                            Loger.e("非评论区域高度"+height);
                            // The listener is kept in the treelistener field so this inner
                            // Runnable can remove it; it is removed only when a Runnable runs, so
                            // each layout pass in the first 300 ms queues one more scroll to the
                            // same height.
                            ll1.getViewTreeObserver().removeOnGlobalLayoutListener(treelistener);
                            nestedScrollView.scrollTo(0,height);
                        }
                    },300);
                }
            };
            ll1.getViewTreeObserver().addOnGlobalLayoutListener(treelistener);
        }
        // These presenters must exist before any click or result callback, and onDestroy calls
        // cancleAll on each of them.
        focusPresenter = new FocusPresenterImpl(this);
        replyPostPresenter = new ReplyPostPresenterImpl(this);
        delPostPresenter = new DelPostPresenterImpl(this);
        thumPresenter = new ThumPresenterImpl(this);
        replyListPresenter = new ReplyListPresenterImpl(this);

        initReplyAdapter();
        // An empty key asks for the first 20 replies; later pages pass the key of the last reply
        // held.
        replyListPresenter.getReplyList(postId,"",20);
        initThumUserAdapter();
        thumUserPresenter=new ThumUserPresenterImpl(this);
        // pageStart is 0 here (field default), so the first call fetches page 0 of the thum users.
        thumUserPresenter.getThumUser(postId,pageStart,20);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored so the scroll listener pages the list that is currently visible.
                selectPosition=tab.getPosition();
                switch (tab.getPosition()) {
                    case 0:
                        // Selecting the reply tab also scrolls the page to the height of the
                        // non-reply block, the same position the requestFocus path uses.
                        int height=  ll1.getMeasuredHeight();
                        nestedScrollView.scrollTo(0,height);
                        recyclerViewReply.setVisibility(View.VISIBLE);
                        recyclerViewThum.setVisibility(View.GONE);
                        break;
                    case 1:
                        recyclerViewReply.setVisibility(View.GONE);
                        recyclerViewThum.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Converts dips to pixels with the display density, for example 20 dip at density 3.0 gives 60
     * px, and gives each direct child of the TabLayout zero padding, those margins, zero width and
     * horizontally centred FrameLayout params.
     */
    public void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        int left = (int) (getResources().getDisplayMetrics().density * leftDip);
        int right = (int) (getResources().getDisplayMetrics().density * rightDip);

        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View child = tabLayout.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }



    /**
     * Called from afterCreate when the post came in the intent, or from getPostListSuccess after a
     * fetch; it fills every header view from the post and registers the TextWatcher.
     */
    private void initPostData(Post post) {
        // Seeds isThum, which decides between thumUp and unThumUp on the next tap of the thum
        // image.
        this.isThum = post.isThumbuped();
        Loger.e("initPostData"+post.isFollow());

        if (post.isFollow()) {
            focus.setText("已关注");
        }
        focus.setSelected(post.isFollow());

        // Only the thumbuped state sets an icon here; otherwise the layout's icon stays.
        if (isThum) {
            thumbImg.setImageResource(R.mipmap.post_thum);
        }
        fromPosition = getIntent().getIntExtra("position", -1);
        ImageUtils.loadError(this, post.getUser().getAvatar(), head, R.mipmap.battle_default_head);
        username.setText(post.getUser().getUsername());
        // The follow button is hidden and delete shown only when a user is logged in and the post
        // author's id equals that user's id; with no cached homepage the check is skipped.
        if (DemoCache.getUserHomepage() != null && post.getUser().getUserId()
            .equals(DemoCache.getUserHomepage().getUserInfo().getUserId())) {
            //自己发的帖子可以删除
            focus.setVisibility(View.GONE);
            deletepost.setVisibility(View.VISIBLE);
        }
        time.setText(DateUtils.topicTimestamptoTime(post.getTimestamp(), System.currentTimeMillis()));
        StringBuilder contentBuilder = new StringBuilder(post.getContent());
        int contentLength = contentBuilder.length();
        SpannableString ss1 = new SpannableString(contentBuilder);
        ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#836E51")), contentLength, ss1.length(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setText(ss1);

        List<Photo> photos = post.getPhotos();
        // Two or more photos go to the nine-grid; zero or one photo, or a video, use the single
        // image view.
        if (photos.size() > 1) {
            imageView1.setVisibility(View.GONE);
            ninegridlayout.setVisibility(View.VISIBLE);
            ninegridlayout.setAdapter(new TopicNineGridadAdapter());
            ninegridlayout.setImagesData(photos);
        } else {
            // Side limit is two thirds of the screen width less 20 dp, in integer math: a 1080 px
            // screen at density 3 gives (1080 - 60) * 2 / 3 = 680 px.
            int max = (ScreenInfo.getScreenWidth(PostDetailActivity.this) - ScreenInfo.dip2px(this, 20)) * 2 / 3;
            frameLayout.setVisibility(View.VISIBLE);
            imageView1.setVisibility(View.VISIBLE);
            ninegridlayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams recommendParams = imageView1.getLayoutParams();
            recommendParams.width = max;
            recommendParams.height = max;
            if ("photo".equals(post.getType())) {
                // A "photo" post is expected to carry at least one photo here, since index 0 is
                // read directly.
                final Photo photo = photos.get(0);
                // Wide or square photos keep width at the limit and wrap height; tall photos keep
                // height at the limit and wrap width, so the long side is bounded by max.
                if (photo.getPhotoWidth() >= photo.getPhotoHeight()) {
                    recommendParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    recommendParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                imageView1.setScaleType(ImageView.ScaleType.FIT_START);
                ImageUtils.load(this,photo.getPhotoUrl(),imageView1);
                imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageActivity.go(PostDetailActivity.this,photo.getPhotoUrl());
                    }
                });
                play.setVisibility(View.GONE);
            } else {
                // Any non-photo type is treated as video: the cover is shown with height at the
                // limit, the play overlay is made visible, and a tap plays post.getVideo().
                recommendParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageView1.setScaleType(ImageView.ScaleType.FIT_START);
                ImageUtils.load(this,post.getVideoCover(),imageView1);
                imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       ShortVideoPlayKsyActivity.go(PostDetailActivity.this,post.getVideo());
                    }
                });
                play.setVisibility(View.VISIBLE);

            }
        }
        if (post.getTopic() != null) {
            tag.setText(post.getTopic().getTitle());
        }

        // Needed on the fetch path, where the reply tab was created with a zero count before the
        // post arrived.
        tabLayout.getTabAt(0).setText("评论"+String.valueOf(post.getReplyCount()));
        if (!TextUtils.isEmpty(post.getAddress())) {
            address.setText(post.getAddress());
        }
        bottomBar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            }
        });


        // The watcher keeps the send button enabled only while the comment text is non-empty.
        etComment.addTextChangedListener(this);

    }

    /**
     * The adapter is given replyList itself, so the callbacks that add to or clear the list must
     * call notify on the adapter afterwards.
     */
    private void initReplyAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerViewReply.setLayoutManager(linearLayoutManager);
        recyclerViewReply.setHasFixedSize(true);
        // Nested scrolling is turned off so the outer NestedScrollView scrolls the whole page,
        // which is what lets its scroll listener detect the bottom.
        recyclerViewReply.setNestedScrollingEnabled(false);
        replyAdapter = new ReplyAdapter(this, replyList);
        replyAdapter.setOnReplyAdapterListenter(this);
        recyclerViewReply.setAdapter(replyAdapter);
        etComment.addTextChangedListener(this);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom is detected by exact equality of scrollY with content height minus
                // viewport height: a 3000 px child in a 1800 px view fires only at scrollY 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    switch (selectPosition){
                        case 0:
                            if(replyList.size()==0){
                                // With no replies held, paging restarts from the empty key;
                                // otherwise the last reply's key is the cursor for the next 20.
                                replyListPresenter.getReplyList(postId,"",20);
                            }else{
                                replyListPresenter.getReplyList(postId,replyList.get(replyList.size()-1).getKey(),20);
                            }
                            break;
                        case 1:
                            // Pre-increment asks for the next page, for example 0 becomes 1;
                            // getThumUserSuccess steps it back if that page is empty.
                            thumUserPresenter.getThumUser(postId,++pageStart,20);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Like the reply list, the adapter wraps thumUserList itself, so getThumUserSuccess can clear
     * or extend it and then notify.
     */
    private void initThumUserAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerViewThum.setLayoutManager(linearLayoutManager);
        recyclerViewThum.setHasFixedSize(true);
        recyclerViewThum.setNestedScrollingEnabled(false);
        thumerUserAdapter = new ThumerUserAdapter(this, thumUserList);
        recyclerViewThum.setAdapter(thumerUserAdapter);
        etComment.addTextChangedListener(this);
    }

    /**
     * Cancelling the presenters stops pending requests from calling back into destroyed views;
     * unregister pairs the EventBus register in afterCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        focusPresenter.cancleAll();
        replyListPresenter.cancleAll();
        replyPostPresenter.cancleAll();
        delPostPresenter.cancleAll();
        thumPresenter.cancleAll();
        thumUserPresenter.cancleAll();
        EventBus.getDefault().unregister(this);
    }

    ViewTreeObserver.OnGlobalLayoutListener treelistener;
    private boolean requestFocus;

    /**
     * Single Butter Knife handler for all header and bottom-bar buttons, dispatched on view id.
     */
    @OnClick({R.id.back, R.id.edit, R.id.head, R.id.focus, R.id.deletepost,
        R.id.share, R.id.send, R.id.thumb_img,R.id.more,R.id.at})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                goback();
                break;
            case R.id.more:
                showShareWindow(true);
                break;
            case R.id.edit:
                show = true;
                if (v == null) {
                    v = LayoutInflater.from(this).inflate(R.layout.popup_window_comment, null);
                }
                // A new popup is made on every tap and kept in commentPopupWindow, which the
                // AT_USER result writes to while it is showing.
                commentPopupWindow = new CommentPopupWindow(this,postId,v);
                commentPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                commentPopupWindow.setOnSendMessageListener(this);
                break;
            case R.id.head:
                FriendInfoActivity.go(PostDetailActivity.this, userId);
                break;
            case R.id.focus:
                // Follow needs a loaded post and a login; post.isFollow(), which focusSuccess and
                // unFocusSuccess flip, picks follow or unfollow.
                if(post == null || !AppManager.checkLogin(this)){
                    return;
                }
                if (post.isFollow()) {
                    focusPresenter.unFocus(userId);
                } else {
                    focusPresenter.focus(userId);
                }
                break;
            case R.id.send:
                Loger.e("send");
                if(!AppManager.checkLogin(this)){
                    return;
                }
                // Mention ids come from friendList: with friends A and B picked and text "@A hi",
                // only A's id is sent, so mentions deleted from the text are dropped.
                if (!TextUtils.isEmpty(etComment.getText().toString())) {
                    //判断发没发@人
                    ArrayList<String> userIds=new ArrayList<String>();
                    conenttxt = etComment.getText().toString().trim();
                    for (Friend f : friendList) {
                        if (conenttxt.contains("@"+f.getUsername())) {
                        userIds.add(f.getUserId());
                        }
                    }
                    KeyboardUtils.hideKeyboard(etComment);
                    replyPostPresenter.replyPost(postId, conenttxt,userIds);
                    // Text and picked friends are cleared right after the request is issued, not
                    // on success; clearing the text also disables send through afterTextChanged.
                    etComment.getText().clear();
                    friendList.clear();
                } else {
                    ToasUtil.showCenterToast("请输入评论内容");
                }
                break;
            case R.id.share:
                showShareWindow(false);
                break;
            case R.id.deletepost:
                // Delete, thum and at all require a cached user homepage; without one
                // LoginActivity opens with "isback" and nothing else happens.
                if (DemoCache.getUserHomepage() == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isback", true);
                    startActivity(intent);
                    return;
                }
                deletePost();
                break;
            case R.id.thumb_img:
                if (DemoCache.getUserHomepage() == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isback", true);
                    startActivity(intent);
                    return;
                }
                // isThum is flipped only in the success callbacks and the error callbacks are
                // empty, so a failed request leaves the next tap sending the same action.
                if(isThum){
                    thumPresenter.unThumUp(postId);
                } else {
                    thumPresenter.thumUp(postId);
                }
                break;
            case R.id.at:{
                if (DemoCache.getUserHomepage() == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isback", true);
                    startActivity(intent);
                    return;
                }
                // The pick returns through onActivityResult under AT_USER.
                at=true;
                startActivityForResult(new Intent(this, AtUserActivity.class),AT_USER);
            }
            break;
        }
    }


    /**
     * Returns the post as modified here (follow, thumbup count, collected flag, reply count) with
     * result code 0, which equals Activity.RESULT_CANCELED, so callers must read the data with
     * that code.
     */
    private void goback() {
        if (fromPosition != -1) {
            Intent intent = new Intent();
            intent.putExtra("post", post);
            intent.putExtra("position", fromPosition);
            setResult(0, intent);
        }
        removeStack(PostDetailActivity.this);
    }

    /**
     * 分享选择器
     */
    public void showShareWindow(boolean isMine) {
        // Without a loaded post there is nothing to share, so the window is not shown.
        if (post == null) {
            return;
        }
        SharePostPopupWindow sharePopupWindow = new SharePostPopupWindow(this, post.getShare(), postId, post == null ? false : post.isCollected());
        // The more button passes true and the share icon false, deciding whether the collect
        // controls are shown.
        sharePopupWindow.showCollectLayout(isMine);
        sharePopupWindow.showAtLocation(share, Gravity.BOTTOM, 0, 0);
        sharePopupWindow.setOnActionListener(new SharePostPopupWindow.OnActionListener() {
            @Override
            public void collect(String topicId) {
                // Collect changes are written to the post so goback reports the new flag to the
                // caller.
                if(post!=null){
                    post.setCollected(true);
                }
            }

            @Override
            public void uncollect(String topicId) {
                if(post!=null){
                    post.setCollected(false);
                }
            }

            @Override
            public void report() {
                // The report flag is set only by the request-code-101 branch of onActivityResult.
                if(report){
                    ToasUtil.showCenterToast("请不要重复举报");
                } else {
                    ReportPostPopupWindow reportPostPopupWindow = new ReportPostPopupWindow(PostDetailActivity.this, postId, 0);
                    reportPostPopupWindow.showAtLocation(recyclerViewReply, Gravity.BOTTOM, 0, 0);
                }

            }
        });
    }

    /**
     * Deletion runs only after the dialog is confirmed, passing type 0 and the post's id;
     * deleteSuccess then closes the screen.
     */
    private void deletePost() {
        BaseDialog dialog = new BaseDialog(this);
        dialog.setContent("确定删除吗");
        dialog.setCancleText("取消");
        dialog.setConfirmText("确定");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                delPostPresenter.deletePost(0,post.getId());
            }
        });
        dialog.show();

    }
    boolean report;
    /**
     * Request code for the mention picker; 101 and 203 are the other request codes used in this
     * class.
     */
    private static final int AT_USER=10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker adds no mention.
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode){
                case AT_USER:
                    com.beltavex.archeryplus.entity.friend.Friend friend= (com.beltavex.archeryplus.entity.friend.Friend) data.getSerializableExtra("friend");
                    // While the comment popup is open the picked friend goes to the popup;
                    // otherwise it is remembered in friendList and "@name " is appended, which is
                    // the exact text the send handler searches for.
                    if (commentPopupWindow != null && commentPopupWindow.isShowing()) {
                        commentPopupWindow.handAtFriend(friend);
                    } else {
                        friendList.add(friend);
                        etComment.append("@" + friend.getUsername() + " ");
                    }
                    break;
                case 101:
                    // Reads "report" from this activity's own launch intent, defaulting to false.
                    report=getIntent().getBooleanExtra("report",false);
                    break;

            }
        }
    }

    @Override
    public void onBackPressed() {
        goback();
    }


    /**
     * Delivered on the main thread, so the adapter can be notified directly; the event's count is
     * added to the reply at its position and only that row is redrawn, and counts of zero or below
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshReplyEvent event) {
        if (event.getCount() > 0) {
            replyList.get(event.getPosition()).setCount(replyList.get(event.getPosition()).getCount() + event.getCount());
            replyAdapter.notifyItemChanged(event.getPosition());
        }
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void showServerError(int code) {
    }



    @Override
    public void showNetError() {
    }

    @Override
    public void showTips(String tips) {
        // Tips appear as a snackbar anchored to the tag view.
        showSnackBar(tag,tips);
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void getPostListSuccess(PostListEntity postListEntity) {
        // On the fetch path only the first post is used; a null or empty list leaves the header
        // unrendered and fromPosition at -1.
        if(postListEntity.getPosts()!=null&&postListEntity.getPosts().size()>0){
            post=postListEntity.getPosts().get(0);
            initPostData(post);
        }
    }

    @Override
    public void getPostListError(int code) {
    }

    @Override
    public void getPostHotSuccess(PostHotEntity postHotEntity) {

    }

    @Override
    public void focusSuccess() {
        // The post is updated along with the button so that goback returns the new follow state.
        if (post != null) {
            post.setFollow(true);
        }
        focus.setText("已关注");
        focus.setSelected(true);
        ToasUtil.showToastBottom(this, "关注成功");
    }

    @Override
    public void unFocusSuccess() {
        if (post != null) {
            post.setFollow(false);
        }
        focus.setText("+ 关注");
        focus.setSelected(false);
        ToasUtil.showToastBottom(this, "已取消关注");
    }

    @Override
    public void thumpupSuccess() {
        Loger.e("thumpupSuccess");
        // The icon is forced to the thumbuped image and the count raised by one, for example 4 to
        // 5, in the post, the thum tab and clickNum.
        isThum = !isThum;
        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.dianzan_anim);
        thumbImg.startAnimation(anim1);
        thumbImg.setImageResource(R.mipmap.post_thum);
        if (post != null) {
            int count = post.getThumbupCount();
            count++;
            post.setThumbupCount(count);
            post.setThumbuped(isThum);
            tabLayout.getTabAt(1).setText("赞 "+count);
            clickNum.setText(String.valueOf(count));
        }
        // Resetting to page 0 makes getThumUserSuccess replace the thum-user list instead of
        // appending to it.
        pageStart=0;
       thumUserPresenter.getThumUser(postId,pageStart,20);

    }

    @Override
    public void unThumpupSuccess() {
        // Mirror of thumpupSuccess: reload page 0, flip isThum, show the other icon and lower the
        // count by one, for example 5 to 4.
        pageStart=0;
        thumUserPresenter.getThumUser(postId,pageStart,20);
        Loger.e("unThumpupSuccess");
        isThum = !isThum;
        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.dianzan_anim);
        thumbImg.startAnimation(anim1);
        thumbImg.setImageResource(R.mipmap.post_thum_num);
        if (post != null) {
            int count = post.getThumbupCount();
            count--;
            post.setThumbupCount(count);
            post.setThumbuped(isThum);
            tabLayout.getTabAt(1).setText("赞 "+count);
            clickNum.setText(String.valueOf(count));
        }

    }

    @Override
    public void thumpupError(int code) {
    }

    @Override
    public void unThumpupError(int code) {

    }

    @Override
    public void replySuccess(String remindContent,String replyId) {
        Loger.e("replySuccess");
        // The list is cleared and reloaded from the empty key so the new reply shows up in server
        // order.
        replyList.clear();
        replyListPresenter.getReplyList(postId,"",20);
        ToasUtil.showWarningToast(this,"评论成功");
        if(post!=null){
            // Reply count goes up locally, for example 7 to 8, and the reply tab is relabelled
            // from the post.
            int replyCount=post.getReplyCount();
            post.setReplyCount(replyCount+1);
            tabLayout.getTabAt(0).setText("评论 "+String.valueOf(post.getReplyCount()));
        }

    }

    @Override
    public void replyError(int code) {
    }

    @Override
    public void commentReplySuccess(String remindContent,String replyId, String commentId) {

    }

    @Override
    public void commentReplyToReplySuccess(String remindContent,String repliedId, String commentId) {

    }

    @Override
    public void getReplyListSuccess(ReplyPostEntity replyPostEntity) {
        // A null reply list adds nothing, but the adapter is notified in either case.
        if(replyPostEntity.getReplies()!=null){
            Loger.e("getReplyListSuccess"+replyPostEntity.getReplies().size());
            replyList.addAll(replyPostEntity.getReplies());
        }
        replyAdapter.notifyDataSetChanged();
    }

    @Override
    public void geReplyListError(int code) {
    }

    /**
     * Opens the reply detail without expecting a result.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("reply", replyList.get(position));
        startActivity(intent);
    }

    @Override
    public void onHeadClick(int position) {
        FriendInfoActivity.go(PostDetailActivity.this, replyList.get(position).getUser().getUserId());
    }

    @Override
    public void onReplyClick(int position) {
        // Unlike onItemClick, this passes the reply's position and starts for result 203, which
        // onActivityResult here does not handle.
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("reply", replyList.get(position));
        intent.putExtra("position", position);
        startActivityForResult(intent, 203);
    }

    @Override
    public void deleteSuccess(int type) {
        ToasUtil.showWarningToast(this,"帖子删除成功");
        // With a known caller position, result code 1 (Activity.RESULT_FIRST_USER) plus type
        // "delete" tells the caller to drop that item; without one the screen just closes.
        if (fromPosition != -1) {
            Intent intent = new Intent();
            intent.putExtra("type", "delete");
            intent.putExtra("position", fromPosition);
            setResult(1, intent);
        }
        removeStack(this);
    }

    @Override
    public void deleteError(int type) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Send is enabled for any non-empty text, including whitespace only.
        if (TextUtils.isEmpty(s.toString())) {
            send.setEnabled(false);
        } else {
            send.setEnabled(true);
        }
    }

    /**
     * Changes only the thum tab label; clickNum is left as it is.
     */
    public void setThumCount(int count) {
        tabLayout.getTabAt(1).setText("赞 "+count);
    }

    @Override
    public void getThumUserSuccess(ThumUserEntity thumUserEntity) {
        // The tab label and clickNum take the server's total, so local counts are replaced on
        // every page load.
        tabLayout.getTabAt(1).setText("赞 "+String.valueOf(thumUserEntity.getCount()));
        clickNum.setText(String.valueOf(thumUserEntity.getCount()));
        // Page 0 replaces the list; later pages append.
        if(pageStart==0){
            thumUserList.clear();
        }
        if(thumUserEntity.getThumbup()!=null){
            // An empty or missing page steps pageStart back so the next scroll asks for the same
            // index again: from 2 it goes to 1 and the next scroll requests 2; an empty first load
            // goes from 0 to -1, and the next scroll requests 0.
            if(thumUserEntity.getThumbup().size()==0){
                pageStart-- ;
            }
            thumUserList.addAll(thumUserEntity.getThumbup());
        } else {
            pageStart-- ;
        }

        thumerUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void getThumUserError(int code) {
    }

    /**
     * Trimmed text of the comment most recently sent from the bottom bar.
     */
    private String conenttxt;

}
