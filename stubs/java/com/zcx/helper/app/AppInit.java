/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: the settings that CustomApp declares on itself.
 */
package com.zcx.helper.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read by AppApplication: width is the design width the layouts are drawn in (ScaleScreenHelper
 * scales them to the screen), log turns on logging of requests, crash logs an uncaught crash.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AppInit {
    String name() default "";

    int width() default 750;

    float scale() default 1;

    boolean crash() default false;

    boolean log() default false;
}
