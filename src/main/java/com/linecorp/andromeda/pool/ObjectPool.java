/*
 * Bounded pool of objects made by a PoolAllocator, tracked in an in-use list and an idle list.
 * acquire() first destroys every object the allocator flags, then reuses the oldest idle one or
 * creates one while fewer than maxSize are in use. release(), destroy() and clear() report
 * onReleased and onDestroyed to the optional PoolListener, with all list changes under the pool's
 * monitor.
 */
package com.linecorp.andromeda.pool;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class ObjectPool {

    private final PoolAllocator factory;

    private int maxSize;
    private int maxIdle;

    private final ArrayList inUse;
    private final ArrayList idle;

    private PoolListener listener;

    public ObjectPool(@NonNull final PoolAllocator factory) {
        // Defaults: at most 10 in use and 3 kept idle.
        this(factory, 10, 3);
    }

    public ObjectPool(@NonNull final PoolAllocator factory, final int maxSize, final int maxIdle) {
        this.factory = factory;
        inUse = new ArrayList(maxSize);
        idle = new ArrayList(maxIdle);
        this.maxSize = maxSize;
        this.maxIdle = maxIdle;
    }

    public final void setListener(final PoolListener listener) {
        this.listener = listener;
    }

    public final synchronized Object acquire() {
        ArrayList rejected = new ArrayList();
        Object allocated;
        Iterator iter;
        for (iter = idle.iterator(); iter.hasNext();) {
            allocated = iter.next();
            // Objects for which isReusable returns true are collected from both lists and
            // destroyed before one is picked.
            if (factory.isReusable(allocated))
                rejected.add(allocated);
        }
        for (iter = inUse.iterator(); iter.hasNext();) {
            allocated = iter.next();
            if (factory.isReusable(allocated))
                rejected.add(allocated);
        }
        for (iter = rejected.iterator(); iter.hasNext();) {
            destroy(iter.next());
        }
        Object obj = null;
        if (idle.size() > 0) {
            obj = idle.remove(0);
        } else if (inUse.size() < maxSize) {
            obj = factory.create();
        }
        if (obj != null)
            inUse.add(obj);
        return obj;
    }

    public final synchronized void release(final Object obj) {
        // Objects not currently in use are ignored, so a double release does nothing.
        if (inUse.remove(obj) == false)
            return;
        // With maxIdle 3 and three idle already, a fourth release drops the object and reports it
        // destroyed.
        if (idle.size() >= maxIdle) {
            if (listener != null) {
                listener.onReleased(obj);
                listener.onDestroyed(obj);
            }
        } else {
            idle.add(obj);
            if (listener != null) {
                listener.onReleased(obj);
            }
        }
    }

    private synchronized void destroy(final Object obj) {
        // An in-use object gets onReleased then onDestroyed, an idle one only onDestroyed, an
        // unknown one nothing.
        boolean removed = inUse.remove(obj);
        if (removed) {
            if (listener != null) {
                listener.onReleased(obj);
            }
        } else {
            removed = idle.remove(obj);
        }
        if (removed) {
            if (listener != null) {
                listener.onDestroyed(obj);
            }
        }
    }

    public final synchronized void clear() {
        Object obj;
        for (final Iterator iter = idle.iterator(); iter.hasNext();) {
            obj = iter.next();
            if (listener != null) {
                listener.onDestroyed(obj);
            }
        }
        idle.clear();
        for (final Iterator iter = inUse.iterator(); iter.hasNext();) {
            obj = iter.next();
            if (listener != null) {
                listener.onReleased(obj);
            }
            if (listener != null) {
                listener.onDestroyed(obj);
            }
        }
        inUse.clear();
    }
}
