/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: marks a field to be set to the view of that id.
 */
package com.zcx.helper.bound;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BoundView {
    int value();
}
