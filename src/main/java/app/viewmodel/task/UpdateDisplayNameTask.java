package app.viewmodel.task;

import app.core.AppRuntime;
import app.chat.contact.ProfileRepository;
import app.job.CancelableJob;
import app.rpc.result.ProfileAttribute;
import app.rpc.result.SyncType;
import app.util.ResultCallback;
import app.viewmodel.ViewModelResult;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MyProfileViewModel;

public class UpdateDisplayNameTask extends CancelableJob {

  public final MyProfileViewModel viewModel;
  public final String displayName;
  
  public UpdateDisplayNameTask(MyProfileViewModel viewModel,
      ResultCallback resultCallback, String displayName) {
    super(resultCallback);
    this.viewModel = viewModel;
    this.displayName = displayName;
  }
  
  @Override
  public Object compute() throws Exception {
    AppRuntime.getThriftClientFactory().create().updateProfileAttribute(0, ProfileAttribute.DISPLAY_NAME, displayName);
    
    // Fetching after the update lets the profile read back by the view model include the new name
    // before the notification goes out.
    ProfileRepository.getInstance().fetchProfile(SyncType.UNSPECIFIED);
    viewModel.notifyNext(new ViewModelResult(MyProfileViewModel.CallbackType.UPDATE_UPDATE_PROFILE));
    
    return null;
  }
  
}
