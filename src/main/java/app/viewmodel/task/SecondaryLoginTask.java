/*
 * Approves a secondary-device login by sending verifyQrcode for the given user id on the talk
 * client, as a cancelable job whose result is null; any RPC exception propagates from compute.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel;

import app.core.AppRuntime;
import app.job.CancelableJob;
import app.util.ResultCallback;

public class SecondaryLoginTask extends CancelableJob {
    public final String userId;

    public SecondaryLoginTask(SecondaryLoginViewModel viewModel, ResultCallback callback, String userId) {
        super(callback);
        this.userId = userId;
    }

    @Override
    public Object compute() {
        AppRuntime.getThriftClientFactory().getTalkClient().verifyQrcode(userId, "");
        return null;
    }
}
