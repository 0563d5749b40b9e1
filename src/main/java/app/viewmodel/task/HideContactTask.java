/*
 * Turns the contact-hide setting flag on for one contact as a background job. The job result is
 * null because the flag update gives nothing back here.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;

import app.chat.api.AppUtilKt;
import app.job.CancelableJob;
import app.rpc.result.ContactSetting;
import app.util.ResultCallback;

/**
 * Contact 숨기기 설정 ON
 */
public class HideContactTask extends CancelableJob {
    public final String contactMid;

    public HideContactTask(ContactViewModel contactViewModel, ResultCallback callback, String contactMid) {
        super(callback);
        this.contactMid = contactMid;
    }

    @Override
    public Object compute() {
        // UnhideContactTask makes this same call with false, so the two tasks differ only in this
        // boolean.
        AppUtilKt.updateContactSettingFlag(contactMid, ContactSetting.CONTACT_SETTING_CONTACT_HIDE, true);
        return null;
    }
}
