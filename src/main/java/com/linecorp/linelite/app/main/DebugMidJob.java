/*
 * Background job queued on every resume. It logs the result of AccountHelper.getAuthInfo at debug
 * level under a TEST tag, and any exception is logged instead of leaving run.
 */
package com.linecorp.linelite.app.main;

import com.linecorp.linelite.app.main.account.AccountHelper;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;

final class DebugMidJob extends NamedRunnable {
    DebugMidJob(String name) {
        super(name);
    }

    @Override
    public final void run() {
        try {
            AppServices.getInstance().getAccountManager();
            LOG.debug("TEST", "UserMid=" + AccountHelper.getAuthInfo());
        } catch (Exception e) {
            LOG.error(e);
        }
    }
}
