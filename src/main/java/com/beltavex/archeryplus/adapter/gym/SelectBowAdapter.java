/*
 * Pages through a list of GymBow entries, each page inflated from pager_gym_bow and showing the
 * bow's image resource, its name and its English name. The ViewPager calls instantiateItem to
 * build and attach a page and uses the returned view as the page key. It later calls destroyItem
 * with that key to detach the page.
 */
package com.beltavex.archeryplus.adapter.gym;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.gym.GymBow;

import java.util.List;

public class SelectBowAdapter extends PagerAdapter {
    private Context context;
    private List<GymBow> detailList;

    public SelectBowAdapter(Context context, List<GymBow> detailList) {
        this.context = context;
        this.detailList = detailList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return detailList == null ? 0 : detailList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so an identity comparison
        // is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.pager_gym_bow, null);
        GymBow gymBow = detailList.get(position);
        ((ImageView) view.findViewById(R.id.img)).setImageResource(gymBow.getImg());
        ((TextView) view.findViewById(R.id.bow)).setText(gymBow.getBow());
        ((TextView) view.findViewById(R.id.english_name)).setText(gymBow.getEnglish());

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
