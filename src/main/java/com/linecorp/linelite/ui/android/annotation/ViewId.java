/*
 * Field annotation kept at runtime for reflection, carrying one required int id with no default.
 */
package com.linecorp.linelite.ui.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD })
public @interface ViewId {
	public int id();
}
