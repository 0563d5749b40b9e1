package com.linecorp.andromeda.pool;

/**
 * Both callbacks default to no-ops, so subclasses override only the events they need.
 */
public class PoolListener {
    /**
     * Occurred when release target object
     * @param obj Target object
     */
    public void onReleased(Object obj) {}

    /**
     * Occurred when destroy target object
     * @param obj Target object
     */
    public void onDestroyed(Object obj) {}
}
