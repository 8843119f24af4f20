/*
 * thumpup and unThumpup each get a success with no data and an error with a code; loading hooks
 * come from ThumLoadView.
 */
package com.beltavex.archeryplus.view;

public interface ThumView extends ThumLoadView {
    void thumpupSuccess();
    void thumpupError(int code);

    void unThumpupSuccess();
    void unThumpupError(int code);



}
