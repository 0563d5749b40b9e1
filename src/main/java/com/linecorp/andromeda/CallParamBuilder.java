/*
 * Fluent setters writing into the inherited userInfo and callParam objects, each returning this
 * builder for chaining. Name, password, proxy, port and domain go to userInfo; E2EE, reg app type,
 * target, call domain and tunnel parameter are written after casting callParam to AmpKitCallParam,
 * a cast that holds because createDefaultCallParam below creates that type.
 */
package com.linecorp.andromeda;

import jp.quatenex.amp.android.constant.AmpKitCallParam;
import jp.quatenex.amp.android.constant.AmpKitCommonCallParam;
import jp.quatenex.amp.android.constant.AmpKitToneConfig;

public abstract class CallParamBuilder extends CallParamBase {
    /**
     * Set Name.
     */
    public final CallParamBuilder setName(String name) {
        this.userInfo.name = name;
        // Returns the base builder type, so chaining into CallBuilder-only methods afterward needs
        // a cast.
        return this;
    }

    /**
     * Set Password.
     */
    public final CallParamBuilder setPassword(String passwd) {
        this.userInfo.passwd = passwd;
        return this;
    }

    /**
     * Set Proxy.
     */
    public final CallParamBuilder setProxy(String proxy) {
        this.userInfo.proxy = proxy;
        return this;
    }

    /**
     * Set Port. An invalid number sets the port to 0.
     */
    public final CallParamBuilder setPort(String portNum) {
        // Stays 0 when parsing fails: "abc", null or "99999999999" (beyond int range) all store 0,
        // while "8080" stores 8080.
        int port = 0;
        try {
            port = Integer.parseInt(portNum);
        } catch (NumberFormatException e) { }
        this.userInfo.port = port;
        return this;
    }

    /**
     * Set Domain.
     */
    public final CallParamBuilder setDomain(String domain) {
        this.userInfo.domain = domain;
        return this;
    }

    /**
     * Enable E2EE.
     */
    public final CallParamBuilder setE2eeEnabled(boolean isUse) {
        ((AmpKitCallParam) callParam).enableE2ee = isUse;
        return this;
    }

    /**
     * Set reg app type.
     */
    public final CallParamBuilder setRegAppType(String regAppType) {
        ((AmpKitCallParam) callParam).regAppType = regAppType;
        return this;
    }

    /**
     * Set Target number
     */
    public final CallParamBuilder setTarget(String target) {
        ((AmpKitCallParam) callParam).target = target;
        return this;
    }

    /**
     * Set domain of the call parameters
     */
    public final CallParamBuilder setCallDomain(String domainstr) {
        ((AmpKitCallParam) callParam).domain = domainstr;
        return this;
    }
    /**
     * Set tcp tunnel param.
     */
    public final CallParamBuilder setTcpTunnelParam(String tcpTunnParam) {
        ((AmpKitCallParam) callParam).tcpTunnParam = tcpTunnParam;
        return this;
    }

    @Override
    protected final AmpKitCommonCallParam createDefaultCallParam() {
        // Builds the concrete type every setter's cast expects, with a fresh tone configuration
        // attached.
        AmpKitCallParam callParam = new AmpKitCallParam();
        callParam.tone = new AmpKitToneConfig();
        return callParam;
    }
}
