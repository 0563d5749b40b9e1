/*
 * Tags a method with an int array, kept at run time; when left out, the array defaults to the
 * single value -1.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodViewIds {
    int[] value() default {-1};
}
