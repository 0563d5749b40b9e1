/*
 * Runs StickerSyncManager.syncAll on an executor thread under the given name. It logs any
 * Exception and does not rethrow it, so a failed sync ends quietly inside run.
 */
package com.linecorp.linelite.app.main.sticker;

import com.linecorp.linelite.app.module.base.executor.NameBasePurgeRunnable;
import com.linecorp.linelite.app.module.base.log.LOG;

final class StickerRefreshTask extends NameBasePurgeRunnable {
    private StickerSyncManager owner;
    StickerRefreshTask(StickerSyncManager owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            owner.syncAll();
        } catch (Exception e) {
            LOG.error(e);
        }
    }
}
