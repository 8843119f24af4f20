/*
 * Shows the posts of one topic in a paged RecyclerView and lets the user post images or videos
 * from it. Arguments give either a topic id or a serialized Topic. afterBindView wires the
 * presenters and the adapter; reaching the bottom of the list asks PostListPresenter for 15 more
 * posts, using the key of the last loaded post as the cursor, while pull-down refresh clears the
 * list and restarts from an empty key. Results come back through the PostListLoadView callbacks,
 * which append to postList and release the isLoading guard. Compose and detail screens all return
 * through onActivityResult under POSTREQUESTCODE.
 */
package com.beltavex.archeryplus.discover;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.TopicPostAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ReportPostPopupWindow;
import com.beltavex.archeryplus.dialog.SharePostPopupWindow;
import com.beltavex.archeryplus.dialog.TopicPopupWindow;
import com.beltavex.archeryplus.discover.topic.AllTopicActivity;
import com.beltavex.archeryplus.discover.topic.PostDetailActivity;
import com.beltavex.archeryplus.discover.topic.SendPostActivity;
import com.beltavex.archeryplus.discover.topic.SendVideoPostActivity;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.PostHotEntity;
import com.beltavex.archeryplus.entity.topic.PostListEntity;
import com.beltavex.archeryplus.entity.topic.SendLastVideoPostEvent;
import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.presenter.DelPostPresenter;
import com.beltavex.archeryplus.presenter.PostListPresenter;
import com.beltavex.archeryplus.presenter.ThumPresenter;
import com.beltavex.archeryplus.presenter.impl.DelPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.PostListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ThumPresenterImpl;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.DelPostLoadView;
import com.beltavex.archeryplus.view.PostListLoadView;
import com.beltavex.archeryplus.view.ThumLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LastTopicFragment extends LazyFragment implements PostListLoadView,
        ThumLoadView, TopicPostAdapter.TopicPostAdapterListenter, DelPostLoadView {

    /**
     * Filled by LastTopicFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    XRefreshView refreshLayout;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    private PostListPresenter postListPresenter;
    private ThumPresenter thumPresenter;
    private DelPostPresenter delPostPresenter;

    /**
     * Handed to TopicPostAdapter at construction; every change here is followed by a notify call
     * so the rows are redrawn.
     */
    private List<Post> postList =new ArrayList<>();
    /**
     * Stays null when only a topic id was passed, until a page response carries a Topic.
     */
    private  Topic topic;

    /**
     * topicid is sent with every list request. topickey holds the key of the last post of the
     * latest non-empty page and is the paging cursor.
     */
    private String topicid;
    private String topickey;

    /**
     * Shared by the image, video and detail screens; onActivityResult tells their results apart
     * only by resultCode.
     */
    private static final int  POSTREQUESTCODE=0;
    public static final int REQUEST_RECORD = 2002;
    private ArrayList<AlbumFile> mAlbumFiles;
    TopicPostAdapter adapter;
    /**
     * Set when a scroll-triggered load starts and cleared by the success and error callbacks, so
     * repeated onScrolled calls at the bottom do not send duplicate requests.
     */
    private boolean isLoading;

    @Override
    public int getLayout() {
        return R.layout.fragment_topic;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in afterBindView, so events stop arriving once the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void afterBindView() {

        // Registration lets onSendVideoPostEvent receive SendLastVideoPostEvent on the main
        // thread.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            String topic_id = bundle.getString("topicId");
            // An empty or absent topicId means the caller passed a whole Topic under "topic"; its
            // id is used, and the object itself later reaches the adapter.
            if(TextUtils.isEmpty(topic_id)){
                Serializable serializableExtra = bundle.getSerializable("topic");
                 topic = (Topic) serializableExtra;
                topicid=topic.getId();
            }else {
                 topicid=topic_id;
            }
        }

        initRefreshView(refreshLayout,false,false);
        setLoadListener();

        rl_head.setVisibility(View.GONE);//去掉标题

        // Both presenters report back to this fragment through the view interfaces it implements.
        postListPresenter = new PostListPresenterImpl(this);
        thumPresenter = new ThumPresenterImpl(this);

        //初始化适配器
        adapter=new TopicPostAdapter(getContext(),postList);
        adapter.setOnTopicPostAdapterListenter(this);
        adapter.setTopic(topic);
        adapter.setTopicReviewDisable();//设置禁止回复话题

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds an 8dp gap below each item.
        recyclerView.addItemDecoration(new BottomSpaceItemDecoration(ScreenInfo.dip2px(getContext(), 8)));
        thumPresenter =new ThumPresenterImpl(this);
        delPostPresenter =new DelPostPresenterImpl(this);
        recyclerView.setAdapter(adapter);

        //滚动到底部时加载下一页
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only the first bottom hit starts a request; later hits are ignored until a
                // callback resets isLoading.
                if (isScrollToBottom(recyclerView) && !isLoading){//滚动到底部
                    isLoading = true;
                    // An empty list means nothing has loaded yet, so an empty key asks for the
                    // first page. Otherwise topickey continues after the last loaded post, and 15
                    // is the page size.
                    if(postList.size()==0){
                        postListPresenter.getPostList(topicid, "", 15);
                    }else {
                        postListPresenter.getPostList(topicid, topickey, 15);
                    }

                }

            }
        });


    }


    /**
     * 刷新  上拉
     */
    public void setLoadListener() {

        // A pull-down empties the list and redraws at once, then requests the first page again
        // with an empty key; topickey is replaced once that page arrives. Load-more only calls
        // super, because paging is driven by the scroll listener.
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                //下拉刷新 play的key设置为空

                postList.clear();
                adapter.notifyDataSetChanged();

                postListPresenter.getPostList(topicid, "", 15);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
            }
        });
    }

    @OnClick(R.id.add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                Log.d("info","=====recordGrantSuccess  add");

                // Both choices require login, then runtime permissions, then open an album picker;
                // denial leads to a dialog that offers the app settings screen.
                TopicPopupWindow topicPopupWindow=new TopicPopupWindow(getContext());
                topicPopupWindow.setOnSelectListener(new TopicPopupWindow.OnSelectListener() {
                    @Override
                    public void sendVideo() {
                        if(AppManager.checkLogin(getContext())){
                            // Video posting needs storage, camera and audio recording permissions
                            // together.
                            Permissions.checkPermission(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO}, new IPermissionResult() {
                                @Override
                                public void onPermissionGranted() {
                                    recordGrantSuccess();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    recordGrantFaile();
                                }
                            });
                        }
                    }

                    @Override
                    public void sendImage() {
                        if(AppManager.checkLogin(getContext())){

                            Permissions.checkPermission(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new IPermissionResult() {
                                @Override
                                public void onPermissionGranted() {
                                    grantSuccess();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    grantError();
                                }
                            });


                        }
                    }
                });

                // Turns the add icon from 0 to 45 degrees over 250 ms while the popup opens; the
                // dismiss listener turns it back from 45 to 0, however the popup closes.
                ObjectAnimator anim = ObjectAnimator.ofFloat(add, "rotation", 0, 45);
                anim.setDuration(250);
                anim.setInterpolator(new LinearInterpolator());
                anim.start();
                // The popup is anchored bottom-right, 16dp in from the right. On devices whose
                // Build.BRAND matches this string, the navigation bar height is added to the 155dp
                // vertical offset, which raises the popup by that amount.
                if("HONOR".equals(android.os.Build.BRAND)){
                    topicPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, ScreenInfo.dip2px(getContext(),16),ScreenInfo.dip2px(getActivity(),155)+ScreenInfo.getNavigationBarHeight(getActivity()));
                }else {
                    topicPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, ScreenInfo.dip2px(getContext(),16),ScreenInfo.dip2px(getActivity(),155));
                }

                topicPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ObjectAnimator anim = ObjectAnimator.ofFloat(add, "rotation", 45, 0);
                        anim.setDuration(250);
                        anim.setInterpolator(new LinearInterpolator());
                        anim.start();
                    }
                });
                break;
        }
    }


    public void  grantSuccess(){
        Log.d("info","=====recordGrantSuccess  ");
        // Image picker with multiple choice, no camera, 3 columns and at most 9 picks. Files whose
        // size is 0 or less are filtered out and, because afterFilterVisibility is false, are not
        // shown at all.
        Album.image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(3)
                .selectCount(9)
                .filterSize(new Filter<Long>() {
                    @Override
                    public boolean filter(Long size) {
                        return size <=0 ;
                    }
                })
                .checkedList(mAlbumFiles)
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> list) {

                        if(list!=null&&list.size()>0){
                            // Only a non-empty selection opens the compose screen; the cancel
                            // action does nothing.
                            SendPostActivity.go(LastTopicFragment.this,list,null,POSTREQUESTCODE);
                        }
                    }
                }).onCancel(new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {

            }
        })
                .start();


    }
    public void grantError(){

        // Shown when storage access is refused. Confirming opens this app's details page in system
        // settings, where permissions can be granted by hand.
        BaseDialog dialog=new BaseDialog(getContext());
        dialog.setTitle("").setContent("发帖需要打开相册，是否前往开启权限");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {

                // A "package" URI with the app's package name is the form
                // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick the app.
                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null));
                startActivity(localIntent);

            }
        });
        dialog.show();
    }
    /**
     * Video picker with the camera enabled and up to 9 selectable items, reached once the storage,
     * camera and audio permissions are granted.
     */
    public void   recordGrantSuccess(){
        /**
         * 拍摄
         */
        Album.video(this)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(9)
                .checkedList(mAlbumFiles)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> list) {
                        if(list!=null&&list.size()>0){
                            // Only the first selected video's path is posted. The boolean true
                            // sits in the slot that onSendVideoPostEvent fills from isCrop.
                            SendVideoPostActivity.go(LastTopicFragment.this,list.get(0).getPath(),true,null,POSTREQUESTCODE);
                        }
                    }

                }).onCancel(new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {

            }
        })
                .start();
    }
    public void   recordGrantFaile(){


        // Same flow as grantError, with a message about camera access.
        BaseDialog dialog=new BaseDialog(getContext());
        dialog.setTitle("").setContent("需要相机权限，是否前往开启权限");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {

                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null));
                startActivity(localIntent);

            }
        });
        dialog.show();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Only marks hasLoad; no request is made here, because the first page comes from the scroll
     * listener or a pull-down refresh.
     */
    @Override
    protected void lazyLoad() {
        // All three conditions must hold: the fragment is prepared, it is visible, and it has not
        // loaded yet.
        if(!isPrepared||!isVisible||hasLoad){
            return;
        }

        hasLoad=true;
    }
    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String s) {

    }

    @Override
    public void getPostListSuccess(PostListEntity postListEntity) {

        // A Topic in the response replaces the stored one, so a fragment opened with only an id
        // gets its Topic from the first page.
        if(postListEntity.getTopic()!=null){
            topic =postListEntity.getTopic();
            adapter.setTopic(topic);
        }
        //话题的帖子
        if(postListEntity.getPosts()!=null&&postListEntity.getPosts().size()>0) {

            List<Post> posts = postListEntity.getPosts();
            topickey = posts.get(posts.size() - 1).getKey();

            postList.addAll(posts);
        }

        // Cleared for empty pages too, so a later bottom scroll can ask again.
        isLoading = false;
        stopRefresh(refreshLayout);
        adapter.notifyDataSetChanged();

    }
    @Override
    public void getPostListError(int code) {
        isLoading = false;
        stopRefresh(refreshLayout);
    }

    @Override
    public void showServerError(int code) {
        isLoading = false;
    }

    @Override
    public void showNetError() {
        isLoading = false;
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void getPostHotSuccess(PostHotEntity postHotEntity) {

    }

    @Override
    public void onShareClick(final int position) {
        String topicId = EditorShare.getString("lastedtopicid");
        topicid.equals(topicId);
        // Built from the tapped post's share data, id and collected flag, with the collect section
        // hidden.
        SharePostPopupWindow sharePostPopupWindow = new SharePostPopupWindow(getActivity(),postList.get(position).getShare(),postList.get(position).getId(),postList.get(position).isCollected());
        sharePostPopupWindow.showCollectLayout(false);

        sharePostPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
        // These callbacks update the Post's collected flag in place, so the next share popup for
        // this post starts from the new state.
        sharePostPopupWindow.setOnActionListener(new SharePostPopupWindow.OnActionListener() {
            @Override
            public void collect(String message) {
                postList.get(position).setCollected(true);
            }

            @Override
            public void uncollect(String message) {
                postList.get(position).setCollected(false);
            }

            @Override
            public void report() {
                //点击举报
                ReportPostPopupWindow reportPostPopupWindow=new ReportPostPopupWindow(getActivity(),postList.get(position).getId(),0);
                reportPostPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0);
            }
        });

    }
    @Override
    public void onCommentClick(int position) {
        // Negative positions are ignored. onRootClick opens the same screen with false in the last
        // argument instead of true.
        if(position>=0) {

            String topicId = EditorShare.getString("lastedtopicid");
            topicid.equals(topicId);
            PostDetailActivity.go(this, postList.get(position), position, POSTREQUESTCODE,true);
        }
    }
    @Override
    public void onThumClick(int position) {
        // The like state is changed locally before the server call. For example, a liked post with
        // 5 likes becomes unliked with 4 likes, and unThumUp is sent.
        if(AppManager.checkLogin(getContext())){ //判断用户是否登录了
            //点赞
            String topicId = EditorShare.getString("lastedtopicid");
            topicid.equals(topicId);
            Post post = postList.get(position);
            //如果是已点赞
            boolean thumbuped = post.isThumbuped();
            post.setThumbuped(!thumbuped);
            int thumbupCount = post.getThumbupCount();
            if(thumbuped){
                thumPresenter.unThumUp(post.getId());
                post.setThumbupCount(thumbupCount-1);
            }else {
                thumPresenter.thumUp(post.getId());
                post.setThumbupCount(thumbupCount+1);
            }
            post.setShowAnimation(true);
            // The adapter row is the list index plus one, so post 0 redraws row 1; the same offset
            // is used in onActivityResult.
            adapter.notifyItemChanged(position+1);
        }

    }
    /**
     * Like and unlike results, whether success or error, leave the local state as onThumClick set
     * it.
     */
    @Override
    public void thumpupSuccess() {

    }
    @Override
    public void thumpupError(int code) {

    }
    @Override
    public void unThumpupSuccess() {

    }

    @Override
    public void unThumpupError(int code) {

    }

    @Override
    public void onHeadClick(int position) {

        // Opens the profile of the post's author by user id.
        FriendInfoActivity.go(getContext(),postList.get(position).getUser().getUserId());
    }


    /**
     * The position is ignored; any topic tap opens AllTopicActivity.
     */
    @Override
    public void onAllTopicClick(int position) {

        //点击话题 跳转到话题页
        launcher(AllTopicActivity.class);
    }

    @Override
    public void onDeleteClicl(int position) {//删除帖子
        // Deletion always goes through a confirmation dialog first.
        deletePost(position);
    }

    @Override
    public void onRootClick(int position) {

        if(position>=0){
            PostDetailActivity.go(this, postList.get(position), position, POSTREQUESTCODE,false);
        }

    }
    /**
     * The index is captured when the dialog opens. On confirm, the presenter receives it with the
     * post id and passes it back to deleteSuccess, which removes that row.
     */
    private void deletePost(int index){

        BaseDialog dialog=new BaseDialog(getContext());
        dialog.setContent("确定删除吗");
        dialog.setCancleText("取消");
        dialog.setConfirmText("确定");

        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {

                delPostPresenter.deletePost(index,postList.get(index).getId());
            }
        });

        dialog.show();



    }

    @Override
    public void deleteSuccess(int position) {
        ToasUtil.showWarningToast(getContext(),"帖子删除成功");
        // List.remove(int) removes by index, and the whole list is then redrawn.
        postList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteError(int code) {

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again marks it prepared; lazyLoad still returns early unless it is
        // visible and has not loaded.
        isPrepared = !hidden;
        lazyLoad();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every screen opened here returns through this single request code.
        if (requestCode == POSTREQUESTCODE) {

            // A result code of 0 equals RESULT_CANCELED, so an activity closed without a result
            // also arrives here, usually with null data, which the null check skips.
            if(resultCode == 0){
                if(data!=null){
                    int position = data.getIntExtra("position", -1);
                    int replayCount = data.getIntExtra("replaycount", 0);
                    // For example, a post at index 2 with 10 replies and a returned replaycount of
                    // 3 now shows 13, and adapter row 3 is redrawn. A missing position leaves
                    // everything unchanged.
                    if(position != -1){//更新回复数
                        int replyCount = postList.get(position).getReplyCount();
                        postList.get(position).setReplyCount(replyCount+replayCount);
                        adapter.notifyItemChanged(position+1);
                    }

                }

            }else if(resultCode == 1){
                //刷新
                refreshPostList();
            }

        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Empties the list and asks for the first page; the adapter is notified when
     * getPostListSuccess handles the response.
     */
    private void refreshPostList(){
        postList.clear();
        postListPresenter.getPostList(topicid, "", 15);

    }


    /**
     * Runs on the main thread and opens the video compose screen with the event's path and crop
     * flag plus the current topic, which may still be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendVideoPostEvent(SendLastVideoPostEvent eventType) {

        SendVideoPostActivity.go(this,eventType.getPath(),eventType.isCrop(),topic,POSTREQUESTCODE);

    }
}
