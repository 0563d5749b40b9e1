/*
 * Collects string values keyed by int in a SparseArray; put returns the same instance so calls
 * chain, and size with keyAt walks the stored keys.
 */
package com.linecorp.linelite.app.main.analytics;

import android.util.SparseArray;

public final class CustomDimensions
{
    private SparseArray values;
    
    public CustomDimensions()
    {
        values = new SparseArray();
    }
    
    public final int size()
    {
        return values.size();
    }
    
    public final String get(int key)
    {
        // Yields null for a key that was never put.
        return (String) values.get(key, null);
    }
    
    public final CustomDimensions put(int key, String value)
    {
        values.put(key, value);
        return this;
    }
    
    public final int keyAt(int index)
    {
        return values.keyAt(index);
    }
}
