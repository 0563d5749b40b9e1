/*
 * Checks a registered E2EE public key operation against this device's keys, and raises a
 * secondary-logout fatal error when the check fails. Nothing happens while the account is not
 * verified.
 */
package app.chat.receive;

import org.json.JSONObject;
import com.linecorp.linelite.app.base.NotiPresenter;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.text.SimpleDateFormat;

import org.json.JSONException;

import app.rpc.result.Operation;

import app.util.DebugLog;
import app.core.AppRuntime;
import app.crypto.E2eeManager;
import app.notify.handler.OperationHandler;
import app.notify.NotificationPresenterImpl;

/**
 * Logs out when the registered key id is not one of the locally known keys.
 */
public class RegisterE2eePublicKeyHandler implements OperationHandler {

    @Override
    public void handle(Operation operation) {
        DebugLog.logOperation(operation, "REGISTER_E2EE_PUBLICKEY");

        if (AppRuntime.isAccountVerified()) {
            try {
                // param1 is parsed as JSON holding an integer keyId. A parse failure or a missing
                // keyId is only logged, then falls through to the logout below, just like an
                // unknown key.
                JSONObject jsonObject = new JSONObject(operation.param1);
                int keyId = jsonObject.getInt("keyId");

                if (E2eeManager.instance.getMyKeyById(keyId) != null) {
                    return;
                }
            } catch (JSONException ex) {
                LOG.logFullException(ex, "");
            }

            ThreadLocal<SimpleDateFormat> dateFormat = LOG.dateFormat;
            LOG.log(LOG.LEVEL.ERR, "Operation REGISTER_E2EE_PUBLICKEY. need e2ee key exchange ==> LOGOUT");
            ((NotificationPresenterImpl) AppRuntime.getNotiPresenter()).showFatalError(NotiPresenter.FatalErrorType.SECONDARY_LOGOUT);
        }
    }
}
