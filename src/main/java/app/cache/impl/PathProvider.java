/*
 * Supplies the base directory that FileCache prepends to its subdirectory name.
 */
package app.cache.impl;

public interface PathProvider {
    String getDir();
}
