/*
 * Runs the one-time background startup that AppServices.initialize queues on the init executor. It
 * applies the locale, loads cached account data, prepares chat sending, marks startup complete,
 * turns on the operation poller, and resumes chat. It then registers the notification and
 * lifecycle listeners, clears old temporary log files, and triggers a resume if the app is already
 * in the foreground.
 */
package com.linecorp.linelite.app.main;

import com.linecorp.linelite.app.main.notification.NotificationCenter;
import app.notify.handler.OperationHandlerRegistry;
import com.linecorp.linelite.app.main.operation.OperationPoller;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

final class AppInitTask implements Runnable {

    final AppServices owner;

    AppInitTask(AppServices owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LOG.debug("INIT", "initialize.locale");
        LocaleHelper.applyLocale();

        LOG.debug("INIT", "initialize.tryLoadCache()");
        AppServices.loadCache();

        LOG.debug("INIT", "initialize.registerOperationProvider");
        OperationHandlerRegistry.getInstance();

        LOG.debug("INIT", "initialize.MessageSender");
        AppServices.getInstance().getChatManager().init2();

        LOG.debug("INIT", "initialize.NotifyInitializeComplete setFlag");
        // Set before the poller is activated and chat is resumed, so isInitComplete reports true
        // from here on.
        owner.initComplete = true;

        LOG.debug("INIT", "initialize.operationPoller()");
        OperationPoller.getInstance().setActivated2(true);

        LOG.debug("INIT", "initialize.MessageSender()");
        AppServices.getInstance().getChatManager().resume2("AppInit");

        LOG.debug("INIT", "initialize.NotiManager");
        NotificationCenter.getInstance().registerListeners();

        LOG.debug("INIT", "initialize.ApplicationEventManager");
        owner.getEventHub().addListener(EventHub.Category.App, new AppEventListener(this));

        LOG.debug("INIT", "delete old temp files");
        try {
            // If the storage check fails with ExternalStorageException, the temp cleanup is
            // skipped quietly; any other failure is logged and startup continues.
            owner.getPrefs().checkExternalStorage();
            FileUtil.deleteRecursive(AppServices.getInstance().getLogger().getTempRootPath());
        } catch (ExternalStorageException e) {
            // skip
        } catch (Exception e) {
            LOG.error(e);
        }

        AppServices.getInstance().getOperationProvider().reportArchive();

        // Foreground events raised before the lifecycle listener was added never reach it, so this
        // check covers an app that is already visible when startup ends.
        if (AppServices.getInstance().getSessionHelper().isForeground()) {
            owner.scheduleResume();
        }
    }
}
