package com.linecorp.andromeda.pool;

/**
 * ObjectPool calls create() only below maxSize and drops objects for which isReusable() is true.
 */
public interface PoolAllocator {

    /**
     * Create a new object for the pool.
     * @return Created object
     */
    Object create();

    /**
     * Check whether a pooled object has to be discarded.
     * @param obj Target object
     * @return true if the object is removed from the pool
     */
    boolean isReusable(Object obj);
}
