/*
 * Background job queued on each resume of an initialized account. It runs a server-config refresh
 * and logs any exception so that it does not leave run.
 */
package com.linecorp.linelite.app.main;

import com.linecorp.linelite.app.main.serverconfig.ServerConfigDao;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;

final class ServerConfigJob extends NamedRunnable {
    ServerConfigJob(String name) {
        super(name);
    }

    @Override
    public final void run() {
        try {
            ServerConfigDao.INSTANCE.runRefresh();
        } catch (Exception e) {
            LOG.error(e);
        }
    }
}
