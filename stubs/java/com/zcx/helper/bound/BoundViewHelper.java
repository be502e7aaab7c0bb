/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: sets the @BoundView fields of an object from a view tree.
 */
package com.zcx.helper.bound;

import android.view.View;

import java.lang.reflect.Field;

public class BoundViewHelper {

    /** Sets every @BoundView field of target's class and superclasses to root.findViewById(id). */
    public static void boundView(Object target, View root) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                BoundView bound = field.getAnnotation(BoundView.class);
                if (bound == null) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(target, root.findViewById(bound.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
