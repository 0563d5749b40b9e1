/*
 * Uploads profile data for the current account through ObsService, passing the account mid, the
 * stored profile text and null. It then tells the profile view model UPDATE_UPDATE_PROFILE.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MyProfileViewModel;

import java.io.FileNotFoundException;

import app.core.AppRuntime;
import app.job.JobTask;
import app.net.transport.ObsService;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;

public class UpdateProfileTask extends JobTask {

	public final MyProfileViewModel viewModel;
	public final String profileText;

	public UpdateProfileTask(MyProfileViewModel viewModel, ViewModelStore store, final String profileText) {
		super(store);
		this.viewModel = viewModel;
		this.profileText = profileText;
	}

	@Override
	public void doJob() throws FileNotFoundException {
		final String mid = AppRuntime.getLineAccountInfo().getMid();
		ObsService.INSTANCE.uploadProfileImage(mid, profileText, null);
		// This notification follows only a returned upload; a FileNotFoundException or other
		// failure skips it.
		viewModel.notifyNext(new ViewModelResult(MyProfileViewModel.CallbackType.UPDATE_UPDATE_PROFILE));
	}
}
