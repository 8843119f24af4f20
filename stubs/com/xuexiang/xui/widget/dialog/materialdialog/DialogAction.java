// Part of the XUI MaterialDialog replacement (com.xuexiang.xui, not served here).
package com.xuexiang.xui.widget.dialog.materialdialog;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
