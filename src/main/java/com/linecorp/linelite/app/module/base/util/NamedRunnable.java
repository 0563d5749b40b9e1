/*
 * Runnable carrying a fixed name, returned by both getName and toString, so name-based lookups can
 * use either method.
 */
package com.linecorp.linelite.app.module.base.util;

public abstract class NamedRunnable implements Runnable {
   private String name = "";

   public NamedRunnable(String name) {
      this.name = name;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public String toString() {
      return this.name;
   }
}
