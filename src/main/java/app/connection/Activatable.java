/*
 * Declares the single isActive query that every connection-info interface here extends.
 */
package app.connection;

public interface Activatable {
    boolean isActive();
}
