/*
 * Exposes one yes-or-no check, isActive, telling callers whether something is active.
 */
package app.andromeda;

public interface ConnectionCheck {

    boolean isActive();
}
