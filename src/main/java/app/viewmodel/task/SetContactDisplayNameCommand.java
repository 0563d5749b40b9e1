/*
 * Sets a display-name override for one contact by passing its id and the new name to
 * updateContactSetting under CONTACT_SETTING_DISPLAY_NAME_OVERRIDE. It runs as a cancelable job
 * that returns null. The view model argument is not kept, and failures come from
 * updateContactSetting.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;

import app.chat.api.AppUtilKt;
import app.job.CancelableJob;
import app.rpc.result.ContactSetting;
import app.util.ResultCallback;

public class SetContactDisplayNameCommand
extends CancelableJob {
    private final String contactId;
    private final String displayName;

    public SetContactDisplayNameCommand(ContactViewModel contactViewModel, ResultCallback resultCallback, String string2, String string3) {
        super(resultCallback);
        this.contactId = string2;
        this.displayName = string3;
    }

    @Override
    public Object compute() {
        AppUtilKt.updateContactSetting(this.contactId, ContactSetting.CONTACT_SETTING_DISPLAY_NAME_OVERRIDE, this.displayName);
        return null;
    }
}
