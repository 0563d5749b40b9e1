package com.linecorp.linelite.app.module.base.executor;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;

/**
 * A task that carries a name (getName, toString) for logs and lookups. Unlike NameBasedTask, a
 * same-named task already queued is neither dropped nor replaced.
 */
public abstract class NamedTask extends NamedRunnable {
    public NamedTask(String name) {
        super(name);
    }
}
