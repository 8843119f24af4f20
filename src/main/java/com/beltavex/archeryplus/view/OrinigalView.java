/*
 * A single success callback delivering an InfoEntity, the same type NewsView uses, on top of
 * OrinigalLoadView.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.news.InfoEntity;

public interface OrinigalView extends OrinigalLoadView {
    void getOrignalSuccess(InfoEntity orinigal);
}
