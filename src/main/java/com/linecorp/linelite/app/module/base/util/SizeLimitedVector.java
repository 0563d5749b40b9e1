package com.linecorp.linelite.app.module.base.util;

import java.util.Vector;

/**
 * The limit is enforced only in addElement, which keeps the newest limitSize elements.
 */
public class SizeLimitedVector extends Vector {
    public final int limitSize;

    public SizeLimitedVector(int limitSize) {
        this.limitSize = limitSize;
    }

    @Override
    public synchronized void addElement(Object element) {
        super.addElement(element);
        // Drops the oldest elements; a non-positive limit means no limit.
        while (this.limitSize > 0 && size() > this.limitSize) {
            removeElementAt(0);
        }
    }
}
