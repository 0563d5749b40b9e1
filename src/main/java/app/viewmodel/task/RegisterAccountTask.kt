/*
 * Finishes account setup in a background job and reports each step through the register view
 * model's progress. An already initialized account jumps straight to COMPLETE. The stored
 * initialize status picks the next path. A new user gets a display name, an optional profile
 * image, a profile sync and an agreement timestamp. A migrating user gets a profile sync, an
 * agreement timestamp, a group sync and contact lists queued for refresh. Both paths then mark the
 * account initialized and resume background services before reporting COMPLETE. An unknown status
 * clears the stored auth info.
 */
package app.viewmodel.task

import app.agreement.account.AgreementUtil
import app.chat.api.ChatApi
import app.chat.api.saveBitmapToTempFile
import app.chat.contact.ContactRefresher
import app.chat.contact.ProfileRepository
import app.core.AppRuntime
import app.job.JobTask
import com.linecorp.linelite.app.main.account.AccountInitializeStatus
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterAccountProgress
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import app.net.transport.ObsService
import app.prefs.PrefKeys
import app.rpc.result.ProfileAttribute
import app.rpc.result.SyncType
import app.viewmodel.ViewModelStore
import kotlin.jvm.internal.Ref

class RegisterAccountTask(
    val viewModel: RegisterViewModel,
    store: ViewModelStore
) : JobTask(store) {
    public override fun doJob() {
        val syncType = SyncType.INITIALIZATION
        // For an initialized account only COMPLETE is reported, and the progress republish at the
        // end is skipped, since it sits in the else branch.
        if (AppRuntime.lineAccountInfo.isInitialized()) {
            viewModel.updateProgress(RegisterAccountProgress.COMPLETE)
        } else {
            // This stored value picks the path: new user, migration user, or neither.
            val accountInitializeStatus = PrefKeys.accountInitializeStatus.getIntValue()
            if (accountInitializeStatus == AccountInitializeStatus.NEW_USER.value) {
                // The initialized check is repeated inside each branch; if it passes, COMPLETE is
                // reported and no setup step runs.
                if (AppRuntime.lineAccountInfo.isInitialized()) {
                    viewModel.updateProgress(RegisterAccountProgress.COMPLETE)
                } else {
                    // Shared with the profile image upload listener
                    val startPercent = Ref.IntRef()
                    startPercent.element = 0
                    val percentRange = Ref.IntRef()
                    percentRange.element = 0
                    // The display name is sent only when the session and its displayName are both
                    // non-null.
                    val talkClient = AppRuntime.thriftClientFactory.createTalkService()
                    val session = viewModel.session
                    if (session != null) {
                        val displayName = session.displayName
                        if (displayName != null) {
                            talkClient.updateProfileAttribute(0, ProfileAttribute.DISPLAY_NAME, displayName)
                        }
                    }
                    viewModel.updateProgress(RegisterAccountProgress.NEW_PROFILE_NAME)
                    // The upload listener is given the span between the NEW_PROFILE_NAME and
                    // NEW_PROFILE_IMAGE percents. If those were 40 and 60, it would start at 40
                    // with a range of 20. This reading needs progressEvent to be set by the update
                    // just before it.
                    startPercent.element = viewModel.progressEvent!!.percent
                    val progress = RegisterAccountProgress.NEW_PROFILE_IMAGE
                    percentRange.element = progress.percent - startPercent.element
                    val profileImage = viewModel.profileImage
                    // With no chosen image, the upload is skipped and progress still moves to
                    // NEW_PROFILE_IMAGE.
                    if (profileImage != null) {
                        val savedFile = profileImage.saveBitmapToTempFile(95)
                        val mid = AppRuntime.lineAccountInfo.getAuthMid()!!
                        ObsService.uploadProfileImage(
                            mid,
                            savedFile.absolutePath,
                            UploadProgressListener(viewModel, percentRange, startPercent)
                        )
                    }
                    viewModel.updateProgress(progress)
                    ProfileRepository.getInstance().syncProfile(syncType)
                    viewModel.updateProgress(RegisterAccountProgress.NEW_PROFILE)
                    val regionCode = AppRuntime.lineAccountInfo.getRegion()
                    AgreementUtil.updateAgreementTimeStamp(regionCode)
                    viewModel.updateProgress(RegisterAccountProgress.NEW_GDPR_TIME_STAMP)
                    // The account is marked initialized before background services resume and
                    // COMPLETE is reported. This matches the order on the migration path.
                    PrefKeys.accountInitialized.set(true)
                    AppRuntime.crashReporter.logTrace("registration complete")
                    AppRuntime.talkOpService.resume("registration complete")
                    AppRuntime.runResumeTask()
                    viewModel.updateProgress(RegisterAccountProgress.COMPLETE)
                }
            } else if (accountInitializeStatus == AccountInitializeStatus.MIGRATION_USER.value) {
                if (AppRuntime.lineAccountInfo.isInitialized()) {
                    viewModel.updateProgress(RegisterAccountProgress.COMPLETE)
                } else {
                    val talkClient = AppRuntime.thriftClientFactory.createTalkService()
                    ProfileRepository.getInstance().syncProfile(syncType)
                    viewModel.updateProgress(RegisterAccountProgress.MIGRATE_PROFILE)
                    val regionCode = AppRuntime.lineAccountInfo.getRegion()
                    AgreementUtil.updateAgreementTimeStamp(regionCode)
                    viewModel.updateProgress(RegisterAccountProgress.MIGRATE_AGREEMENT_TIME_STAMP)
                    val chatApi = ChatApi.getInstance()
                    chatApi.syncGroupIds(syncType)
                    viewModel.updateProgress(RegisterAccountProgress.MIGRATE_GROUP_IDS)
                    chatApi.syncGroups()
                    viewModel.updateProgress(RegisterAccountProgress.MIGRATE_GROUPS)
                    // Each of the four id lists is queued for refresh only when it is non-empty,
                    // and its progress step is reported either way.
                    val contactIds = talkClient.getAllContactIds(syncType)
                    if (contactIds.size > 0) {
                        ContactRefresher.instance.queueContacts(contactIds)
                    }
                    viewModel.updateProgress(RegisterAccountProgress.MIGRATE_CONTACTS)
                    val blockedContactIds = talkClient.getBlockedContactIds(syncType)
                    if (blockedContactIds.size > 0) {
                        ContactRefresher.instance.queueContacts(blockedContactIds)
                    }
                    viewModel.updateProgress(RegisterAccountProgress.MIGRATE_BLOCKED_CONTACTS)
                    val blockedRecommendationIds = talkClient.getBlockedRecommendationIds(syncType)
                    if (blockedRecommendationIds.size > 0) {
                        ContactRefresher.instance.queueContacts(blockedRecommendationIds)
                    }
                    viewModel.updateProgress(RegisterAccountProgress.MIGRATE_BLOCKED_RECOMMEND_CONTACTS)
                    val recommendationIds = talkClient.getRecommendationIds(syncType)
                    if (recommendationIds.size > 0) {
                        ContactRefresher.instance.queueContacts(recommendationIds)
                    }
                    viewModel.updateProgress(RegisterAccountProgress.MIGRATE_RECOMMEND_CONTACTS)
                    PrefKeys.accountInitialized.set(true)
                    AppRuntime.crashReporter.logTrace("registration complete")
                    AppRuntime.talkOpService.resume("registration complete")
                    AppRuntime.runResumeTask()
                    viewModel.updateProgress(RegisterAccountProgress.COMPLETE)
                }
            } else {
                // This path reports no progress step. It only logs and clears the stored auth
                // info.
                LOG.log(LOG.LEVEL.ERR, "requestInitializeAccount() unknown accountInitStatus")
                AppRuntime.lineAccountInfo.clearAuthInfo()
            }
            // Publish a fresh copy of the current progress state to the listeners
            val progressState = viewModel.progressEvent
            // This runs after all three status branches, including the unknown one. It republishes
            // whatever progress was last set, and does nothing when no progress event exists.
            if (progressState != null) {
                viewModel.progressEvent = RegisterInitProgressData(progressState.percent, progressState.progressName)
                viewModel.notifyNext(viewModel.progressEvent)
            }
        }
    }
}
