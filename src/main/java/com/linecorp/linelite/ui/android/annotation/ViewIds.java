/*
 * Field annotation kept at runtime, like ViewId, but carrying a required array of int ids instead
 * of one.
 */
package com.linecorp.linelite.ui.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD })
public @interface ViewIds {
	public int[] ids();
}
