/*
 * Handles a redirect operation by dumping it to the debug log and handing the whole operation to
 * SecondaryLoginManager.handleRedirect; no field is extracted here.
 */
package com.linecorp.linelite.app.main.operation.processor;

import com.linecorp.linelite.app.main.secondarylogin.SecondaryLoginManager;
import com.linecorp.linelite.app.main.operation.OperationCallback;
import com.linecorp.linelite.app.module.base.util.DebugUtil;

import app.rpc.result.Operation;

public final class NotifiedRedirectProcessor implements OperationCallback {

    @Override
    public final void onOperation(Operation op) 
    {
        DebugUtil.logDebugOperation(op, "NOTIFIED_REDIRECT");
        
        SecondaryLoginManager.getInstance().handleRedirect(op);
    }
}
