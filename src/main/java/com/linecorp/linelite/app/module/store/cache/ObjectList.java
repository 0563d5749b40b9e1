/*
 * Declares an ordered collection of objects offering index access, membership tests, size checks
 * and a Vector view of its contents.
 */
package com.linecorp.linelite.app.module.store.cache;

import java.util.Vector;

public abstract interface ObjectList
{
  public abstract void clear();

  public abstract boolean contains(Object item);

  public abstract void add(Object item);

  public abstract Object get(int index);

  public abstract Vector getList();

  public abstract boolean isEmpty();

  public abstract void remove(Object item);

  public abstract int size();

  /**
   * Takes only an item and no index, unlike get.
   */
  public abstract void set(Object item);
}
