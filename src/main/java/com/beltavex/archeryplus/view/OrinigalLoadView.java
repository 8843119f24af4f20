/*
 * Callbacks for an Orignal content request: the InfoEntity result or an error code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.news.InfoEntity;

public interface OrinigalLoadView extends ErrorPageView {
    void getOrignalSuccess(InfoEntity infoEntity);
    void getOrignalError(int code);
}
