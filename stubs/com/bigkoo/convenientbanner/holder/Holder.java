// Stands in for ConvenientBanner 2.x's page holder type (com.bigkoo.convenientbanner, not served
// here): the app's holder makes a page view and fills it.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
