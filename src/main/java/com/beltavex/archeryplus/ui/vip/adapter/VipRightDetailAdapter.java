/*
 * Supplies ViewPager pages, one per VipRightDetail, each showing an image, a title, a right text,
 * an optional extra text and an introduction. Pages are inflated in instantiateItem, added to the
 * container and returned as their own key. isViewFromObject matches that key by identity, and
 * destroyItem removes it.
 */
package com.beltavex.archeryplus.ui.vip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.vip.VipRightDetail;

import java.util.List;

public class VipRightDetailAdapter extends PagerAdapter {
    private Context context;
    private List<VipRightDetail> detailList;

    public VipRightDetailAdapter(Context context, List<VipRightDetail> detailList) {
        this.context = context;
        this.detailList = detailList;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager shows nothing instead of failing on size().
        return detailList == null ? 0 : detailList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the view is attached to the container by addView below.
        View view = LayoutInflater.from(context).inflate(R.layout.pager_vip_right,null);
        VipRightDetail vipRightDetail = detailList.get(position);
        ImageView img = view.findViewById(R.id.img);
        img.setImageResource(vipRightDetail.getImg());
        TextView title = view.findViewById(R.id.title);
        title.setText(vipRightDetail.getTitle());
        TextView right = view.findViewById(R.id.right);
        right.setText(vipRightDetail.getRight());
        TextView extra = view.findViewById(R.id.extra);
        // An empty or null extra makes the view INVISIBLE rather than GONE, so it still takes its
        // space in the layout.
        if(TextUtils.isEmpty(vipRightDetail.getExtra())){
            extra.setVisibility(View.INVISIBLE);
        }else{
            extra.setText(vipRightDetail.getExtra());
            extra.setVisibility(View.VISIBLE);
        }
        TextView subTitle = view.findViewById(R.id.sub_title);
        TextView introduce = view.findViewById(R.id.introduce);
        introduce.setText(vipRightDetail.getIntroduce());
        // The page must be added here for the pager to show it; destroyItem later removes this
        // same view object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
