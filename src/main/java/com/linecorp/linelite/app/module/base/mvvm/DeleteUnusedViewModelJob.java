/*
 * Scheduled after an observer leaves a view model; when it runs, it drops that model from the
 * manager's shared map if the model still has no observers.
 */
package com.linecorp.linelite.app.module.base.mvvm;

import com.linecorp.linelite.app.module.base.util.ScheduledJob;

final class DeleteUnusedViewModelJob extends ScheduledJob
{
    private ViewModelManager manager;
    private BaseViewModel viewModel;

    DeleteUnusedViewModelJob(ViewModelManager manager, String jobName, BaseViewModel viewModel)
    {
        // The delay gives a screen time to reattach before the model is discarded.
        super(jobName, 3000L);
        this.manager = manager;
        this.viewModel = viewModel;
    }

    @Override
    public final void run()
    {
        // The check runs when the job runs, not when it was scheduled, so a model that gained an
        // observer during the delay is kept.
        if (this.viewModel.isUnobserved())
        {
            synchronized (ViewModelManager.viewModels)
            {
                for (String key : ViewModelManager.viewModels.keySet())
                {
                    // The job holds the model rather than its key, so it searches by equality and
                    // stops at the first match.
                    if (this.viewModel.equals(ViewModelManager.viewModels.get(key)))
                    {
                        ViewModelManager.viewModels.remove(key);
                        return;
                    }
                }
            }
        }
    }
}
