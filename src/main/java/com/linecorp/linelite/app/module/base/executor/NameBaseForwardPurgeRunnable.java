/*
 * A named task whose execute removes an already queued task of the same name and then queues
 * itself at the tail.
 */
package com.linecorp.linelite.app.module.base.executor;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;

public abstract class NameBaseForwardPurgeRunnable extends NamedRunnable implements NameBasedTask {
    public NameBaseForwardPurgeRunnable(String name) {
        super(name);
    }
}
