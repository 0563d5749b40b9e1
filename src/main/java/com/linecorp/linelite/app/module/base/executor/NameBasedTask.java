/*
 * Marker interface: SingleThreadExecutor matches tasks that carry it by their toString name when
 * purging.
 */
package com.linecorp.linelite.app.module.base.executor;

public interface NameBasedTask {
}
