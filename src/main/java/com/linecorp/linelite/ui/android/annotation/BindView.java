package com.linecorp.linelite.ui.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that ViewInjector fills with the view of the given id once the screen's layout is
 * set. Kept at runtime so the id can be read reflectively; the id may be given as id or as the
 * single value.
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD })
public @interface BindView {
	// Resource id of the view this field refers to.
	public int id() default 0;

	// The same id, written without a name.
	public int value() default 0;
}
