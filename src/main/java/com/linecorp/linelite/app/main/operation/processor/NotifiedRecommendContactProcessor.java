/*
 * Handles a contact recommendation by refreshing the recommended contact through ContactRefresher,
 * then stamping the recommendation-received time in PreferenceStore. If the refresh throws
 * ErrorInfo, the error is logged and a refresh is requested for the same mid instead. In that case
 * the received time is not stamped, because the throw skips the second call.
 */
package com.linecorp.linelite.app.main.operation.processor;

import app.chat.contact.ContactRefresher;
import com.linecorp.linelite.app.main.operation.OperationCallback;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.PreferenceStore;

import app.rpc.result.Operation;
import app.rpc.result.ErrorInfo;

import org.apache.thrift.TException;

public final class NotifiedRecommendContactProcessor implements OperationCallback {

    @Override
    public final void onOperation(Operation op) throws TException {
        String recommendedContactMid = op.getParam1();
        try
        {
            // lets the catch below compile
            if (false) {
                throw (ErrorInfo) null;
            }
            ContactRefresher.getInstance().refreshContact(recommendedContactMid);
            PreferenceStore.getInstance().setRecommendContactReceivedTime();
        }
        catch (ErrorInfo e)
        {
            LOG.error(e, "NotifiedRecommendContactOperationProcessor.onOperationReceive");
            ContactRefresher.getInstance().requestRefresh(recommendedContactMid);
        }
    }
}
