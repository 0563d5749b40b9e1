/*
 * Collects participant entries for the PARTICIPANTS_INFO query; createNative hands this object to
 * the media API's user-info factory and returns the handle.
 */
package com.linecorp.andromeda.core.session.query.buffer;

import androidx.annotation.Keep;

import com.linecorp.andromeda.core.session.event.data.ServiceUserInfoData;

import session.jni.NativeRegistry;
import session.state.SessionStateBase;

public class ServiceUserInfoBuffer extends SessionStateBase {
    @Keep
    private ServiceUserInfoData[] userInfoArray = new ServiceUserInfoData[500];

    @Override
    public long createNative() {
        return NativeRegistry.Provider.get().mediaApi.createServiceUserInfoBuffer(this);
    }
}
