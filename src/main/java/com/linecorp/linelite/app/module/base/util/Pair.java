package com.linecorp.linelite.app.module.base.util;

/**
 * Mutable holder of two untyped values. Both fields are null after the no-argument constructor.
 */
public final class Pair
{

             public Object first;
             
             public Object second;

             public Pair()
             {
             }

             public Pair(Object obj, Object obj1)
             {
                 first = obj;
                 second = obj1;
             }
}
