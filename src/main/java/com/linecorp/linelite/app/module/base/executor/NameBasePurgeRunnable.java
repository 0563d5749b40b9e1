/*
 * A named task that is dropped when a task of the same name is running or, through execute,
 * already queued.
 */
package com.linecorp.linelite.app.module.base.executor;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;

public abstract class NameBasePurgeRunnable extends NamedRunnable implements NameBasedTask {
    public NameBasePurgeRunnable(String name) {
        super(name);
    }
}
