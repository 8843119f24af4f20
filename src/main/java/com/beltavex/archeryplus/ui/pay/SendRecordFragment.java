/*
 * Lists the gifts the user has sent, in pages of 20, with pull-to-refresh and loading more when
 * scrolled to the bottom. The key field is the paging cursor: an empty key asks for the first page
 * and replaces the list, and otherwise the request continues after the item whose key it holds.
 * PagerManager swaps the content for error and empty states, and its reload retries the current
 * page. The loading flag keeps scrolling from sending a second request until a reply or an error
 * clears it.
 */
package com.beltavex.archeryplus.ui.pay;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.live.SendRecordAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.entity.gift.ReceiveGift;
import com.beltavex.archeryplus.entity.gift.ReceiveGiftEntity;
import com.beltavex.archeryplus.presenter.GiftRecordPresenter;
import com.beltavex.archeryplus.presenter.impl.GiftRecordPresenterImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.GiftRecordLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class SendRecordFragment extends LazyFragment implements GiftRecordLoadView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.root)
    LinearLayout root;
    PagerManager pagerManager;
    SendRecordAdapter recordAdapter;
    /**
     * Key of the last loaded gift. Null or empty means the next response starts the list over.
     */
    private String key;
    private boolean loading;
    private List<ReceiveGift> giftList = new ArrayList<>();
    private GiftRecordPresenter recordPresenter;
    /**
     * Does its work at most once, and only when the view is prepared and visible. It sets a
     * refresh listener over the one from afterBindView; this one also clears key, so the refreshed
     * first page replaces the list.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || hasLoad) {
            return;
        }else{
            Loger.e("懒加载");
        }
        hasLoad = true;
        initRefreshView(refreshLayout, false, true);
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                key="";
                recordPresenter.getSendGift("",20);
                // stopRefresh runs right after the request is sent, so the pull indicator ends
                // without waiting for the reply.
                stopRefresh(refreshLayout);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_send_record;
    }

    @Override
    public void afterBindView() {
      pagerManager = new PagerManager();
        // An empty list retries the first page; otherwise the retry continues from the current
        // key.
        pagerManager.setUpWithContent(getContext(), root, content, new PagerManager.OnReloadListener() {
            @Override
            public void reload() {
                if(giftList.size()==0){
                    recordPresenter.getSendGift("",20);
                }else{
                    recordPresenter.getSendGift(key,20);
                }
            }
        });
        recordPresenter = new GiftRecordPresenterImpl(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The flag is set before the request goes out and is cleared only by a success or
                // network/server error callback.
                if (isScrollToBottom(recyclerView) && !loading) {
                    loading=true;
                    if(giftList.size()==0){
                        recordPresenter.getSendGift("",20);
                    }else{
                        recordPresenter.getSendGift(key,20);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new BottomSpaceDecoration(20,true,ContextCompat.getColor(getContext(), R.color.line_gray)));
        recordAdapter = new SendRecordAdapter(getContext(), giftList);
        recyclerView.setAdapter(recordAdapter);


        initRefreshView(refreshLayout, false, true);
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                recordPresenter.getSendGift("",20);
                stopRefresh(refreshLayout);
            }
        });
        // Loads the first page as soon as the view is bound.
        recordPresenter.getSendGift("",20);

    }
    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String tips) {
        ToasUtil.showCenterToast(tips);
    }

    @Override
    public void showNetError() {
        // Clearing the flag lets the next scroll to the bottom try again.
        loading=false;
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int code) {
        loading=false;
        pagerManager.showServerError();
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void getGiftRecordListSuccess(ReceiveGiftEntity list) {
        loading=false;
        if(TextUtils.isEmpty(key)){
            giftList.clear();
        }
        if(list.getGifts()!=null&&list.getGifts().size()>0){
            giftList.addAll(list.getGifts());
        }
        if(giftList.size()>0){
            key = giftList.get(giftList.size()-1).getKey();
            pagerManager.reset();
        }else{
            pagerManager.showNoContent("暂无记录");
            key="";
        }
        recordAdapter.notifyDataSetChanged();
        Loger.e(JSON.toJSONString(giftList));
    }

    @Override
    public void getGiftecordError(int code) {

    }
}
