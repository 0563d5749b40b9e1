/*
 * Job that writes false to the CONTACT_HIDE contact setting for one mid through AppUtilKt, undoing
 * the true value that MarkBuddyJob writes. It returns null and lets any ErrorInfo or TException
 * escape compute.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;


import app.rpc.result.ContactSetting;
import app.chat.api.AppUtilKt;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

import app.rpc.result.ErrorInfo;

import org.apache.thrift.TException;

final class UnmarkBuddyJob extends ResultJob {
    private String mid;

    UnmarkBuddyJob(ContactViewModel contactViewModel, ResultCallback callback, String mid) {
        super(callback);
        this.mid = mid;
    }

    @Override
    public final Object compute() throws ErrorInfo, TException {
        AppUtilKt.updateContactSettingFlag(this.mid, ContactSetting.CONTACT_SETTING_CONTACT_HIDE, false);
        // The null result only marks completion; the whole effect is the cleared setting.
        return null;
    }
}
