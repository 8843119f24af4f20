/*
 * Connects a SearchGymActivity to its layout. The constructor finds the root, content, tips, list,
 * refresh layout and search box by id, along with the search, clear and back views, and stores
 * them in the activity's fields. Search, clear and back each get a debounced click listener that
 * passes the clicked view to the activity's single onClick, which tells them apart by id. unbind
 * nulls every field and removes the three listeners, and a second call throws.
 */
package com.beltavex.archeryplus.discover.gym;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class SearchGymActivity_ViewBinding implements Unbinder {
    private SearchGymActivity target;
    /**
     * These fields hold the three clickable views so unbind can remove their listeners; for back,
     * this is the only stored reference.
     */
    private View view7f09014c;
    private View view7f09025c;
    private View view7f09088f;

    public SearchGymActivity_ViewBinding(SearchGymActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchGymActivity_ViewBinding(final SearchGymActivity target, View source) {
        this.target = target;
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
        // The view is found once as a plain View so that one instance serves as both the
        // activity's typed field and the click target. The description string names both uses in
        // the error raised if the id is missing.
        View view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
        this.view7f09088f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, and onClick switches on its id.
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
        target.clear = Utils.castView(view2, R.id.clear, "field 'clear'", ImageView.class);
        this.view7f09025c = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // Back is only a click target, so it is never cast or stored on the activity.
        View view3 = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        this.view7f09014c = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchGymActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.root = null;
        target.content = null;
        target.tips = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.search = null;
        target.clear = null;
        target.etSearch = null;
        // Each listener is removed before its reference is dropped, because the view cannot be
        // reached once the reference is gone.
        this.view7f09088f.setOnClickListener(null);
        this.view7f09088f = null;
        this.view7f09025c.setOnClickListener(null);
        this.view7f09025c = null;
        this.view7f09014c.setOnClickListener(null);
        this.view7f09014c = null;
    }
}
