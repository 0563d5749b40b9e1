/*
 * Reacts to a force-sync operation by parsing the sync category from param1. Only the address book
 * category triggers any work: the synced contact cache is emptied, and then ContactSynchronizer is
 * asked for a full resync with a no-op callback.
 */
package com.linecorp.linelite.app.main.operation.processor;

import addon.dynamicgrid.ParseUtil;

import app.chat.contact.ContactSynchronizer;
import com.linecorp.linelite.app.main.contact.SyncedContactCache;
import com.linecorp.linelite.app.main.operation.OperationCallback;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.VoidCallback;

import app.rpc.result.Operation;
import jp.quatenex.talk.protocol.thriftv1.SyncCategory;

public final class NotifiedForceSyncProcessor implements OperationCallback {

    @Override
    public final void onOperation(Operation op) 
    {
        // -1 is passed as the fallback value, so while it differs from the address book category
        // value, an unparsable param1 leaves the operation ignored.
        int category = ParseUtil.parseIntOrDefault(op.getParam1(), -1, 
                "NOTIFIED_FORCE_SYNC");
        
        // only an address book force sync is handled: drop local contacts and resync everything
        if (category == SyncCategory.ADDRESS_BOOK.getValue()) {
            LOG.info("NOTIFIED_FORCE_SYNC.SyncCategory.ADDRESS_BOOK ForceSync() - remove all synced local contacts");
            // Clearing comes before the resync request, so the full sync starts from an empty
            // local cache.
            SyncedContactCache.getInstance().clear();
            ContactSynchronizer.getInstance().requestSyncForceAll(VoidCallback.NO_OP);
        }
    }
}
