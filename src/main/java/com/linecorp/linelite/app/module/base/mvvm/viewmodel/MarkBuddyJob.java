/*
 * Job that sets the CONTACT_HIDE contact setting to true for one mid through AppUtilKt. It returns
 * null, and any ErrorInfo or TException escapes compute to ResultJob.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;


import app.rpc.result.ContactSetting;
import app.chat.api.AppUtilKt;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

import app.rpc.result.ErrorInfo;

import org.apache.thrift.TException;

final class MarkBuddyJob extends ResultJob {
    private String mid;

    MarkBuddyJob(ContactViewModel contactViewModel, ResultCallback callback, String mid) {
        super(callback);
        this.mid = mid;
    }

    @Override
    public final Object compute() throws ErrorInfo, TException {
        AppUtilKt.updateContactSettingFlag(this.mid, ContactSetting.CONTACT_SETTING_CONTACT_HIDE, true);
        // The result carries no data; the whole effect lies in the setting update.
        return null;
    }
}
