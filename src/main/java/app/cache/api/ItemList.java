package app.cache.api;

import java.util.Vector;

/**
 * List-like collection of objects that can be copied out as a Vector.
 */
public interface ItemList {
    void addItem(Object obj);

    void clear();

    boolean contains(Object obj);

    Object get(int i);

    boolean isEmpty();

    void offerItem(Object obj);

    void removeItem(Object obj);

    int size();

    Vector<Object> toVector();
}
