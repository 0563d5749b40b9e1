/*
 * Start-up and key handling that never does work inline: each method wraps its arguments in a job,
 * queues it with addJob from BaseViewModel and returns at once. Results come back later through
 * the caller's Callback2, or through Callback2.EMPTY for deleteKey and requestAuth, so callers of
 * those two get no result.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.util.Callback2;

public class InitViewModel extends BaseViewModel {
    public final void deleteKey(final int keyId) {
        addJob(new KeyDeleteJob(this, Callback2.EMPTY, keyId));
    }

    public final void exchangeKey(final String strVal, final String keyName, final String keyValue, final Callback2 callback) {
        // The job takes strVal last, not first; keep this order in step with KeyExchangeJob's
        // constructor.
        addJob(new KeyExchangeJob(this, callback, keyName, keyValue, strVal));
    }

    public final void initState() {
        // Passes itself as both owner and callback, so the init job reports straight back to this
        // view model.
        addJob(new InitStateJob(this, this));
    }

    public final void registerAuthKey(final String keyId, final String authKey, final Callback2 callback) {
        addJob(new AuthKeyRegisterJob(this, callback, keyId, authKey));
    }

    public final void requestAuth(String phoneNum) {
        addJob(new AuthRequestJob(this, Callback2.EMPTY, phoneNum));
    }

    public final void verifyKey(final String str, final int version, final int keyId, final byte[] keyData, final byte[] extraData, final Callback2 callback) {
        // Arguments are reordered for KeyVerifyJob; swapping keyData and extraData, both byte[],
        // would still compile.
        addJob(new KeyVerifyJob(this, callback, keyId, extraData, str, keyData, version));
    }
}
