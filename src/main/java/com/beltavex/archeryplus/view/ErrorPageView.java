package com.beltavex.archeryplus.view;

/**
 * Error-page contract under the short name the view interfaces of this package extend: loading
 * dialog, tips, server and network error pages and page reset, as in BaseErrorPageView.
 */
public interface ErrorPageView extends BaseErrorPageView {
}
