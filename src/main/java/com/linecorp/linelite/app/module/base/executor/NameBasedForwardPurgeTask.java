package com.linecorp.linelite.app.module.base.executor;

/**
 * On execute, replaces a queued same-named task and goes to the back of the queue, as
 * NameBaseForwardPurgeRunnable does.
 */
public abstract class NameBasedForwardPurgeTask extends NameBaseForwardPurgeRunnable {
    public NameBasedForwardPurgeTask(String name) {
        super(name);
    }
}
