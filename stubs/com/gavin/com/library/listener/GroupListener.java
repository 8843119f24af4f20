// Part of the StickyDecoration replacement (com.gavin.com.library, not served here): names the group
// of each adapter position; rows with the same name form one group under one header.
package com.gavin.com.library.listener;

public interface GroupListener {
    String getGroupName(int position);
}
