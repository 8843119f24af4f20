/*
 * Shows a paged feed of recommended posts and info items under a banner, in a pull-to-refresh
 * list. afterBindView wires the adapter to the shared recommendList and asks the presenters for
 * the banner and for the first page of 15; their callbacks fill the list and notify the adapter.
 * Each later page is requested with the key of the last loaded item. A pull-down sets the refresh
 * flag, so the next result replaces the list instead of extending it. Item clicks from the adapter
 * open detail screens, popups or a delete dialog, and onActivityResult writes changes made on
 * those screens back into the list.
 */
package com.beltavex.archeryplus.fragment.find;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.RecommendAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ReportPostPopupWindow;
import com.beltavex.archeryplus.dialog.SharePostPopupWindow;
import com.beltavex.archeryplus.entity.home.BannerEntity;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.Recommend;
import com.beltavex.archeryplus.entity.topic.RecommendEntity;
import com.beltavex.archeryplus.listener.RefreshFragmentlistener;
import com.beltavex.archeryplus.presenter.BannerPresenter;
import com.beltavex.archeryplus.presenter.DelPostPresenter;
import com.beltavex.archeryplus.presenter.ThumPresenter;
import com.beltavex.archeryplus.presenter.impl.BannerPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.DelPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.RecommendPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ThumPresenterImpl;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.ui.topic.PostDetailActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BannerView;
import com.beltavex.archeryplus.view.DelPostView;
import com.beltavex.archeryplus.view.RecommendView;
import com.beltavex.archeryplus.view.ThumView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐
 */
