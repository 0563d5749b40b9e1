package com.linecorp.linelite.app.module.base.util;

/**
 * An untyped, mutable pair; callers cast first and second themselves.
 */
public final class Pair2 {
   public Object first;
   public Object second;

   public Pair2() {
   }

   public Pair2(Object first, Object second) {
      this.first = first;
      this.second = second;
   }
}
