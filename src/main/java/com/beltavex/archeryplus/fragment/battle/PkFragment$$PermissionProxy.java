/*
 * Routes permission results for PkFragment by request code: 100 goes to permissionSuccess or
 * permissionError, and 102 goes to permissionS or permissionE. Other codes are ignored, and
 * needShowRationale always returns false.
 */
package com.beltavex.archeryplus.fragment.battle;

import com.zhy.m.permission.PermissionProxy;

public class PkFragment$$PermissionProxy implements PermissionProxy<PkFragment>{


  @Override public boolean needShowRationale(int requestCode) {

    return false;
  }

  @Override public void grant(PkFragment source, int requestCode) {
    switch (requestCode) {
      case 100:
        source.permissionSuccess();
        break;
      case 102:
        source.permissionS();
        break;
    }
  }

  @Override public void denied(PkFragment source, int requestCode) {
    switch (requestCode) {
      case 100:
        source.permissionError();
        break;
      case 102:
        source.permissionE();
        break;
    }
  }

  @Override public void rationale(PkFragment source, int requestCode) {
    switch (requestCode) {
    }
  }
}
