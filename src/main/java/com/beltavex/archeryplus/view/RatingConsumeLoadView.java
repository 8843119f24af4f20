/*
 * Delivers the consumed rating item ids as a list of Long values.
 */
package com.beltavex.archeryplus.view;

import java.util.List;

public interface RatingConsumeLoadView extends BaseErrorPageView {
    void getRatingConsumeSuccess(List<Long> raditemids);
}
