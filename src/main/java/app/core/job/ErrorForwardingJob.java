package app.core.job;

import app.viewmodel.ViewModelStore;

/**
 * A view model's background job: run() calls doWork(), and an exception it throws is passed to the
 * view model's listeners through notifyError instead of reaching the executor.
 */
public abstract class ErrorForwardingJob extends app.job.Job {

    private final ViewModelStore viewModel;

    public ErrorForwardingJob(ViewModelStore viewModel) {
        this.viewModel = viewModel;
    }

    public abstract void doWork() throws Exception;

    @Override
    public void run() {
        try {
            doWork();
        } catch (Exception e) {
            viewModel.notifyError(e);
        }
    }
}
