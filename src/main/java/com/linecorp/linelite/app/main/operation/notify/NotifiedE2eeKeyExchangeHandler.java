/*
 * Answers a peer's end-to-end key exchange request. It parses the JSON payload in param1, accepts
 * only version 1, and checks that the local key it names still exists. It then hands the decoded
 * temporal public key and verifier to the notification presenter, which sends the reply. Every
 * failure is logged and swallowed.
 */
package com.linecorp.linelite.app.main.operation.notify;

import com.linecorp.linelite.app.main.AppServices;
import app.crypto.E2eeManager;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import app.crypto.Base64Codec;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.DebugUtil;

import app.rpc.result.Operation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * E2EE 통신 위해 공개키 교환 필요
 */
public final class NotifiedE2eeKeyExchangeHandler implements OperationHandler {

    @Override
    public final void onOperation(Operation message) {
        DebugUtil.logOperation(message, "NOTIFIED_E2EE_KEY_EXCHANGE_REQ");
        try {
            // The delivery state field is passed on as the response priority.
            int operationPriority = message.getDeliveryState();

            JSONObject notificationJSON = new JSONObject(message.getParam1());
            // param2 holds the requester's key id; a non-numeric value throws
            // NumberFormatException, which is caught and logged as a RuntimeException.
            long fromKeyId = Long.valueOf(message.getParam2());

            byte[] temporalPublicKey = Base64Codec.decode(notificationJSON.getString("temporalPublicKey"));
            byte[] verifier = Base64Codec.decode(notificationJSON.getString("verifier"));

            int e2eeVersion = notificationJSON.getInt("e2eeVersion");
            // Any version other than 1 aborts through the RuntimeException logged below.
            if (e2eeVersion != 1) {
                throw new RuntimeException("E2EE version mismatch. ver="
                        + e2eeVersion);
            }

            int keyId = notificationJSON.getInt("keyId");

            // keyId names one of this device's own keys, so a reply is built only while
            // E2eeManager still holds that key.
            if (E2eeManager.getInstance().getKey(keyId) == null) {
                throw new RuntimeException("E2EE myKey does not exist. id="
                        + keyId);
            }

            // Unlike getString above, optString does not throw when reqDevName is absent.
            String deviceName = notificationJSON.optString("reqDevName");

            AppServices.getInstance().getNotificationPresenter().respondE2eeKeyExchange(
                    fromKeyId, operationPriority, keyId, verifier, temporalPublicKey, deviceName);
        } catch (RuntimeException e) {
            LOG.logException(e);
        } catch (JSONException e) {
            LOG.logException(e);
        } catch (Exception e) {
            LOG.logException(e);
        }
    }
}
