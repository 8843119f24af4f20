// Stands in for MPermissions' proxy type (com.zhy.m.permission, not served here): implemented by the
// generated <Class>$$PermissionProxy classes already in the tree.
package com.zhy.m.permission;

public interface PermissionProxy<T> {

    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
