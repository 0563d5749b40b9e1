/*
 * Declares a list of untyped items with adding, offering, removal, indexed reads, size checks and
 * conversion to a Vector.
 */
package app.cache.api;

import java.util.Vector;

public interface ItemList {
    void addItem(Object item);

    void clear();

    boolean contains(Object item);

    Object get(int index);

    boolean isEmpty();

    void offerItem(Object item);

    void removeItem(Object item);

    int size();

    Vector<Object> toVector();
}
