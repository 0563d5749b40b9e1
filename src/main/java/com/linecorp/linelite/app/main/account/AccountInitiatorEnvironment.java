/*
 * Supplies AccountInitiator with device and SIM details, the account and security-center service
 * clients, and a log sink; AccountInitiator asks it for a fresh client before each service call.
 */
package com.linecorp.linelite.app.main.account;

import jp.quatenex.talk.protocol.thriftv1.AuthServiceClient;
import jp.quatenex.talk.protocol.thriftv1.DeviceInfo;
import jp.quatenex.talk.protocol.thriftv1.SecurityCenterClient;

public interface AccountInitiatorEnvironment {
    public DeviceInfo getClientInfo();
    public String getDeviceId();
    public String getDeviceName();
    public String getMccMnc();
    public String getLocale();
    public String getSimCarrier();
    public String getSimIso();
    public AuthServiceClient getAccountService();
    public SecurityCenterClient getAuthService();

    public void logMessage(String message);
}
