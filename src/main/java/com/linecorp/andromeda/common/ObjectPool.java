/*
 * Lends objects made by a factory, keeping them in idle and inUse lists. inUse is capped at
 * maxPoolSize and idle at maxIdleSize. An optional PoolListener hears of releases and destruction.
 * acquire first destroys every object, idle or in use, for which factory.validate returns true. It
 * then reuses the oldest idle object or creates one, returning null when the pool is full. release
 * returns an object to idle or drops it when idle is full. All public operations synchronize on
 * the pool.
 */
package com.linecorp.andromeda.common;

import java.util.ArrayList;

public final class ObjectPool<T> {
    private final ArrayList<T> idle;
    private final ArrayList<T> inUse;

    private int maxPoolSize;
    private int maxIdleSize;

    private final PoolObjectFactory<T> factory;
    private       PoolListener<T>      listener;

    public ObjectPool(final PoolObjectFactory<T> aFactory) {
        // Defaults allow 10 objects in use and keep up to 3 idle.
        this(aFactory, 10, 3);
    }

    public ObjectPool(final PoolObjectFactory<T> aFactory, final int aInitPoolSize, final int aMaxIdleSize) {
        this.factory = aFactory;
        this.inUse = new ArrayList(aInitPoolSize);
        this.idle = new ArrayList(aMaxIdleSize);
        this.maxPoolSize = aInitPoolSize;
        this.maxIdleSize = aMaxIdleSize;
    }

    public final void setListener(final PoolListener<T> aListener) {
        this.listener = aListener;
    }

    public final synchronized T acquire() {
        T object;

        // Marked objects are collected first so neither list changes while it is iterated.
        ArrayList<T> willDestroy = new ArrayList(); // objects marked for removal by the factory

        // check all idle objects
        for (T obj : this.idle) {
            // A true result from validate marks the object for destruction.
            if (this.factory.validate(obj)) {
                willDestroy.add(obj);
            }
        }

        // check all operating objects
        for (T obj : this.inUse) {
            if (this.factory.validate(obj)) {
                willDestroy.add(obj);
            }
        }

        // destroy all marked objects
        for (T obj : willDestroy) {
            this.destroy(obj);
        }

        if (this.idle.size() > 0) {
            object = this.idle.remove(0);

        } else {
            // Example: with maxPoolSize 10, ten objects in use and none idle, acquire returns
            // null.
            if (this.inUse.size() < this.maxPoolSize) {
                object = this.factory.create();
            } else {
                object = null;
            }
        }

        if (object != null) {
            inUse.add(object);
        }

        return object;
    }

    public final synchronized void release(T aObject) {
        // remove from inUse list
        boolean removed = this.inUse.remove(aObject);
        // Unknown or already released objects are ignored, so a double release adds no duplicate
        // to idle.
        if (removed == false) {
            return;
        }

        // Example: with maxIdleSize 3 and three idle, a further release reports released and
        // destroyed and keeps no reference.
        if (this.idle.size() < this.maxIdleSize) {
            this.idle.add(aObject);
            if (listener != null) {
                listener.onObjectReleased(aObject);
            }
        } else {
            if (listener != null) {
                listener.onObjectReleased(aObject);
                listener.onObjectDestroyed(aObject);
            }
        }
    }

    /**
     * An in-use object is reported released, then destroyed; an idle one is reported destroyed
     * only; an object in neither list gets no callback.
     */
    private synchronized void destroy(T aObject) {
        boolean removed;

        // remove from inUse list
        removed = this.inUse.remove(aObject);
        if (removed) {
            if (listener != null) {
                listener.onObjectReleased(aObject);
            }

        } else {
            // remove from idle list
            removed = this.idle.remove(aObject);
        }

        if (removed) {
            if (listener != null) {
                listener.onObjectDestroyed(aObject);
            }
        }
    }

    /**
     * Follows destroy's callback order: idle objects are reported destroyed, in-use objects
     * released and then destroyed.
     */
    public final synchronized void clear() {
        for (T obj : this.idle) {
            if (listener != null) {
                listener.onObjectDestroyed(obj);
            }
        }
        this.idle.clear();

        for (T obj : this.inUse) {
            if (listener != null) {
                listener.onObjectReleased(obj);
            }
            if (listener != null) {
                listener.onObjectDestroyed(obj);
            }
        }
        this.inUse.clear();
    }
}
