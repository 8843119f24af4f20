/*
 * Builds the discover page's recommendation list, where each RecommendItem is one section: news,
 * articles, mall goods, teaching courses or bounty tasks. Each section is shown as a titled block
 * that holds its own nested RecyclerView. getItemViewType turns the item's type string into a
 * code, and getLayoutView picks the section layout. onBindViewHolder then fills the header, an
 * "all" link and the nested list, each list driven by its own child adapter. Taps inside a section
 * either navigate directly through ARouter or an activity, or are passed to the
 * RecommendAdapterListenter. Bounty button taps go to the owning DiscoverFragment. Banner and icon
 * data are kept apart from the list and replaced together through setBanner.
 */
package com.beltavex.archeryplus.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.edu.Edu;
import com.beltavex.archeryplus.entity.edu.Teaching;
import com.beltavex.archeryplus.entity.home.Banner;
import com.beltavex.archeryplus.entity.home.BannerEntity;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.shop.Goods;
import com.beltavex.archeryplus.entity.topic.InfoAdapter;
import com.beltavex.archeryplus.entity.topic.RecommendItem;
import com.beltavex.archeryplus.entity.topic.RewardsEntity;
import com.beltavex.archeryplus.fragment.DiscoverFragment;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.aliyun.BountyAllVideoActivity;
import com.beltavex.archeryplus.ui.bounty.BountyHomeActivity;
import com.beltavex.archeryplus.ui.drygoods.DrygoodsActivity;
import com.beltavex.archeryplus.ui.drygoods.NewsActivity;
import com.beltavex.archeryplus.ui.pagertransform.AlphaAndScalePageTransformer;
import com.beltavex.archeryplus.ui.pagertransform.GlideImageLoader;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;
import com.beltavex.archeryplus.widget.itemdecoration.GridSpaceDecoration;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class RecommendAdapter extends BaseAdapter<RecommendItem> {

    /**
     * Set by setBanner. initBanner reads it when configuring the banner and again on each banner
     * click, so a click looks up its position in the current list.
     */
    private List<Banner> bannerList;
    private List<String> icons;
    /**
     * Given to every rewards child adapter as its bounty button listener, so DiscoverFragment must
     * implement that listener type.
     */
    DiscoverFragment fragment;

    public RecommendAdapter(DiscoverFragment fragment,Context context, List<RecommendItem> datas) {
        super(context, datas);
        this.fragment = fragment;
    }

    public void setRecommendAdapterListenter(RecommendAdapterListenter recommendAdapterListenter) {
        this.mlistener = recommendAdapterListenter;
    }

    /**
     * Replaces both the banner list and the icon list from one BannerEntity, then refreshes every
     * row.
     */
    public void setBanner(BannerEntity bannerEntity) {
        setBannerList(bannerEntity.getBanners());
        setIcons(bannerEntity.getIcons());
        notifyDataSetChanged();
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public List<String> getIcons() {
        return icons;
    }

    public void setIcons(List<String> icons) {
        this.icons = icons;
    }

    @Override
    public int getItemViewType(int position) {
        // Mapping: news gives 1, article 2, mall 4, teaching 5 and rewards 7. Any other type, or a
        // null one, gives 6, which binds to the empty layout. Comparing against the literal first
        // keeps a null type from throwing.
        RecommendItem recommendItem = list.get(position);
        if ("news".equals(recommendItem.getType())) {//新闻
            return 1;
        } else if ("article".equals(recommendItem.getType())) {//热门资讯
            return 2;
        } else if ("mall".equals(recommendItem.getType())) {//商城
            return 4;
        } else if ("teaching".equals(recommendItem.getType())) {//教学
            return 5;
        } else if ("rewards".equals(recommendItem.getType())) {//赏金任务
            return 7;
        } else {
            return 6;
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    @Override
    protected void setListener(View view, ViewHolder holder) {
        // Registered only when a listener already exists at holder creation. The click only logs
        // the row's view type and does not call the listener.
        if (mlistener != null) {
            view.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Loger.e(getItemViewType(holder.getAdapterPosition()) + "");
                }
            });
        }
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // Code 6 gets the empty layout and codes 1 to 3 the info group layout with a list. Every
        // other code (4, 5, 7) gets the generic group layout with a grid.
        if (viewType == 6) {
            return getView(parent, R.layout.recyclerview_item_discover_empty);
        } else if (viewType == 1 || viewType == 2 || viewType == 3) {
            return getView(parent, R.layout.recyclerview_item_discover_group_info);
        } else {
            return getView(parent, R.layout.recyclerview_item_discover_group);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int itemViewType = getItemViewType(position);


        if (itemViewType == 1 || itemViewType == 2) {
            //推荐资讯
            RecyclerView infoRecycler = holder.getRecycler(R.id.recycler_view);
            infoRecycler.setLayoutManager(new LinearLayoutManager(context));
            // Decorations stay on a recycled nested RecyclerView, so the bottom spacing is added
            // only when none exists yet. Adding it on every bind would stack the spacing.
            if (infoRecycler.getItemDecorationCount() == 0) {
                infoRecycler.addItemDecoration(new BottomSpaceDecoration(0, true, ContextCompat.getColor(getContext(), R.color.appbgcolor)));
            }

            final RecommendItem recommendItem = list.get(position);
            Loger.e(recommendItem.getType());
            // Inside this branch, type 1 is news and type 2 is article. Each gets its own header
            // text, its own "all" destination and its own Info list.
            if ("news".equals(recommendItem.getType())) {
                holder.getTextView(R.id.type).setText("新闻");
                holder.getTextView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launcher(NewsActivity.class);
                    }
                });
                InfoAdapter infoAdapter = new InfoAdapter(context, recommendItem.getNews());
                infoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int pst) {
                        // The click looks up pst in the same list given to the child adapter, then
                        // passes it on with the section's bind-time position.
                        Info Info = recommendItem.getNews().get(pst);
                        goDrygoodsDetail(position, pst, Info);
                    }
                });
                infoRecycler.setAdapter(infoAdapter);
            } else {

                InfoAdapter infoAdapter = new InfoAdapter(context, recommendItem.getArticle());
                infoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int pst) {
                        Info Info = recommendItem.getArticle().get(pst);
                        goDrygoodsDetail(position, pst, Info);
                    }
                });
                infoRecycler.setAdapter(infoAdapter);

                holder.getTextView(R.id.type).setText("资讯");
                holder.getTextView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launcher(DrygoodsActivity.class);
                    }
                });
            }
        } else {
            if (itemViewType == 4) {
                //商城
                RecyclerView mallrecycler = holder.getRecycler(R.id.recycler_view);
                mallrecycler.setLayoutManager(new GridLayoutManager(context, 3));
                // Same guard as above: the grid spacing decoration is added only once per nested
                // RecyclerView.
                if (mallrecycler.getItemDecorationCount() <= 0) {
                    mallrecycler.addItemDecoration(new GridSpaceDecoration(0, 0, 0, 20));
                }

                holder.getTextView(R.id.type).setText("商城");
                holder.getTextView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mlistener != null) {
                            mlistener.onMall();
                        }

                    }
                });
                // The mall child adapter shows this section's goods. Tapping one looks the goods
                // up again by index and routes to /shop/goods/detail, passing its id as goodsId.
                HomeMallAdapter homeMallAdapter = new HomeMallAdapter(getContext(), list.get(position).getMall());
                mallrecycler.setAdapter(homeMallAdapter);
                homeMallAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int pst) {
                        Goods goods = list.get(position).getMall().get(pst);
                        ARouter.getInstance().build("/shop/goods/detail")
                                .withString("goodsId", goods.getId())
                                .navigation(getContext());
                    }
                });
            } else if (itemViewType == 5) {
                //教学
                RecyclerView eduRecycler = holder.getRecycler(R.id.recycler_view);
                // The teaching grid gets three columns and, unlike the mall and rewards grids, no
                // spacing decoration.
                eduRecycler.setLayoutManager(new GridLayoutManager(context, 3));
                int size = eduRecycler.getItemDecorationCount();

                holder.getTextView(R.id.type).setText("教学");
                holder.getTextView(R.id.all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mlistener != null) {
                            mlistener.onEdu();
                        }
                    }
                });
                HomeEduAdapter homeEduAdapter = new HomeEduAdapter(getContext(), list.get(position).getTeaching());
                eduRecycler.setAdapter(homeEduAdapter);
                homeEduAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int pst) {
                        // The course detail route takes a serialized Edu, so one is built from the
                        // tapped Teaching's id, title and cover and passed as course.
                        Edu eduModel = new Edu();
                        List<Teaching> teachingList = list.get(position).getTeaching();
                        eduModel.setId(teachingList.get(pst).getTeachingId());
                        eduModel.setTitle(teachingList.get(pst).getTitle());
                        eduModel.setCover(teachingList.get(pst).getCover());
                        ARouter.getInstance().build("/edu/course/detail").withSerializable("course", eduModel).navigation(getContext());
                    }
                });
            } else {
                //赏金任务
                if (itemViewType == 7) {
                    RecyclerView rewardsRecycler = holder.getRecycler(R.id.recycler_view);
                    rewardsRecycler.setLayoutManager(new GridLayoutManager(context, 3));
                    if (rewardsRecycler.getItemDecorationCount() <= 0) {
                        rewardsRecycler.addItemDecoration(new GridSpaceDecoration(0, 0, 0, 20));
                    }

                    holder.getTextView(R.id.type).setText("赏金任务");
                    holder.getTextView(R.id.all).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mlistener != null) {
                                mlistener.onRewards();
                            }

                        }
                    });
                    HomeRewardsAdapter homeRewardsAdapter = new HomeRewardsAdapter(context, list.get(position).getRewards());
                    rewardsRecycler.setAdapter(homeRewardsAdapter);
                    // Bounty buttons inside each task report straight to the fragment, while taps
                    // on a whole item are handled below.
                    homeRewardsAdapter.setOnBountyButtonListener(fragment);

                    homeRewardsAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int pst) {
                            RewardsEntity rewardsEntity = list.get(position).getRewards().get(pst);
                            // A task whose isover is the string "1" opens BountyAllVideoActivity
                            // with 1 and the task id. Any other value, including null, passes
                            // BountyHomeActivity to launcher instead.
                            if ("1".equals(rewardsEntity.getIsover())){
                                BountyAllVideoActivity.go(getContext() , 1 ,rewardsEntity.getId());
                            }else{
                                launcher(BountyHomeActivity.class);
                            }
                        }
                    });
                }
            }
        }
    }


    /**
     * Passes on a news or article tap with the section position, the index inside the section and
     * the Info. The tap is dropped when no listener is set.
     */
    public void goDrygoodsDetail(int position, int pst, Info Info) {
        if (mlistener != null) {
            mlistener.goDrygoodsDetail(position, pst, Info);
        }
    }

    /**
     * 回调
     */
    public interface RecommendAdapterListenter {

        /**
         * 去商城
         */
        void onMall();

        /**
         * 去教学
         */
        void onEdu();

        /**
         * 干货
         */
        void onDymGoods();

        /**
         * 健身
         */
        void onGym();

        /**
         * 赛事
         */
        void onMatch();

        /**
         * 去悬赏任务
         */
        void onRewards();

        /**
         * Receives the section's adapter position, the tapped index within that section's list and
         * the tapped Info.
         */
        void goDrygoodsDetail(int position, int pst, Info Info);
    }

    /**
     * This is null until setRecommendAdapterListenter is called. The "all" taps of the mall,
     * teaching and rewards sections and goDrygoodsDetail check it, so those taps do nothing when
     * no listener is set.
     */
    private RecommendAdapterListenter mlistener;

    private void initBanner(com.youth.banner.Banner banner) {
        // For a null or empty banner list nothing is configured or started, so the banner view
        // stays as it was.
        if (getBannerList() != null && getBannerList().size() > 0) {
            //设置banner样式,不显示圆圈指示器和标题
            banner.setBannerStyle(0);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(getBannerList());
            //设置banner动画效果
            banner.setBannerAnimation(AlphaAndScalePageTransformer.class);
            //设置自动轮播，默认为true
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(5000);
            // Pages advance automatically every 5000 ms, and up to three pages on each side of the
            // current page stay loaded.
            banner.setOffscreenPageLimit(3);

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The clicked position indexes bannerList as it is at click time. The banner's
                    // url and title are opened in WebActivity, with false as the last argument.
                    Banner Entity = getBannerList().get(position);
                    WebActivity.go(context, Entity.getUrl(), Entity.getTitle(), false);
                }
            });
            //banner设置方法全部调用完毕时最后调用
            banner.setIndicatorGravity(6);
            banner.start();
        }
    }
}
