/*
 * Event bus that, right after registering a subscriber, posts the core's current state, adding the
 * termination code only when that state is RELEASED, so a new subscriber sees the state without
 * waiting for a change.
 */
package com.linecorp.andromeda.core;

import org.greenrobot.eventbus.EventBus;

import com.linecorp.andromeda.Andromeda;

final class AndromedaStateBus extends EventBus {
    private AndromedaCore core;
    AndromedaStateBus(AndromedaCore core) {
        super();
        this.core = core;
    }

    @Override
    public final void register(Object subscriber) {
        super.register(subscriber);
        final Andromeda.State state = core.getState();
        post(new Andromeda.CallSessionInfo(state, state == Andromeda.State.RELEASED ? core.terminationCode : null, null));
    }
}
