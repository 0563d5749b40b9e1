/*
 * Sets the user's status message on the server, reloads the user's own profile, then notifies the
 * view model with UPDATE_UPDATE_PROFILE, all inside one cancelable job. The steps run in that
 * fixed order. A failure in the update or the reload propagates out of compute and skips the
 * notification.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MyProfileViewModel;

import app.chat.contact.ProfileRepository;
import app.core.AppRuntime;
import app.job.CancelableJob;
import app.rpc.result.ProfileAttribute;
import app.rpc.result.SyncType;
import app.util.ResultCallback;
import app.viewmodel.ViewModelResult;

public class UpdateStatusMessageCommand
extends CancelableJob {
    private final MyProfileViewModel viewModel;
    private final String statusMessage;

    public UpdateStatusMessageCommand(MyProfileViewModel myProfileViewModel, ResultCallback resultCallback, String string2) {
        super(resultCallback);
        this.viewModel = myProfileViewModel;
        this.statusMessage = string2;
    }

    @Override
    public Object compute() throws Exception {
        AppRuntime.getThriftClientFactory().createTalkService().updateProfileAttribute(0, ProfileAttribute.STATUS_MESSAGE, this.statusMessage);
        // The profile is reloaded after the update, so anything reading it after the notification
        // sees the new status message.
        ProfileRepository.getInstance().fetchProfile(SyncType.UNSPECIFIED);
        this.viewModel.notifyNext(new ViewModelResult(MyProfileViewModel.CallbackType.UPDATE_UPDATE_PROFILE));
        return null;
    }
}
