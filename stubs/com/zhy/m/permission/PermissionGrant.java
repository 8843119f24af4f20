// Stands in for MPermissions' annotation (com.zhy.m.permission, not served here): marks the method
// called when the permissions of that request code are granted. The generated
// <Class>$$PermissionProxy classes in the tree make the calls; nothing reads it at run time.
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface PermissionGrant {
    int value();
}
