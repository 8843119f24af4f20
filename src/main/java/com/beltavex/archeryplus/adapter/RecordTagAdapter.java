/*
 * Feeds TagBean names to a pickerview wheel. An index outside the list yields an empty string.
 * Reverse lookup returns the first position whose name equals the given String, or -1 if none
 * does.
 */
package com.beltavex.archeryplus.adapter;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.beltavex.archeryplus.entity.train.TagBean;

import java.util.List;

public class RecordTagAdapter implements WheelAdapter {

    private List<TagBean> items;
    private int length;

    public RecordTagAdapter(List<TagBean> items, int length) {
        this.items = items;
        this.length = length;
    }

    public RecordTagAdapter(List<TagBean> items){
        this(items,4);
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes give "" instead of throwing, so the wheel can ask past either end.
        if (index >= 0 && index < items.size()) {
            return items.get(index).getTagName();
        }
        return "";
    }

    @Override
    public int indexOf(Object o) {
        // The argument must be a String, or the cast throws; with duplicate names the earliest
        // index wins.
        String p = (String) o;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTagName().equals(p)){
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

}
