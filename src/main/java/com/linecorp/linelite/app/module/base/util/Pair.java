/*
 * Mutable holder for two untyped values in public fields; callers cast first and second back to
 * whatever types they stored.
 */
package com.linecorp.linelite.app.module.base.util;

public final class Pair
{

             public Object first;
             
             public Object second;

             public Pair()
             {
             }

             public Pair(Object first, Object second)
             {
                 this.first = first;
                 this.second = second;
             }
}
