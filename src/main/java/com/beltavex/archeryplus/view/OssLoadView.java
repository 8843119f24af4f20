/*
 * Delivers the OssEntity result; any other outcome goes through BaseLoadView.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.OssEntity;

public interface OssLoadView extends BaseLoadView {
    void getOssSuccess(OssEntity ossEntity);
}
