/*
 * Holds the user info and call parameter objects that builder subclasses fill in.
 */
package com.linecorp.andromeda;

import jp.quatenex.amp.android.constant.AmpKitCommonCallParam;
import jp.quatenex.amp.android.constant.AmpKitUserInfo;

abstract class CallParamBase {

    protected AmpKitUserInfo userInfo;

    protected AmpKitCommonCallParam callParam;

    protected CallParamBase() {
        userInfo = new AmpKitUserInfo();
        // The subclass picks the concrete parameter type here, and its setters later cast
        // callParam to that type.
        callParam = createDefaultCallParam();
    }

    protected abstract AmpKitCommonCallParam createDefaultCallParam();

}
