/*
 * Reacts to a server force-sync notice. When the category in param1 equals the address book flag,
 * it drops every locally cached synced contact and then refreshes contacts, ignoring the result.
 * Any other category does nothing.
 */
package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.contact.ContactManager2;
import com.linecorp.linelite.app.main.contact.SyncedContactCache;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.NoOpCallback;

import app.chat.api.AppUtilKt;

import jp.quatenex.talk.protocol.thriftv1.Flag2;
import app.rpc.result.Operation;

/**
 * 전화번호부 싱크
 */
public final class NotifiedForceSyncHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation message) {

        // A missing or unparsable param1 falls back to -1 instead of throwing.
        int FORCE_SYNC = AppUtilKt.parseIntOrDefault(message.getParam1(), -1,
                "NOTIFIED_FORCE_SYNC");
        int ADDRESSBOOK = Flag2.ADDRESS_BOOK.getValue();

        // The cache is cleared before the refresh, so the refresh starts from an empty
        // synced-contact cache.
        if (FORCE_SYNC == ADDRESSBOOK) {
            LOG.info("NOTIFIED_FORCE_SYNC.SyncCategory.ADDRESS_BOOK ForceSync() - remove all synced local contacts");

            // 저장해 둔 전화번호 삭제
            SyncedContactCache.getInstance().clear();

            // 전화번호부 업데이트
            ContactManager2.getInstance().refreshContacts(NoOpCallback.NO_OP);
        }
    }
}
