package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for LitePal 2.0's Column annotation (org.litepal, not served): the constraints of a
 * model field's column. Read at run time when the stand-in creates the tables.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    /** NOT NULL when false. */
    boolean nullable() default true;

    /** UNIQUE when true. */
    boolean unique() default false;

    /** The column's DEFAULT value; empty means none. */
    String defaultValue() default "";
}
