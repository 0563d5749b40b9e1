/*
 * Declares no members; StorageModule implements it.
 */
package app.core;

public interface Module {
        }
