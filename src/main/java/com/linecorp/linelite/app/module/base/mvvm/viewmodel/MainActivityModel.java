/*
 * View model that refreshes the badge through a BadgeRefreshJob and ties a single operation
 * listener to the OperationHub for BADGE_CHANGED. Each added view-model listener registers that
 * handler again. The handler is removed only once the last listener is gone.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.main.operation.OperationCallback;
import com.linecorp.linelite.app.main.operation.OperationHub;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelListener;

import jp.quatenex.talk.protocol.thriftv1.OperationType;

public class MainActivityModel extends BaseViewModel {
    public boolean initialized = false;
    public boolean started = false;

    /**
     * The same instance goes to addHandler and removeHandler, so removal targets exactly the
     * handler that was added.
     */
    private OperationCallback operationListener = new MainOperationListener(this);

    public final void loadBadge() {
        submitJob(new BadgeRefreshJob(this, this));
    }

    @Override
    public final void addListener(ViewModelListener listener) {
        super.addListener(listener);
        OperationHub opHub = OperationHub.getInstance();
        opHub.addHandler(OperationType.BADGE_CHANGED, this.operationListener);
    }

    @Override
    public final void removeListener(ViewModelListener listener) {
        super.removeListener(listener);
        // The hub subscription is dropped only when no listeners remain; removing one of several
        // listeners keeps it in place.
        if (super.hasNoListeners()) {
            OperationHub opHub = OperationHub.getInstance();
            opHub.removeHandler(OperationType.BADGE_CHANGED, this.operationListener);
        }
    }
}
