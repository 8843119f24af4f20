/*
 * Shows a full-screen dialog listing the replies to one video, with paging, likes, new comments
 * and replies to a chosen reply. The constructor builds the views and the three presenters. show()
 * fetches the page held in pageStart, and each scroll to the bottom asks for the next page. The
 * presenters answer through the view callbacks here, and those callbacks update the shared list,
 * the adapter and the title. The like, reply and list callbacks all index into that list, so an
 * index is only valid against the list as it was when the row was shown. Dismissing cancels the
 * like and list presenters and clears the paging guard.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.drygoods.VideoReplyAdapter;
import com.beltavex.archeryplus.entity.video.VideoReply;
import com.beltavex.archeryplus.entity.video.VideoReplyEntity;
import com.beltavex.archeryplus.presenter.ReplyVideoPresent;
import com.beltavex.archeryplus.presenter.ThumReplyPresent;
import com.beltavex.archeryplus.presenter.VideoReplyListPresent;
import com.beltavex.archeryplus.presenter.impl.ReplyVideoPresentImpl;
import com.beltavex.archeryplus.presenter.impl.ThumReplyPresentImpl;
import com.beltavex.archeryplus.presenter.impl.VideoReplyPresentImpl;
import com.beltavex.archeryplus.util.tool.KeyboardUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ReplyVideoView;
import com.beltavex.archeryplus.view.ThumReplyLoadView;
import com.beltavex.archeryplus.view.VideoReplyListView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class VideoReplyDialog extends Dialog implements ThumReplyLoadView, ReplyVideoView, VideoReplyListView, VideoReplyAdapter.onItemMenuClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.comment)
    ImageView comment;
    @BindView(R.id.comment_layout)
    RelativeLayout commentLayout;
    /**
     * Time of the last send that passed through filterClick; 0 means no send has been seen yet.
     */
    private long clickTime;
    private VideoReplyAdapter videoReplyAdapter;
    /**
     * This list is passed to the adapter at construction and is only changed in place, never
     * reassigned, so each change must be followed by an adapter notify.
     */
    private List<VideoReply> list = new ArrayList<>();
    private OnReplyListener onReplyListener;
    private final ReplyVideoPresent replyVideoPresent;
    private final VideoReplyListPresent replyListPresent;
    private final ThumReplyPresent thumReplyPresent;
    /**
     * Page number last reported by a successful list fetch; show() and the scroll listener both
     * start from it.
     */
    int pageStart;
    int pageSize = 20;
    private int replyCount;
    Activity activity;
    private String id;
    private CommentInfoWindow commentInfoWindow;
    private LoadDialog loadDialog;
    /**
     * True while a next-page request is pending, which stops repeated bottom-of-list scroll events
     * from sending duplicate requests.
     */
    private boolean loadingMore;

    public interface OnReplyListener {
        void reply(int count);
    }

    @Override
    public void show() {
        super.show();
        // Reloads from the remembered pageStart, so a dialog reopened after paging asks for that
        // page rather than for page 0.
        replyListPresent.getVideoReplyList(id, pageStart, pageSize);
    }

    public VideoReplyDialog(@NonNull Activity activity, int count, String id) {
        super(activity, R.style.shape_dialog);
        this.id = id;
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_video_reply, null);
        // The content view must be set before binding, because the binder looks up the annotated
        // fields inside this inflated view.
        setContentView(view);
        ButterKnife.bind(this, view);
        loadDialog = new LoadDialog(getContext());
        //设置弹框布局大小
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // Both dimensions fill the screen, so the whole window belongs to the dialog, and taps
        // outside the list land on the empty view, which dismisses it.
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attr);
        getWindow().setWindowAnimations(R.style.anim_menu_bottombar);
        // This shows the count passed in by the caller until the first fetch replaces it with the
        // server's count.
        title.setText("评论" + count);
        replyVideoPresent = new ReplyVideoPresentImpl(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(20, true, ContextCompat.getColor(getContext(), R.color.gray_line)));
        videoReplyAdapter = new VideoReplyAdapter(getContext(), list);
        recyclerView.setAdapter(videoReplyAdapter);
        replyListPresent = new VideoReplyPresentImpl(this);
        thumReplyPresent = new ThumReplyPresentImpl(this);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                thumReplyPresent.cancleAll();
                replyListPresent.cancleAll();
                // Clearing the flag here means a fetch that was still pending when the dialog
                // closed cannot keep paging blocked the next time it is shown.
                loadingMore = false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This fires on every scroll-state change while at the bottom, not once per page.
                // loadingMore holds further requests until the pending one returns.
                if (!loadingMore && isScrollToBottom(recyclerView)) {
                    loadingMore = true;
                    replyListPresent.getVideoReplyList(id, pageStart + 1, pageSize);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        videoReplyAdapter.setOnItemMenuClickListener(this);
    }

    /**
     * Returns true for the first call ever; after that it returns true only if more than time ms
     * have passed since the previous call. Every call resets the clock, including calls that were
     * rejected. With time 1000 and calls at 0, 600 and 1500 ms, the results are true, false (600
     * ms gap) and false (900 ms gap).
     */
    public boolean filterClick(long time) {
        if (clickTime == 0) {
            clickTime = System.currentTimeMillis();
            return true;
        }
        long num = System.currentTimeMillis() - clickTime;

        clickTime = System.currentTimeMillis();

        return num > time;
    }

    protected boolean isScrollToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The list is at the bottom when the visible extent plus the scrolled offset reaches the
        // total range. For example, with range 3000, extent 1000 and offset 2000, the sum is 3000
        // and the method returns true.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    @OnClick({R.id.close, R.id.comment, R.id.tv_comment, R.id.empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
            case R.id.empty:
                dismiss();
                break;
            case R.id.comment:
            case R.id.tv_comment:
                if (commentInfoWindow == null) {
                    commentInfoWindow = new CommentInfoWindow(activity);
                }
                // A position other than -1 means the window was last used to reply to a row, so
                // its draft is cleared and it switches back to a top-level comment.
                if (position != -1) {
                    position = -1;
                    commentInfoWindow.clear();
                }
                KeyboardUtils.showKeyboard(view);
                commentInfoWindow.setHint("请输入评论...");
                commentInfoWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                commentInfoWindow.setOnSendListener(new CommentInfoWindow.OnSendListener() {
                    @Override
                    public void sendMsg(String msg) {
                        // Sends that come within one second of the previous send are dropped.
                        if (filterClick(1000))
                            replyVideoPresent.replyVideo(id, msg);
                    }
                });
                break;
        }
    }

    @Override
    public void thumpupSuccess(int position) {
        // position is an adapter index, so the row is looked up through the layout manager. A row
        // without an attached view is bound from the list when it appears.
        list.get(position).setThumbuped(true);
        // The model is changed before the view lookup, so the new state survives even if the row
        // is not on screen.
        list.get(position).setThumbupCount(list.get(position).getThumbupCount() + 1);
        View item = recyclerView.getLayoutManager().findViewByPosition(position);
        if (item == null) return;
        ((TextView) item.findViewById(R.id.thum_count)).setText(String.valueOf(list.get(position).getThumbupCount()));
        ((TextView) item.findViewById(R.id.thum_count)).setText(String.valueOf(list.get(position).getThumbupCount()));
        ((TextView) item.findViewById(R.id.thum_count)).setTextColor(ContextCompat.getColor(getContext(), R.color.orange_light));
        ((ImageView) item.findViewById(R.id.like)).setImageResource(R.mipmap.post_thum);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dianzan_anim);
        item.findViewById(R.id.like).startAnimation(animation);
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    @Override
    public void thumpupError(int position) {

    }

    @Override
    public void unThumpupSuccess(int position) {
        View item = recyclerView.getLayoutManager().findViewByPosition(position);
        list.get(position).setThumbuped(false);
        // The count drops by one, for example from 5 to 4, and the icon and colour go back to the
        // not-liked look.
        list.get(position).setThumbupCount(list.get(position).getThumbupCount() - 1);
        if (item == null) return;
        ((TextView) item.findViewById(R.id.thum_count)).setText(String.valueOf(list.get(position).getThumbupCount()));
        ((TextView) item.findViewById(R.id.thum_count)).setText(String.valueOf(list.get(position).getThumbupCount()));
        ((TextView) item.findViewById(R.id.thum_count)).setTextColor(ContextCompat.getColor(getContext(), R.color.black_9));
        ((ImageView) item.findViewById(R.id.like)).setImageResource(R.mipmap.post_thum_num);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dianzan_anim);
        item.findViewById(R.id.like).startAnimation(animation);
    }

    @Override
    public void unThumpupError(int position) {

    }

    @Override
    public void showDialog() {
        loadDialog.show();
        loadDialog.showProgress("评论提交中...");
    }

    @Override
    public void dismissDialog() {
        loadDialog.dismiss();
    }

    @Override
    public void getVideoReplyError(int pageStart, int errno) {
        // pageStart is left unchanged, so the next scroll to the bottom asks for the same page
        // again.
        loadingMore = false;

    }

    @Override
    public void getVideoReplySuccess(int pageStart, VideoReplyEntity videoReplyEntity) {
        Loger.e("视频回复", videoReplyEntity);
        loadingMore = false;
        // Taking the page number from the callback keeps the scroll listener's next request,
        // pageStart + 1, in step with what has actually loaded.
        this.pageStart = pageStart;
        // A page-0 result replaces the whole list, which is how a refresh after posting a comment
        // drops rows that are now stale.
        if (pageStart == 0)
            list.clear();
        // A null or empty reply page adds nothing, but the count and title below are still
        // updated.
        if (videoReplyEntity.getReplies() != null && videoReplyEntity.getReplies().size() > 0) {
            list.addAll(videoReplyEntity.getReplies());
        }
        if (onReplyListener != null) {
            // The listener receives the server's total reply count, not the number of rows loaded.
            onReplyListener.reply(videoReplyEntity.getCount());
        }
        replyCount = videoReplyEntity.getCount();
        videoReplyAdapter.notifyDataSetChanged();
        title.setText("评论" + videoReplyEntity.getCount());
    }

    @Override
    public void showTips(String msg) {
        // A list request that finds no network reports only here, so the next scroll may retry.
        loadingMore = false;
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void onThum(int position) {
        // The current model state picks the request to send, and the matching success callback
        // flips that state.
        if (list.get(position).isThumbuped()) {
            thumReplyPresent.unThumUpReply(position, list.get(position).getId());
        } else {
            thumReplyPresent.thumUpReply(position, list.get(position).getId());
        }
    }

    /**
     * Index of the reply the comment window is answering, or -1 when it is set up for a top-level
     * comment.
     */
    private int position = -1;

    @Override
    public void onComment(int position) {
        if (commentInfoWindow != null) {
            // A draft is kept only when the same row is replied to again; choosing a different row
            // clears it.
            if (this.position != position)
                commentInfoWindow.clear();
            commentInfoWindow.setHint("回复：" + list.get(position).getUserRewardHistory().getUsername());
        } else {

            commentInfoWindow = new CommentInfoWindow(activity);
            commentInfoWindow.setHint("回复：" + list.get(position).getUserRewardHistory().getUsername());

        }
        KeyboardUtils.showKeyboard(comment);
        commentInfoWindow.showAtLocation(comment, Gravity.BOTTOM, 0, 0);
        commentInfoWindow.setOnSendListener(new CommentInfoWindow.OnSendListener() {
            @Override
            public void sendMsg(String msg) {
                // This uses the row index captured when the reply started, and reads that row's id
                // from the list at send time.
                replyVideoPresent.replyVideoComment(position, id, msg, list.get(position).getId());

            }
        });
        this.position = position;
    }

    @Override
    public void commentVideoSuccess(String msg, String replyId) {
        // Posting resets paging to page 0, and the success callback for that page clears the list
        // before it is filled again.
        pageStart = 0;
        replyListPresent.getVideoReplyList(id, 0, 20);
        commentInfoWindow.clear();
        commentInfoWindow.dismiss();
    }

    @Override
    public void commentVideoError(int pos) {

    }

    @Override
    public void commentVideoCommentSuccess(int pos, String msg, String replyId) {
        commentInfoWindow.clear();
        commentInfoWindow.dismiss();
        pageStart = 0;
        replyListPresent.getVideoReplyList(id, 0, 20);

    }
}
