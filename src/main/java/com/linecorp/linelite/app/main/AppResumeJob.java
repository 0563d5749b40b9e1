/*
 * Resume job that AppServices.scheduleResume queues on the resume executor. It resumes chat and
 * copies session contact names into the display-name store. When an account is set up, it also
 * refreshes settings, contacts, stickers and LAN notices, pings the talk service, and queues
 * device-info and server-config jobs. Network errors in that block are logged and do not stop the
 * later steps. The update check, locale, preferred-language job and debug job run on every resume.
 */
package com.linecorp.linelite.app.main;

import com.linecorp.linelite.app.main.contact.ContactInfo;
import com.linecorp.linelite.app.main.contact.ContactManager2;
import com.linecorp.linelite.app.main.contact.ContactResumeHelper;
import com.linecorp.linelite.app.main.contact.DisplayNameStore;
import app.crypto.E2eeManager;
import com.linecorp.linelite.app.main.emoji.EmojiService;
import com.linecorp.linelite.app.main.config.SettingsDao;
import com.linecorp.linelite.app.main.serverconfig.SettingsSyncer;
import com.linecorp.linelite.app.main.settings.DevSettings;
import com.linecorp.linelite.app.main.sticker.StickerSyncManager;
import com.linecorp.linelite.app.main.melderel.MelderelPackageStore;
import com.linecorp.linelite.app.module.android.lan.LanNoticeDao;
import com.linecorp.linelite.app.module.base.executor.NameBaseForwardPurgeRunnable;
import com.linecorp.linelite.app.module.base.executor.pool.BackgroundExecutor;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.AppVersion;
import com.linecorp.linelite.app.module.network.connection.ConnectionInfo2;
import com.linecorp.linelite.app.module.store.PreferenceStore;

import java.util.Vector;

import jp.quatenex.talk.protocol.thriftv1.SettingsStruct;
import app.rpc.result.ErrorInfo;
import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient2;

import org.apache.thrift.TException;

final class AppResumeJob extends NameBaseForwardPurgeRunnable {
    private String tag = "App.resumeJob";

    AppResumeJob(String name) {
        super(name);
    }

    @Override
    public final void run() {
        AppServices.getInstance().getChatManager().resume2("AppResume");

        DisplayNameStore store = DisplayNameStore.getInstance();
        // Each session contact's id and name are written to the display-name store; this step runs
        // even when no account is initialized.
        for (ContactInfo c : (Vector<ContactInfo>) AppServices.getInstance().getSessionEvents().getItems()) {
            store.setDisplayName(c.id, c.name);
        }

        if (PreferenceStore.getInstance().isAccountInitialized()) {
            try {
                TalkServiceClient2 client = null;

                if (DevSettings.enableSecondaryMode.get()) {
                } else {
                    AppServices.getInstance().getRequestTracker().pushMessage(tag);
                }

                // When settings are stored, contacts are cleared and reloaded only if the settings
                // ask for a contact refresh. When nothing is stored, the settings are fetched from
                // the server instead.
                SettingsStruct settings = SettingsDao.getInstance().loadSettings();
                if (settings != null) {
                    if (settings.needsContactRefresh()) {
                        ContactManager2.getInstance().clear();
                        ContactManager2.getInstance().refresh();
                    }
                } else {
                    SettingsSyncer.getInstance().fetchSettings();
                }

                ContactResumeHelper.refreshOnResume();
                ContactResumeHelper.syncOnResume();

                StickerSyncManager.getInstance().syncIfStale();

                LanNoticeDao noticeDao = LanNoticeDao.getInstance();
                PreferenceStore pref = PreferenceStore.getInstance();
                // refresh when more than one day apart
                if (ConnectionInfo2.getInstance().getServerTime() - pref.getLanLastUpdatedTime() > 86400000L) {
                    noticeDao.refreshNow("LastUpdatedTime expired");
                }

                client = AppServices.getInstance().getNetworkTransport().createCallService();

                // Two no-op calls on a freshly created call-service client. ErrorInfo is caught
                // first and is also passed to the talk error handler with a null second argument;
                // any other TException is only logged.
                client.noop();
                client.recvNoop();

            } catch (ErrorInfo e) {
                LOG.error(e);
                AppServices.getInstance().getSettings().handleTalkError(e, null);
            } catch (TException e) {
                LOG.error(e);
            }

            if (!DevSettings.enableSecondaryMode.get()) {
                PreferenceStore pref = PreferenceStore.getInstance();
                // A device-info job is queued only when the version recorded as last sent differs
                // from the running version, and both strings are passed to that job.
                String sent = pref.get("DeviceInfoSentVersion", "");
                String cur = AppVersion.currentVersion().toString();

                if (!cur.equals(sent)) {
                    BackgroundExecutor.getInstance().execute(new DeviceInfoSendJob("DeviceInfoSender.requestNotifiedUpadtedIfNeed", cur, sent));
                }
            }

            BackgroundExecutor.getInstance().execute(new ServerConfigJob("updateServerConfig"));
            MelderelPackageStore.getInstance().fetchMetaIfMissing();
            E2eeManager.getInstance().ensureRegistered("resumeJob");
            EmojiService.getInstance();
        }

        // The steps from here on run on every resume, whether or not an account exists.
        ConnectionInfo2.getInstance().checkUpdate();

        LocaleHelper.applyLocale();
        BackgroundExecutor.getInstance().execute(new PreferLanguageUpdateJob("updateSettingsPreferLanguage"));
        BackgroundExecutor.getInstance().execute(new DebugMidJob("DebugMid"));
    }
}
