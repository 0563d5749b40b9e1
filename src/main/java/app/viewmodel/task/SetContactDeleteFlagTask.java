/*
 * Sets the contact-delete setting flag to true for one contact as a background job. The job result
 * is null.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;

import app.chat.api.AppUtilKt;
import app.job.CancelableJob;
import app.rpc.result.ContactSetting;
import app.util.ResultCallback;

/**
 * 친구 삭제
 */
public class SetContactDeleteFlagTask extends CancelableJob {
    public final String contactMid;

    public SetContactDeleteFlagTask(ContactViewModel viewModel, ResultCallback callback, String contactMid) {
        super(callback);
        this.contactMid = contactMid;
    }

    @Override
    public Object compute() {
        // Same call shape as the hide tasks, but with CONTACT_SETTING_DELETE and always true.
        AppUtilKt.updateContactSettingFlag(contactMid, ContactSetting.CONTACT_SETTING_DELETE, true);
        return null;
    }
}
