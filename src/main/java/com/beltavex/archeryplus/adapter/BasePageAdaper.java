/*
 * Base ViewPager adapter in which each page is a view inflated from the subclass's getLayoutId and
 * filled by its setData. instantiateItem inflates the view, adds it to the pager and returns the
 * view itself as the page key, which is why isViewFromObject compares by identity and destroyItem
 * casts the key back to a View to remove it.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class BasePageAdaper<T> extends PagerAdapter {

	public Context context;
	public List<T> list;
	/**
	 * Stored for subclasses; nothing in this class invokes it.
	 */
	public OnItemClickListener onItemClickListener;

	public BasePageAdaper(Context context, List<T> list) {
		this.context = context;
		this.list = list;
	}

	public Context getContext() {
		return this.context;
	}

	/**
	 * Starts the activity from the stored context with a bare intent carrying no extras.
	 */
	public void launch(Class<?> actClass) {
		Intent intent = new Intent(context, actClass);
		context.startActivity(intent);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, giving zero pages.
		return list == null ? 0 : list.size();
	}

	@Override
	public boolean isViewFromObject(View argo, Object arg1) {
		return argo == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup paramView, int position) {
		// A new view is inflated on every instantiation; pages removed in destroyItem are not
		// reused.
		View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
		paramView.addView(view);
		setData(view, position);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup paramView, int position, Object paramObject) {
		paramView.removeView((View) paramObject);
	}

	/**
	 *
	 * @return layout id ::R.layout.xxx
	 */
	public abstract int getLayoutId();

	/**
	 *
	 * @param view view of layout
	 * @param position position
	 */
	public abstract void setData(View view, int position);

	public interface OnItemClickListener {
		void onItemClick(int position);

		void onItemLongClick(int position);
	}
}
