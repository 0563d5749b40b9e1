/*
 * Runs the initial data setup after a secondary-device login and reports progress to the view
 * model in steps from 0 to 100. It loads the user's own profile. If the profile's mid differs from
 * the stored last login mid, it wipes previous user data but keeps the auth token and the user's
 * own E2EE keys. It then clears the in-memory chat caches, syncs groups, and queues contact,
 * blocked and recommendation ids for refresh. Only after the blocked-contacts call succeeds does
 * it mark the account initialized, resume services and signal REGISTER_INITIALIZED. Any failure
 * propagates unchecked through sneakyThrow, leaving progress where it stopped.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel;

import java.util.HashMap;
import java.util.List;

import app.agreement.account.AuthStore;
import app.chat.api.ChatApi;
import app.chat.api.ChatHistoryDao;
import app.chat.contact.ContactRefresher;
import app.chat.contact.ProfileCache;
import app.chat.contact.ProfileRepository;
import app.core.AppCleaner;
import app.core.AppRuntime;
import app.crypto.E2eeDecoder;
import app.crypto.E2eeKeyManager;
import app.job.JobTask;
import app.prefs.PrefKeys;
import app.rpc.result.E2EEKey;
import app.rpc.result.GetBlockedContactIdsArgs;
import app.rpc.result.GetBlockedContactIdsResult;
import app.rpc.result.SyncType;
import app.rpc.result.ErrorInfo;
import app.rpc.result.TalkServiceClient;
import app.store.prefs.LoginInfoStore;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;

public class SecondaryLoginCommand
extends JobTask {
    private final SecondaryLoginViewModel viewModel;

    public SecondaryLoginCommand(SecondaryLoginViewModel secondaryLoginViewModel, ViewModelStore viewModelStore) {
        super(viewModelStore);
        this.viewModel = secondaryLoginViewModel;
    }

    @Override
    public void doJob() {
        try {
            // Every sync call in this job passes the INITIALIZATION reason.
            SyncType requestHeader = SyncType.INITIALIZATION;
            this.viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, Integer.valueOf(0)));
            // A single talk-service client serves all the direct RPC calls below.
            TalkServiceClient client = AppRuntime.getThriftClientFactory().createTalkService();
            this.viewModel.logRegister("udpate profile");
            this.viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, Integer.valueOf(10)));
            ProfileRepository.getInstance().fetchProfile(requestHeader);
            // The mid comes from the profile cache that fetchProfile just filled, and it must be
            // non-null because equals is called on it.
            String mid = ProfileCache.getInstance().getProfile(null).mid;
            this.viewModel.logRegister("XXXX secondary mid=" + mid);
            // A missing stored LAST_LOGIN_MID compares as different, so the first login on a
            // device also takes the reset path.
            if (!mid.equals(LoginInfoStore.getInstance().prefs.getString("LAST_LOGIN_MID", null))) {
                // another account logged in before: keep auth token and own E2EE keys across the data reset
                String authToken = AuthStore.instance.getSecondaryAuthToken(null);
                // These values are read before clearPreviousUserData runs, so they can be restored
                // from these copies afterwards.
                Integer keyCount = PrefKeys.currentE2eeKeyId.getIntValue();
                HashMap<String, TBase> myKeys = E2eeKeyManager.getInstance().myKeyStore.getAll();
                AppCleaner.clearPreviousUserData();
                AuthStore.instance.setSecondaryAuthToken(authToken);
                // Keys are restored only when the stored key id is positive: the id is written
                // back first, then each saved key is stored again.
                if (keyCount.intValue() > 0) {
                    PrefKeys.currentE2eeKeyId.set(keyCount.intValue());
                    for (String keyId : myKeys.keySet()) {
                        E2eeKeyManager.getInstance().saveMyKey((E2EEKey) myKeys.get(keyId));
                    }
                }
                // The new mid is recorded so a later login by the same account skips the reset,
                // and the profile is fetched a second time after the wipe.
                LoginInfoStore.getInstance().prefs.putString("LAST_LOGIN_MID", mid);
                ProfileRepository.getInstance().fetchProfile(requestHeader);
                this.viewModel.logRegister("XXXX udpate currentLoginMid=" + mid);
            }
            ChatHistoryDao historyMemCache = ChatService.chatHistoryCache;
            // The history cache is cleared while holding its cache's lock; the chat cache below is
            // cleared without one.
            synchronized (historyMemCache.getCache()) {
                historyMemCache.getCache().clear();
            }
            ChatService.chatCache.getCache().clear();
            this.viewModel.logRegister("udpate joined invited groups");
            this.viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, Integer.valueOf(20)));
            ChatApi chatApi = ChatApi.INSTANCE;
            chatApi.syncGroupIds(requestHeader);
            this.viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, Integer.valueOf(30)));
            chatApi.refreshAllGroups();
            this.viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, Integer.valueOf(50)));
            // Each id list is queued for refresh only when non-empty, and an empty list just moves
            // on to the next step.
            List<String> contactIds = client.getAllContactIds(requestHeader);
            if (contactIds.size() > 0) {
                ContactRefresher.instance.queueContacts(contactIds);
            }
            this.viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, Integer.valueOf(70)));
            // Blocked ids use an explicit send and receive pair whose result must be checked for
            // success, unlike the direct client calls elsewhere.
            GetBlockedContactIdsArgs args = new GetBlockedContactIdsArgs();
            args.syncReason = requestHeader;
            client.sendBase("getBlockedContactIds", args);
            GetBlockedContactIdsResult result = new GetBlockedContactIdsResult();
            client.receiveBase(result, "getBlockedContactIds");
            // Only the success path goes on to recommendations and the finishing steps, and it
            // returns; anything else falls through to the error handling.
            if (result.isSetSuccess()) {
                List<String> blockedContactIds = result.success;
                if (blockedContactIds.size() > 0) {
                    ContactRefresher.instance.queueContacts(blockedContactIds);
                }
                this.viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, Integer.valueOf(80)));
                List<String> blockedRecommendationIds = client.getBlockedRecommendationIds(requestHeader);
                if (blockedRecommendationIds.size() > 0) {
                    ContactRefresher.instance.queueContacts(blockedRecommendationIds);
                }
                this.viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, Integer.valueOf(90)));
                List<String> recommendationIds = client.getRecommendationIds(requestHeader);
                if (recommendationIds.size() > 0) {
                    ContactRefresher.instance.queueContacts(recommendationIds);
                }
                this.viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.REGISTER_INIT_PROGRESS, Integer.valueOf(100)));
                // The account is marked initialized before the op service, resume tasks and E2EE
                // decoder are resumed, and the view model is told between the last two.
                PrefKeys.accountInitialized.set(true);
                AppRuntime.getTalkOpService().resume("registration complete");
                AppRuntime.runResumeTask();
                this.viewModel.notifyNext(new ViewModelResult(SecondaryLoginViewModel.CallbackType.REGISTER_INITIALIZED));
                E2eeDecoder.INSTANCE.resume("resumeJob");
                return;
            }
            // A declared error in the result is thrown as is; with no error either, a
            // MISSING_RESULT application exception is thrown.
            ErrorInfo error = result.e;
            if (error != null) {
                throw error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast is erased, so the original throwable escapes unchanged without wrapping, and
     * callers can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
