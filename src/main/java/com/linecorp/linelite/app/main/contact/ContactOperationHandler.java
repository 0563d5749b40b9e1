/*
 * Combines a static name search over contacts with an operation handler. The handler unpacks an
 * operation's three parameters and its creation time and passes them to
 * ChatService.inviteGroupMembers, reporting any failure through DevTracer instead of throwing it.
 */
package com.linecorp.linelite.app.main.contact;

import app.chat.contact.ExtendedContact;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.util.DevTracer;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import java.util.Collections;
import java.util.Set;
import java.util.Vector;

import app.rpc.result.Operation;

public final class ContactOperationHandler implements OperationHandler {
    public static Vector<ExtendedContact> filterContactsByName(Set<ExtendedContact> set, String query) {
        Vector<ExtendedContact> results = new Vector<>();
        for (ExtendedContact contact : set) {
            // A null display name is searched as an empty string, so it never causes a
            // NullPointerException.
            if (AppUtilKt.containsIgnoreCase(contact.getDisplayName() == null ? "" : contact.getDisplayName(), query)) {
                results.addElement(contact);
            }
        }
        // Results come back sorted by display name through ContactNameComparator, not in the set's
        // iteration order.
        Collections.sort(results, new ContactNameComparator());
        return results;
    }

    @Override
    public final void onOperation(Operation operation) {
        String opType = operation.getParam1();
        String groupId = operation.getParam2();
        // param3 holds several mids packed as records and is split into a vector.
        Vector<String> cancelMids = StringUtils.splitRecords(operation.getParam3());
        long revision = operation.getCreatedTime();
        try {
            ChatService.getInstance().inviteGroupMembers(opType, groupId, cancelMids, revision);
        } catch (Exception e) {
            DevTracer.traceFailedOperationProcessing(e, "NOTIFIED_CANCEL_INVITATION_GROUP");
        }
    }
}
