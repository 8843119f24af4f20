package com.beltavex.archeryplus.view;

/**
 * Resource download result; the error carries the HTTP code.
 */
public interface DownloadLoadView extends BaseLoadView {
    void downloadSuccess();

    /**
     * Only the code is passed, so the screen chooses its own text.
     */
    void downloadError(int code);
}
