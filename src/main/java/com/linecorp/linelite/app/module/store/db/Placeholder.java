/*
 * A static initializer constructs one instance, not stored, at class initialization.
 */
package com.linecorp.linelite.app.module.store.db;

public final class Placeholder
{
  private String value = "";

  static
  {
    new Placeholder();
  }
}
