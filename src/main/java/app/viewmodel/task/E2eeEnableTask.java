/*
 * Toggles end-to-end encryption in the user's settings. compute reads the current flag. When
 * turning it on, it makes sure a local key exists and that its id equals the highest key id the
 * server returns. On a mismatch it registers a new key and fails with MY_KEY_MISMATCH. Only after
 * these checks does it send a settings update naming the E2EE_ENABLE attribute; the callback
 * receives null.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import java.util.HashSet;
import java.util.List;

import jp.quatenex.line.android.e2ee.exception.E2EEUtilException;

import app.job.CancelableJob;
import app.rpc.result.ChatAttribute;
import app.rpc.result.E2EEKey;
import app.rpc.result.E2EEPublicKey;
import app.rpc.result.Settings2;
import app.rpc.result.SyncType;
import app.util.ResultCallback;
import app.chat.api.AppUtilKt;
import app.crypto.E2eeManager;
import app.server.config.SettingsStore;

public class E2eeEnableTask extends CancelableJob {
    public E2eeEnableTask(SettingsViewModel viewModel, ResultCallback callback) {
        super(callback);
    }

    @Override
    public Object compute() throws Exception {
        SettingsStore store = SettingsStore.getInstance();
        boolean isEnabled;
        try {
            isEnabled = store.load(null).e2eeEnable;
        } catch (Exception e) {
            LOG.logFullException(e, "SettingsDao.isEnableE2EE");
            // A setting that cannot be read counts as off, so the task then tries to enable.
            isEnabled = false;
        }
        boolean shouldBeEnabled = !isEnabled;
        E2eeManager manager = E2eeManager.instance;
        E2EEKey myKey = manager.loadMyKey();

        // Enabling without a local key: register one, then reload it so the check below can run.
        if (shouldBeEnabled && myKey == null) {
            E2eeManager.instance.registerMyKey(null);
            myKey = manager.loadMyKey();
        }
        // the local key has to match the newest key the server knows
        if (shouldBeEnabled && myKey != null) {
            Integer myKeyId = myKey.keyId;
            List<E2EEPublicKey> keys = manager.serviceClient.getClient().fetchChatParticipants(true, SyncType.UNSPECIFIED);
            Integer maxKeyId;
            // Takes the highest keyId among the returned keys; ids 3, 7 and 5 give 7. A null or
            // empty list leaves maxKeyId null, which never equals myKeyId, so that case also ends
            // in re-registration and MY_KEY_MISMATCH.
            if (keys != null && !keys.isEmpty()) {
                maxKeyId = 0;
                for (E2EEPublicKey key : keys) {
                    maxKeyId = Math.max(maxKeyId.intValue(), key.keyId);
                }
            } else {
                maxKeyId = null;
            }

            if (!myKeyId.equals(maxKeyId)) {
                E2eeManager.instance.registerMyKey("server client key mismatch");
                throw new E2EEUtilException(E2EEUtilException.Type.MY_KEY_MISMATCH, "server client key mismatch");
            }
        }

        Settings2 currentSettings = SettingsStore.getInstance().load(null);
        Settings2 updatedSettings = new Settings2();
        // The update is built from a copy of the stored settings, with e2eeEnable set to the new
        // value.
        AppUtilKt.copyThriftStruct(updatedSettings, currentSettings);
        updatedSettings.e2eeEnable = shouldBeEnabled;
        updatedSettings.setE2eeEnable(true);
        HashSet<ChatAttribute> attribs = new HashSet<>();
        attribs.add(ChatAttribute.E2EE_ENABLE);
        // Only E2EE_ENABLE is named in the attribute set sent with the settings.
        manager.serviceClient.getClient().updateSettingsAttributes2(1, attribs, updatedSettings);
        return null;
    }
}
