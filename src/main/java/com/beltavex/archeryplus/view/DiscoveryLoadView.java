/*
 * Discovery search callbacks: the result entity on success, an int code on failure.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.topic.DiscoverEntity;

public interface DiscoveryLoadView extends ErrorPageView {
    void searchSuccess(DiscoverEntity discoverEntity);

    void searchError(int code);
}
