/*
 * Picks the start-up result and reports it to InitViewModel through notifyNext. Authenticated
 * users with stored auth info first wait for any unfinished migration, which is started here if
 * its helper is idle, and progress labels are pushed meanwhile. Every other case sends a single
 * auth-info-missing or register-progress result.
 */
package app.viewmodel.task

import app.core.AppRuntime
import app.job.JobTask
import app.migration.MigrationRunner
import app.migration.MigrationState
import app.prefs.PrefKeys
import app.viewmodel.ViewModelResult
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.InitViewModel
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.InitViewModel.CallbackType

class InitFlowTask constructor(val viewModel: InitViewModel, module: ViewModelStore) : JobTask(module) {

    override fun doJob() {
        if (AppRuntime.isAuthenticated()) {
            if (AppRuntime.lineAccountInfo.hasAuthInfo()) {
                if (!MigrationState.isFinished()) {
                    val helper = MigrationState.helper
                    // Only an idle helper gets a new MigrationRunner, so a migration that is
                    // already running is not submitted a second time.
                    if (helper.isIdle()) {
                        helper.submitDefault(MigrationRunner())
                    }
                    viewModel.notifyNext(ViewModelResult(CallbackType.INIT_MIGRATION))
                    // Polls every 300 ms and sends the current migration label each round. This
                    // holds the job thread until the migration state reports finished.
                    while (!MigrationState.isFinished()) {
                        try {
                            Thread.sleep(300L)
                        } catch (ex: InterruptedException) {
                        }
                        viewModel.notifyNext(ViewModelResult(CallbackType.INIT_MIGRATION_PROGRESS, MigrationState.label))
                    }
                    viewModel.notifyNext(ViewModelResult(CallbackType.INIT_MIGRATION_PROGRESS, "Complete"))
                }
                viewModel.notifyNext(ViewModelResult(CallbackType.INIT_AUTH_INFO_EXIST))
            } else if (PrefKeys.needSetProfile.value) {
                viewModel.notifyNext(ViewModelResult(CallbackType.INIT_AUTH_INFO_NOT_EXIST))
            } else {
                viewModel.notifyNext(ViewModelResult(CallbackType.INIT_REGISTER_PROGRESS))
            }
        } else {
            viewModel.notifyNext(ViewModelResult(CallbackType.INIT_AUTH_INFO_NOT_EXIST))
        }
    }
}
