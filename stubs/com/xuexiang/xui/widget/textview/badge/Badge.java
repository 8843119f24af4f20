// Stands in for XUI's badge type (com.xuexiang.xui, not served here): the app only keeps a list of
// them and never makes one.
package com.xuexiang.xui.widget.textview.badge;

public interface Badge {
}
