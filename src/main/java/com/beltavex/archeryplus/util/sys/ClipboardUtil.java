/*
 * Static helpers that copy text to the system clipboard and measure the text on it, through the
 * android.text ClipboardManager.
 */
package com.beltavex.archeryplus.util.sys;

import android.content.Context;
import android.text.ClipboardManager;

public class ClipboardUtil {

    public static final void clipboardCopyText(final Context context,final CharSequence text){
        final ClipboardManager clipboardManager=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipboardManager!=null){
            clipboardManager.setText(text);
        }
    }


    /**
     * Returns 0 when the clipboard service is unavailable or holds no text; otherwise it returns
     * the character count of the current text.
     */
    public static final int clipboardTextLength(final Context context){
        final ClipboardManager clipboardManager=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        final CharSequence text=clipboardManager!=null?clipboardManager.getText():null;
        return text!=null?text.length():0;
    }

}
