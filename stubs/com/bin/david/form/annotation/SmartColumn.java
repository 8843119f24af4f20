// Stands in for SmartTable's annotation (com.bin.david.form, not served here): a field shown as a
// table column (id orders the columns; autoCount adds a total row). The app only declares it.
package com.bin.david.form.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SmartColumn {
    int id() default 0;

    String name() default "";

    boolean autoCount() default false;
}
