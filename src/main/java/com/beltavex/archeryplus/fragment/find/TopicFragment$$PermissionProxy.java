/*
 * Routes permission results for a TopicFragment by request code: code 102 calls grantSuccess when
 * granted and grantError when denied, and any other code is ignored. needShowRationale always
 * returns false, and rationale does nothing.
 */
package com.beltavex.archeryplus.fragment.find;

import com.zhy.m.permission.PermissionProxy;

public class TopicFragment$$PermissionProxy implements PermissionProxy<TopicFragment> {

  @Override public void grant(TopicFragment source, int requestCode) {
    switch(requestCode) {
      case 102:
        source.grantSuccess();
        break;
      default:
        break;
    }
  }

  @Override public void denied(TopicFragment source, int requestCode) {
    switch(requestCode) {
      case 102:
        source.grantError();
        break;
      default:
        break;
    }
  }

  @Override public void rationale(TopicFragment source, int requestCode) {
  }

  @Override public boolean needShowRationale(int requestCode) {
    return false;
  }
}
