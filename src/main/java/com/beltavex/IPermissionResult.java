package com.beltavex;

/**
 * Answer of a runtime permission request made through Permissions.
 */
public interface IPermissionResult {

    /**
     * Called once, when every requested permission is held.
     */
    void onPermissionGranted();

    /**
     * Called once, when any permission is refused or cannot be asked for.
     */
    void onPermissionDenied();
}
