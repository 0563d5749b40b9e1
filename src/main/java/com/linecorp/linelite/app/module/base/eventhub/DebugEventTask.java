/*
 * A named task that, when run, sends all its constructor arguments to the runtime event hub as one
 * event of category Debug and type debug_event.
 */
package com.linecorp.linelite.app.module.base.eventhub;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Type;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;

public final class DebugEventTask extends NamedRunnable {
    private Object[] args;

    public DebugEventTask(Object... args) {
        // The first argument must be a String and becomes the task name, so an empty array or a
        // non-String first element throws here.
        super((String) args[0]);
        this.args = args;
    }

    @Override
    public final void run() {
        AppRuntime.getEventHub().dispatch(Category.Debug, Type.debug_event, this.args);
    }
}
