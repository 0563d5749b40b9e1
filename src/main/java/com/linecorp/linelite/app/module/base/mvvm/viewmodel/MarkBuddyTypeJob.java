/*
 * Job that sets the CONTACT_SETTING_DELETE contact setting to true for one mid through AppUtilKt.
 * It returns null and lets any ErrorInfo or TException escape compute.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;


import app.rpc.result.ContactSetting;
import app.chat.api.AppUtilKt;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

import app.rpc.result.ErrorInfo;

import org.apache.thrift.TException;

final class MarkBuddyTypeJob extends ResultJob {
    private String mid;

    MarkBuddyTypeJob(ContactViewModel viewModel, ResultCallback callback, String mid) {
        super(callback);
        this.mid = mid;
    }

    @Override
    public final Object compute() throws ErrorInfo, TException {
        AppUtilKt.updateContactSettingFlag(this.mid, ContactSetting.CONTACT_SETTING_DELETE, true);
        // Success is reported with a null result; the job's only effect is the setting update.
        return null;
    }
}
