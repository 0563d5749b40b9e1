/*
 * A Job2 that captures an event's category, type and payload so that the hub's dispatch can be run
 * later by whatever executes the job.
 */
package com.linecorp.linelite.app.module.base.eventhub;

import com.linecorp.linelite.app.module.base.job.Job2;
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Type;

final class HubDispatchTask extends Job2 {
    private EventHub hub;
    private Category category;
    private Object payload;
    private Type type;

    HubDispatchTask(EventHub eventHub, Category category, Type type, Object payload) {
        super();
        this.hub = eventHub;
        this.category = category;
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Calls back into the same hub object with exactly the captured values.
        this.hub.dispatch(this.category, this.type, this.payload);
    }
}