public class RecommendFragment extends LazyFragment implements RecommendAdapter.RecommendAdapterListenter, RefreshFragmentlistener, BannerView, DelPostView, RecommendView, ThumView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    XRefreshView refreshLayout;

    @BindView(R.id.root)
    LinearLayout root;

    RecommendAdapter recommendAdapter;
    private BannerPresenter bannerPresenter;
    /**
     * Set by onRefresh and cleared by getRecommendSuccess; while it is true, the next successful
     * page replaces recommendList instead of being appended to it.
     */
    boolean refresh;

    /**
     * The adapter is given this same list object, so every add, clear or remove here must be
     * followed by a notify call on recommendAdapter for the rows to update.
     */
    List<Recommend> recommendList=new ArrayList<>();
    private DelPostPresenter delPostPresenter;
    private PagerManager pagerManager;
    private RecommendPresenterImpl recommendPresenter;
    /**
     * Paging cursor holding the key of the last item loaded so far, which is passed to
     * getRecommend for the next page of 15; an empty string is sent instead to ask for the first
     * page.
     */
    private String reommendkey;
    private ThumPresenter thumPresenter;

    @Override
    protected void lazyLoad() {
        // The body runs once only: it needs the view to be prepared and visible, and hasLoad
        // blocks any second setup.
        if (!isPrepared || !isVisible || hasLoad) {
            return;
        }else {
            hasLoad = true;

            refreshLayout.setMoveForHorizontal(true);
            initRefreshView(refreshLayout,true,false);
            pagerManager=new PagerManager();
            // The pager manager shows network, server and empty states over root; the callbacks
            // check it for null because it exists only after this point.
            pagerManager.setUpWithContent(getContext(),root,refreshLayout);
            pagerManager.setOnReloadListener(new PagerManager.OnReloadListener() {
                @Override
                public void reload() {
                    // Retrying after an error reloads the banner and then either the first page,
                    // when nothing is loaded yet, or the page after reommendkey.
                    bannerPresenter.getBanner();
                    if (recommendList.size()==0){
                        recommendPresenter.getRecommend("",15);
                    }else {
                        recommendPresenter.getRecommend(reommendkey,15);
                    }

                }
            });
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void afterBindView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendAdapter=new RecommendAdapter(getContext(),recommendList);
        recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setRecommendAdapterListenter(this);

        bannerPresenter=new BannerPresenterImpl(this);
        // The first requests go out here, independent of lazyLoad; their results arrive through
        // getBannerSuccess and getRecommendSuccess.
        bannerPresenter.getBanner();

        thumPresenter=new ThumPresenterImpl(this);

        delPostPresenter=new DelPostPresenterImpl(this);
        recommendPresenter=new RecommendPresenterImpl(this);
        recommendPresenter.getRecommend("",15);

        setLoadListener();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getBannerSuccess(BannerEntity bannerBean) {
        // Stops any refresh animation; the banners go to the adapter separately from
        // recommendList.
        stopRefresh(refreshLayout);
        recommendAdapter.setBannerList(bannerBean.getBanners());
        recommendAdapter.notifyDataSetChanged();
    }



    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showNetError() {
        if (pagerManager != null) {
            pagerManager.showNetworkError();
        }
        // The refresh indicator is stopped even when the pager is not set up yet, so a failed
        // pull-down does not keep spinning.
        stopRefresh(refreshLayout);
    }

    @Override
    public void showServerError(int errorCode) {
        if (pagerManager != null) {
            pagerManager.showServerError();
        }
        stopRefresh(refreshLayout);
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void getRecommendSuccess(RecommendEntity recommendEntity) {
        Loger.e("getRecommendSuccess "+JSON.toJSONString(recommendEntity));
        // Both the load-more and the refresh indicators are stopped, since this callback answers
        // either kind of request.
        refreshLayout.stopLoadMore();
        stopRefresh(refreshLayout);
        // A pull-down result replaces the list; the flag is consumed here, so a later load-more
        // appends again.
        if (refresh){
            refresh=false;
            recommendList.clear();
        }
        // A missing or empty page leaves both the list and reommendkey unchanged, so the next
        // load-more sends the same key again.
        if (recommendEntity.getRecommand()==null||recommendEntity.getRecommand().size()<=0){

        }else {
            // The cursor becomes the key of the last item on the page; e.g. after a page of 15
            // items, load-more asks for the 15 items after item 15's key.
            reommendkey=recommendEntity.getRecommand().get(recommendEntity.getRecommand().size()-1).getKey();
            recommendList.addAll(recommendEntity.getRecommand());

        }

        if (pagerManager==null){
            // The pager is set up in lazyLoad; before that the list is shown as is.
        }else if (recommendList.size()==0){
            pagerManager.showNoContent("");
        }else {
            pagerManager.reset();
        }
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRecommendError(int errorCode) {

    }

    @Override
    public void getInfoDetailSuccess(Info info) {

    }


    public void setLoadListener(){
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Load-more falls back to the first page while the list is empty, as there is no
                // key to continue from.
                if (recommendList.size()==0){
                    recommendPresenter.getRecommend("",15);
                }else {
                    recommendPresenter.getRecommend(reommendkey,15);
                }
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Only the flag is set here; the list is cleared in getRecommendSuccess, so the
                // old rows stay visible until the new page arrives.
                refresh=true;
                recommendPresenter.getRecommend("",15);
            }
        });
    }

    @Override
    public void oninfoItemClick(int position) {
        Info info=recommendList.get(position).getInfo();
        // Type 1 covers news and any unrecognised type; only article maps to 2.
        int type = 1;
        if("news".equals(info.getType())){
            type = 1;
        }else if("article".equals(info.getType())){
            type = 2;
        }
        WebActivity.go(this, info.getUrl(), info.getId(), info.getTitle(),
                info.isCollected(), true, type, position,
                info.getId(), 0);
    }

    @Override
    public void onShareClick(final int position) {
        SharePostPopupWindow sharePostPopupWindow=new SharePostPopupWindow(getContext(), recommendList.get(position).getPost().getShare(), recommendList.get(position).getPost().getId(), recommendList.get(position).getPost().isCollected());
        sharePostPopupWindow.showCollectLayout(false);
        sharePostPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM,0,0);
        // The callbacks use the captured position, so they change whichever post sits at that
        // index when the user acts.
        sharePostPopupWindow.setOnActionListener(new SharePostPopupWindow.OnActionListener() {
            @Override
            public void collect(String id) {
                recommendList.get(position).getPost().setCollected(true);
            }

            @Override
            public void uncollect(String id) {
                recommendList.get(position).getPost().setCollected(false);
            }

            @Override
            public void report() {
                Loger.e("举报");
                ReportPostPopupWindow postPopupWindow=new ReportPostPopupWindow(getActivity(),recommendList.get(position).getPost().getId(),0);
                postPopupWindow.showAtLocation(recyclerView, Gravity.BOTTOM,0,0);

            }
        });
    }

    @Override
    public void onCommentClick(int position) {
        // Request code 0 and the position let onActivityResult write the edited post back;
        // onPostRootClick opens the same screen with false as the last argument instead of true.
        PostDetailActivity.go(this, recommendList.get(position).getPost(),position, 0,true);
    }

    @Override
    public void onThumClick(int position) {
        Loger.e("reommmendthumclick:"+position);
        // Nothing changes unless checkLogin passes.
        if (AppManager.checkLogin(getContext())) {
            Post post =recommendList.get(position).getPost();
            boolean isThumbuped = post.isThumbuped();
            // The change is applied locally before the request is answered; e.g. a liked post with
            // 8 likes becomes unliked with 7, and unThumUp is sent.
            post.setThumbuped(!isThumbuped);
            int thumbupCount = post.getThumbupCount();
            if (isThumbuped) {
                thumPresenter.unThumUp(post.getId());
                thumbupCount = thumbupCount - 1;
                post.setThumbupCount(thumbupCount);
            } else {
                thumPresenter.thumUp(post.getId());
                thumbupCount = thumbupCount + 1;
                post.setThumbupCount(thumbupCount);
            }
            post.setShowAnimation(true);

            // Adapter positions are one ahead of list indices, the same offset that
            // onActivityResult uses, so list index 0 is adapter row 1.
            recommendAdapter.notifyItemChanged(position + 1);

        }
    }

    @Override
    public void onHeadClick(int position) {
        if (AppManager.checkLogin(getContext())){
            FriendInfoActivity.go(getContext(),recommendList.get(position).getPost().getUser().getUserId());
        }
    }

    @Override
    public void onDeleteClick(int position) {
        deletePost(position);
    }

    @Override
    public void onPostRootClick(int position) {
        PostDetailActivity.go(this, recommendList.get(position).getPost(), position, 0, false);
    }

    @Override
    public void thumpupSuccess() {

    }

    @Override
    public void thumpupError(int errorCode) {

    }

    @Override
    public void unThumpupSuccess() {

    }

    @Override
    public void unThumpupError(int errorCode) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Loger.e("topicfragment onActivityResult");
        // Result 0 returns an edited post for the given position; a position of -1 means none was
        // sent and is ignored.
        if (resultCode == 0) {
            if (requestCode == 0 && intent != null) {
                Post post = (Post) intent.getSerializableExtra("post");
                int position = intent.getIntExtra("position", -1);

                if (position != -1) {

                    recommendList.get(position).setPost(post);

                    recommendAdapter.notifyItemChanged(position + 1);
                }
            }
        }else if (resultCode==1){
            // Result 1 drops all rows and reloads from the first page.
            recommendList.clear();
            recommendAdapter.notifyDataSetChanged();
            recommendPresenter.getRecommend("",15);
        } else if (resultCode == 2) {
            // Result 2 carries the new collected state of the info item at the given position.
            if (requestCode == 0 && intent != null) {
                boolean collected = intent.getBooleanExtra("collected", false);
                int position = intent.getIntExtra("position", -1);
                recommendList.get(position).getInfo().setCollected(collected);
                recommendAdapter.notifyItemChanged(position + 1);
            }
        }
    }

    @Override
    public void deleteSuccess(int index) {
        ToasUtil.showWarningToast(getContext(),"帖子删除成功");
        // index is the position given to deletePost and passed back by the presenter, so it must
        // still match the list.
        recommendList.remove(index);
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteError(int errorCode) {

    }

    private void deletePost(final int i) {
        BaseDialog dialog = new BaseDialog(getContext());
        dialog.setContent("确定删除吗");
        dialog.setCancleText("取消");
        dialog.setConfirmText("确定");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The list position travels with the request and comes back in deleteSuccess.
                delPostPresenter.deletePost(i, recommendList.get(i).getPost().getId());
            }
        });
        dialog.show();

    }

    @Override
    public void goTop() {
        // Scrolling is skipped when the list is empty.
        if (recommendList.size()>0){
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void refresh() {
        // Lets callers outside the fragment start the refresh layout's refresh through
        // RefreshFragmentlistener.
        refreshLayout.startRefresh();
    }
}
