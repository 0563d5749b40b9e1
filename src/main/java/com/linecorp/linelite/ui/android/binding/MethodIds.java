/*
 * Method annotation kept at runtime, listing int ids; when ids is omitted it holds just -1.
 */
package com.linecorp.linelite.ui.android.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodIds {
    int[] ids() default {-1};
}
