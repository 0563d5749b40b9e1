/*
 * Method annotation kept at runtime so reflection can read its ids; when none are given, ids is
 * the single value -1.
 */
package com.linecorp.linelite.ui.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = { ElementType.METHOD })
public @interface MethodIds {
	public int[] ids() default { -1 };
}
