// Stands in for LitePal's annotation.Column: column options of a model field (a default for null values, uniqueness).
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    /** Stored instead of null. */
    String defaultValue() default "";

    boolean unique() default false;
}
