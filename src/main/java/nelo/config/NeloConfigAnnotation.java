package nelo.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Crash-report settings placed on the Application class. NeloLogManager.getConfig reads it by
 * reflection and NeloConfiguration keeps it; no setting is declared, so it only marks the class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface NeloConfigAnnotation {
}
