package com.beltavex.archeryplus.view;

/**
 * End of a bounty mission; the error carries the response code.
 */
public interface EndMissionView extends BaseTipsView {
    void endMissionSuccess();

    /**
     * Code only, with no message, so the view supplies its own text.
     */
    void endMissionError(int code);
}
