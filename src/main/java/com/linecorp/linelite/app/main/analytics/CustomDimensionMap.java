/*
 * Wraps a SparseArray of custom-dimension strings keyed by dimension number. put returns this so
 * calls can be chained, and size with keyAt lets a caller walk the entries in ascending key order.
 */
package com.linecorp.linelite.app.main.analytics;

import android.util.SparseArray;

public final class CustomDimensionMap
{
    private SparseArray dimensions;

    public CustomDimensionMap()
    {
        this.dimensions = new SparseArray();
    }

    public final int size()
    {
        return this.dimensions.size();
    }

    public final String getValue(int key)
    {
        // Returns null when no value was put for the key.
        return (String) this.dimensions.get(key, null);
    }

    public final CustomDimensionMap put(int key, String value)
    {
        this.dimensions.put(key, value);
        return this;
    }

    public final int keyAt(int index)
    {
        return this.dimensions.keyAt(index);
    }
}
