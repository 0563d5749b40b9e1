package com.linecorp.andromeda.core;

import addon.greenrobot.eventbus.c;

import com.linecorp.andromeda.Andromeda;
import com.linecorp.andromeda.AndromedaStateInfo;

final class AndromedaStateBus extends c {
    private AndromedaCore core;
    AndromedaStateBus(AndromedaCore core) {
        super();
        this.core = core;
    }

    /**
     * A new subscriber immediately receives the current state. The termination code is included
     * only when the state is RELEASED.
     */
    @Override
    public final void a(Object subscriber) {
        super.a(subscriber);
        final Andromeda.State state = core.getState();
        b(new AndromedaStateInfo(state, state == Andromeda.State.RELEASED ? core.terminationCode : null, null));
    }
}
