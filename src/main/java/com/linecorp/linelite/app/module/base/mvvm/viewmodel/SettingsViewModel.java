/*
 * Backs the account and privacy settings screens. Each public action wraps its work in a job and
 * submits it to idleTimer, so server calls run off the caller's thread; the result goes back
 * through a ResultCallback or as a ViewModelEvent to registered listeners. loadSettings copies the
 * stored Settings2 into the volatile fields, and every change to the settings cache calls it again
 * through settingsListener. The phone and identifier flows share one RsaPasswordEncryptor in
 * sessionHolder, so a start call such as startVerification or setOrUpdateIdentifier must run
 * before the calls that read its session.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.core.AppRuntime;
import app.core.AppCleaner;
import app.agreement.account.AuthStore;
import app.agreement.account.CountryInfo;
import app.crypto.E2eeKeyManager;
import app.crypto.E2eeManager;
import app.prefs.ByteArraySetting;
import app.rpc.result.Settings2;
import app.prefs.StringSetting;
import com.linecorp.linelite.app.main.chat.ChatService;
import app.chat.api.ChatHistoryDao;
import app.chat.api.AppUtilKt;
import app.chat.contact.ContactCache;
import app.chat.contact.ContactSynchronizer;
import app.chat.contact.ContactUtil;
import app.prefs.PrefKeys;
import app.core.job.ErrorForwardingJob;
import app.job.ResultJob;
import app.ui.bitmap.BitmapUtil;
import app.notify.DeviceInfo;
import app.server.config.SettingsStore;
import app.server.config.SettingsLoader;
import app.server.config.ChatAttributeSets;
import app.ui.listitem.HiddenBlockedFriendItem;
import app.util.DebugLog;
import app.util.Callback2;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import app.util.ProgressListener;
import app.viewmodel.store.ViewModelBase;
import app.viewmodel.store.ViewModelEvent;
import app.viewmodel.store.ViewModelEventType;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.CountryAgreementResolver;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.main.LiteUrl;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.chat.api.ChatApi;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.List;
import java.util.Vector;

import jp.quatenex.line.android.e2ee.exception.E2EEUtilException;
import app.rpc.result.ErrorInfo;

import app.rpc.result.PinState;
import app.agreement.account.RsaPasswordEncryptor;
import app.rpc.result.AuthSessionRequest;
import app.rpc.result.Contact;
import app.rpc.result.E2EEKey;
import app.rpc.result.E2EEPublicKey;
import app.rpc.result.IdentifierConfirmationRequest;
import app.rpc.result.IdentityCredentialRequest;
import app.rpc.result.IdentityCredentialResponse;
import app.rpc.result.SecurityCenterResult;
import app.rpc.result.EmailConfirmationStatus;
import app.rpc.result.SecurityCenterSettingsType;
import app.rpc.result.ChatAttribute;
import app.rpc.result.SyncType;
import app.rpc.result.Client;
import app.rpc.result.ChangeVerificationMethodArgs;
import app.rpc.result.ChangeVerificationMethodResult;
import app.rpc.result.FinishUpdateVerificationArgs;
import app.rpc.result.FinishUpdateVerificationResult;
import app.rpc.result.IssueTokenForAccountMigrationSettingsArgs;
import app.rpc.result.IssueTokenForAccountMigrationSettingsResult;
import app.rpc.result.ResendPinCodeArgs;
import app.rpc.result.ResendPinCodeResult;
import app.rpc.result.VerifyPhoneNumberArgs;
import app.rpc.result.VerifyPhoneNumberResult;
import app.rpc.result.RemoveIdentifierArgs;
import app.rpc.result.RemoveIdentifierResult;
import app.rpc.result.SetPasswordArgs;
import app.rpc.result.SetPasswordResult;
import app.rpc.result.SetIdentifierAndPasswordArgs;
import app.rpc.result.SetIdentifierAndPasswordResult;
import app.rpc.result.SetIdentifierArgs;
import app.rpc.result.SetIdentifierResult;
import app.rpc.result.UpdateIdentifierArgs;
import app.rpc.result.UpdateIdentifierResult;
import app.rpc.result.UpdateAccountMigrationPincodeArgs;
import app.rpc.result.UpdateAccountMigrationPincodeResult;
import app.viewmodel.task.ResendIdentifierConfirmationCommand;
import app.viewmodel.task.StartPhoneVerificationTask;
import app.viewmodel.task.UpdatePasswordTask;
import app.rpc.result.UserTicket;
import app.rpc.result.PinVerifyType;
import app.rpc.result.VerificationResult;
import app.rpc.result.ChangeVerificationMethodResponse;
import app.rpc.result.VerifyPhoneNumberResponse;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;


public class SettingsViewModel extends ViewModelBase {
	
	/**
	 * Event types sent to listeners through notifyResult. In this class loadSettings sends
	 * UPDATE_SETTINGS, updateFriendSyncContact sends UPDATE_FRIEND_SYNC_CONTACT, and the friend
	 * loaders send UPDATE_HIDDEN_FRIENDS_LIST and UPDATE_BLOCKED_FRIENDS_LIST, each with its item
	 * list as payload.
	 */
	public static enum CallbackType implements ViewModelEventType{
		UPDATE_SETTINGS,
		UPDATE_PRIVACY_SYNC_CONTACTS,
		UPDATE_SEARCH_BY_PHONE_NUMBER,
		UPDATE_FRIEND_SYNC_CONTACT,
		UPDATE_HIDDEN_FRIENDS_LIST,
		UPDATE_BLOCKED_FRIENDS_LIST,
		UPDATE_DELETE_ACCOUNT,
		UPDATE_CHATHISTORY_CLEARED,
		UPDATE_CHATROOM_FILES_DELETED
	}
	

	/**
	 * Snapshot of the server settings, written by the loadSettings job on a worker thread and read
	 * by the screens; volatile makes each write visible to readers on other threads. setPassword,
	 * updatePassword and setOrUpdateIdentifier read identifier, so they see null until
	 * loadSettings has run once.
	 */
	public volatile String  identifier;
	public volatile boolean searchByUserId;
	public volatile boolean	allowSecondaryDeviceLogin;
	public volatile boolean profileImagePostToMyhome;
	public volatile PinState accountMigrationPincodeType;
	public volatile boolean e2eeEnabled;
	public volatile boolean notificationDisabledWithSub;
	public volatile boolean securityCenterEnabled;
	public volatile boolean notificationIncomingCall;
	public volatile boolean notificationEnabled;

	/**
	 * Set only by loadSettings from the email confirmation status and from whether identifier is
	 * empty.
	 */
	public volatile SettingAccountStatus accountStatus;

	/**
	 * Registered with the settings cache, so each change to the stored settings starts a full
	 * loadSettings and the fields and UI follow the cache.
	 */
	public Callback2 settingsListener = new Callback2() {
		@Override
		public void onResult2(Object source) {
			loadSettings();
		}
	};
	

	/**
	 * The session of the phone number, email or password change running from the settings
	 * screens: replaced by StartPhoneVerificationTask, SetIdentifierTask, RemoveIdentifierTask and
	 * SetPasswordTask, and read by the tasks that follow them in the same flow.
	 */
	public RsaPasswordEncryptor sessionHolder;

	/**
	 * Last email passed to setIdentifierAndPassword or setOrUpdateIdentifier. It is stored before
	 * the request is sent, so it keeps the typed value even when the request fails.
	 */
	public String email = "";
	
	@Override
	public void addListener(ViewModelListener listener) {
		// Subscribing to the settings cache here means cache updates reach this view model only
		// while a screen is listening.
		super.addListener(listener);
		
		SettingsStore.getInstance().cache.addListener(settingsListener);
	}
	
	@Override
	public void removeListener(ViewModelListener listener) {
		super.removeListener(listener);
		
		// The cache listener is removed only once the base class reports idle. Removing it on
		// every removeListener would stop reloads for the screens still attached.
		if(super.isIdle())
		{
			SettingsStore.getInstance().cache.removeListener(settingsListener);
		}
	}

	/**
	 * Country name for the account region, falling back to the country code saved when phone
	 * verification started. If neither matches a known country it returns "", so callers get an
	 * empty string rather than null.
	 */
	public String getCountryName() {
		CountryAgreementResolver viewModel = ViewModelRegistry.instance.getViewModel(CountryAgreementResolver.class);
		CountryInfo countryInfo = viewModel.findCountryInfo(AppRuntime.getLineAccountInfo().getRegion());

		if (countryInfo != null) {
			return countryInfo.name;
		}

		CountryInfo countryInfoByPN = viewModel.findCountryInfo(PrefKeys.startVerificationCountryCode.getValue());

		if (countryInfoByPN != null) {
			return countryInfoByPN.name;
		}
		return "";
	}

	/**
	 * Forces a full contact sync. Each progress callback sends UPDATE_FRIEND_SYNC_CONTACT and
	 * ignores the progress value, so listeners may get several events for one sync.
	 */
	public void updateFriendSyncContact() {
		ErrorForwardingJob resultJob = new ErrorForwardingJob(this) {

			@Override
			public void doWork() {
				ContactSynchronizer.instance.requestSynchronizeForceAll(new ProgressListener() {

					@Override
					public void onProgress(float result) {

						// The float progress is not passed on; listeners can only re-read the
						// state.
						SettingsViewModel.this.notifyResult(new ViewModelEvent(CallbackType.UPDATE_FRIEND_SYNC_CONTACT));
					}
				});
			}
		};

		idleTimer.submit(resultJob);
	}

		
	/**
	 * Builds the blocked-friends list from every cached contact and sends it as the payload of
	 * UPDATE_BLOCKED_FRIENDS_LIST. An empty cache gives an empty list, not an error.
	 */
	public void loadBlockedFriends() {
		ErrorForwardingJob resultJob = new ErrorForwardingJob(this) {
		
			@Override
			public void doWork() {
				final ArrayList<HiddenBlockedFriendItem> result = new ArrayList<>();
			
				// Only the contact's mid goes into each item; the item is built from that id
				// alone.
				for ( Contact contact : ContactCache.getInstance().getAllContacts() )
					if ( ContactUtil.isBlocked(contact, false) )
						result.add(new HiddenBlockedFriendItem(contact.mid));

				SettingsViewModel.this.notifyResult(new ViewModelEvent( CallbackType.UPDATE_BLOCKED_FRIENDS_LIST, result));
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Same scan as loadBlockedFriends, but it keeps contacts that ContactUtil reports hidden and
	 * sends UPDATE_HIDDEN_FRIENDS_LIST.
	 */
	public void loadHiddenFriends() {	
		ErrorForwardingJob resultJob = new ErrorForwardingJob(this) {
		
			@Override
			public void doWork() {
				final ArrayList<HiddenBlockedFriendItem> result = new ArrayList<>();
			
				for(Contact contact: ContactCache.getInstance().getAllContacts())
				{
					if(ContactUtil.isContactHidden(contact))
					{
						result.add(new HiddenBlockedFriendItem(contact.mid));
					}
				}

				SettingsViewModel.this.notifyResult(new ViewModelEvent( CallbackType.UPDATE_HIDDEN_FRIENDS_LIST, result));
			}
		};
		
		idleTimer.submit(resultJob);		
	}

	/**
	 * Fills the public fields from settings: the local store first, then a server fetch with
	 * SyncType.INITIALIZATION when the store has nothing. If both are null the job reports an
	 * error through notifyError and leaves the fields unchanged.
	 */
	public void loadSettings() {
		ErrorForwardingJob resultJob = new ErrorForwardingJob(this) {

			@Override
			public void doWork() {
				Settings2 result = null;
				result = SettingsStore.getInstance().load(null);
				if (result == null)
					result = SettingsLoader.getInstance().fetch(SyncType.INITIALIZATION);

				// Checked after the possibly slow fetch, so a cancelled job writes no fields and
				// sends no event.
				throwIfCancelled();

				if (result == null) {
					SettingsViewModel.this.notifyError(new RuntimeException("Settings Update Fail"));
					return;
				}

				identifier = result.identityIdentifier;
				searchByUserId = result.privacySearchByUserid;
				allowSecondaryDeviceLogin = result.privacyAllowSecondaryDeviceLogin;
				profileImagePostToMyhome = result.privacyProfileImagePostToMyhome;
				accountMigrationPincodeType = result.accountMigrationPincodeType;
				e2eeEnabled = result.e2eeEnable;
				notificationDisabledWithSub = result.notificationDisabledWithSub;
				notificationIncomingCall = result.notificationIncomingCall;
				notificationEnabled = result.notificationEnable;
				// Any type other than DISABLED counts as enabled, including a null type, because
				// equals on the constant with null returns false.
				securityCenterEnabled = !SecurityCenterSettingsType.DISABLED.equals(result.securityCenterSettingsType);

				// REGISTERED or REGISTERED_UNCONFIRMED with an empty identifier gives
				// PASSWORD_ONLY, with an identifier it gives EMAIL_PASSWORD_REGISTERED, and any
				// other status, null included, gives UNREGISTERED.
				EmailConfirmationStatus accountStatus = result.emailConfirmationStatus;
				if (EmailConfirmationStatus.REGISTERED == accountStatus || EmailConfirmationStatus.REGISTERED_UNCONFIRMED == accountStatus) {
					if (StringUtils.isEmpty(identifier)) {
						SettingsViewModel.this.accountStatus = SettingAccountStatus.PASSWORD_ONLY;
					} else {
						SettingsViewModel.this.accountStatus = SettingAccountStatus.EMAIL_PASSWORD_REGISTERED;
					}
				} else {
					SettingsViewModel.this.accountStatus = SettingAccountStatus.UNREGISTERED;
				}

				SettingsViewModel.this.notifyResult(new ViewModelEvent(CallbackType.UPDATE_SETTINGS));
			}
		};

		idleTimer.submit(resultJob);
	}

	/**
	 * Asks the server to deliver the pending PIN by text-to-speech instead of the current method.
	 * It needs the verificationResponse set by startVerification in sessionHolder.
	 */
	public void changeVerificationMethodToTts(ResultCallback resultCallback) {

		ResultJob resultJob = new ResultJob(resultCallback) {

			@Override
			public Object compute() throws TException {
				ChangeVerificationMethodResponse sessionData = sessionHolder.verificationResponse;
				if (sessionData == null) {
					throw new RuntimeException("changeVerificationMethodToTTS() sessionData is null");
				}

				Client client = AppRuntime.getThriftClientFactory().getTalkClient();
				String sessionId = sessionData.sessionId;
				PinVerifyType method = PinVerifyType.PIN_VIA_TTS;
				ChangeVerificationMethodArgs args = new ChangeVerificationMethodArgs();
				args.sessionId = sessionId;
				args.method = method;
				// Raw Thrift send and receive. The result struct holds either success or
				// exception, and the checks below turn it into a return value or a thrown error.
				client.send("changeVerificationMethod", args);
				ChangeVerificationMethodResult reply = new ChangeVerificationMethodResult();
				client.receive(reply, "changeVerificationMethod");
				ChangeVerificationMethodResponse response = reply.success;
				ErrorInfo talkException = reply.exception;
				// A non-null response only means success; its content is not used and the callback
				// gets null.
				if (response != null) {
					return null;
				}
				if (talkException != null) {
					throw talkException;
				}
				// Neither a response nor an error came back, so the call fails with MISSING_RESULT
				// instead of reporting success.
				throw new TApplicationException(TApplicationException.MISSING_RESULT, "changeVerificationMethod failed: unknown result");
			}
		};
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Toggles an attribute with the same steps the other toggle methods follow: read the current
	 * value from the store, take a settings object from fetch(), flip the field, send it with a
	 * filter naming only that attribute, resync with SyncType.INTERNAL, and return the reloaded
	 * store settings to the callback.
	 */
	public void toggleSearchByPhoneNumber(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				// prev supplies the current value to invert, and modified is the object sent. If
				// the store has no settings yet, prev is null and the job fails before anything is
				// sent.
				final Settings2 prev = SettingsStore.getInstance().load(null);
				final Settings2 modified = SettingsStore.getInstance().fetch();
				modified.setPrivacySearchByPhoneNumber(!prev.privacySearchByPhoneNumber);
				
				final Set<ChatAttribute> filters = ChatAttributeSets.attributeSetOf(
						ChatAttribute.PRIVACY_SEARCH_BY_PHONE_NUMBER);
				// The filter set holds one attribute, so only that field of modified is meant to
				// be applied on the server.
				AppRuntime.getThriftClientFactory().getTalkClient().updateSettingsAttributes2(0, filters, modified);
				// The resync brings the stored settings in line with the server before they are
				// loaded as the result; it also causes settingsListener to run loadSettings
				// through the cache.
				SettingsLoader.getInstance().fetch(SyncType.INTERNAL);

	            return SettingsStore.getInstance().load(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}	

	/**
	 * Sends the NOTIFICATION_INCOMING_CALL attribute from the fetched settings, then resyncs and
	 * returns the reloaded store settings.
	 */
	public void toggleNotificationIncomingCall(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				Settings2 modified = SettingsStore.getInstance().fetch();
				modified.notificationIncomingCall = !modified.notificationIncomingCall;
				modified.setNotificationIncomingCall(true);

				SettingsStore.getInstance();
				final Set<ChatAttribute> filters = ChatAttributeSets.attributeSetOf(
						ChatAttribute.NOTIFICATION_INCOMING_CALL);
				AppRuntime.getThriftClientFactory().getTalkClient().updateSettingsAttributes2(0, filters, modified);
				SettingsLoader.getInstance().fetch(SyncType.INTERNAL);

	            return SettingsStore.getInstance().load(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}
		
	/**
	 * Flips privacySearchByUserid using the stored value and updates only
	 * PRIVACY_SEARCH_BY_USERID, then resyncs.
	 */
	public void toggleSearchByUserId(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				final Settings2 prev = SettingsStore.getInstance().load(null);
				final Settings2 modified = SettingsStore.getInstance().fetch();
				modified.privacySearchByUserid = !prev.privacySearchByUserid;
				modified.setPrivacySearchByUserid(true);
				
				final Set<ChatAttribute> filters = ChatAttributeSets.attributeSetOf(
						ChatAttribute.PRIVACY_SEARCH_BY_USERID);
				AppRuntime.getThriftClientFactory().getTalkClient().updateSettingsAttributes2(0, filters, modified);
				SettingsLoader.getInstance().fetch(SyncType.INTERNAL);

	            return SettingsStore.getInstance().load(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}
		
	/**
	 * Flips privacyAllowSecondaryDeviceLogin from the stored value and sends only
	 * PRIVACY_ALLOW_SECONDARY_DEVICE_LOGIN, then resyncs.
	 */
	public void toggleAllowSecondaryDeviceLogin(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				final Settings2 prev = SettingsStore.getInstance().load(null);
				final Settings2 modified = SettingsStore.getInstance().fetch();
				modified.privacyAllowSecondaryDeviceLogin = !prev.privacyAllowSecondaryDeviceLogin;
				modified.setPrivacyAllowSecondaryDeviceLogin(true);

				final Set<ChatAttribute> filters = ChatAttributeSets.attributeSetOf(
						ChatAttribute.PRIVACY_ALLOW_SECONDARY_DEVICE_LOGIN);
				AppRuntime.getThriftClientFactory().getTalkClient().updateSettingsAttributes2(0, filters, modified);
				SettingsLoader.getInstance().fetch(SyncType.INTERNAL);

	            return SettingsStore.getInstance().load(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Flips end-to-end encryption. Enabling first makes sure a local key exists and that its
	 * version matches the newest server key; disabling skips both checks. It returns null and,
	 * unlike the toggles, does no resync afterwards.
	 */
	public void setE2eeEnabled(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws E2EEUtilException, TException {				
				// The target state is the inverse of the stored flag, so this method switches the
				// setting rather than taking a value.
				final boolean e2eeEnabledNew = !SettingsStore.getInstance().load(null).e2eeEnable;
				
				E2eeManager instance = E2eeManager.getInstance();
				E2EEKey myE2eeKey = instance.loadMyKey();
				// A missing local key is registered on demand before enabling, then loaded again
				// so the version check below has a key to compare.
				if(e2eeEnabledNew && myE2eeKey == null)
				{
					instance.registerMyKey(null);
					myE2eeKey = instance.loadMyKey();
				}
				
				// Refuse to enable when the local key version differs from the newest one on the server
				if(e2eeEnabledNew && myE2eeKey != null) {
					final Integer myKeyVersion = myE2eeKey.version;
					final Integer serverKeyVersion;
					@SuppressWarnings("unchecked")
					List<E2EEPublicKey> keyChain = AppRuntime.getThriftClientFactory().getTalkClient().fetchChatParticipants(true, SyncType.INTERNAL);
					if(keyChain == null || keyChain.isEmpty()) {
						serverKeyVersion = null;
					} else {
						// The server version is the largest version in the returned key list. For
						// versions 1, 3 and 2 it is 3, so a local key of version 3 passes and
						// version 2 fails. An empty or null list gives null, which never equals
						// the local version, so it fails too.
						int maxKeyVersion = 0;
						for(E2EEPublicKey item: keyChain) {
							maxKeyVersion = Math.max(maxKeyVersion, item.version);
						}
						serverKeyVersion = maxKeyVersion;
					}
					
					if(!myKeyVersion.equals(serverKeyVersion)) {
						// On mismatch the key is registered again with a reason, and then
						// MY_KEY_MISMATCH is thrown, so the setting is not sent in that call.
						instance.registerMyKey("server client key mismatch");
						throw new E2EEUtilException(E2EEUtilException.Type.MY_KEY_MISMATCH, "server client key mismatch");
					}
				}
				
				final Settings2 currSettings = SettingsStore.getInstance().load(null);
				final Settings2 modified = new Settings2();
				// modified is a copy of the current stored settings with only e2eeEnable changed.
				// Unlike the other setters, the first argument to updateSettingsAttributes2 is 1
				// here.
				AppUtilKt.copyThriftStruct(modified, currSettings);
				modified.e2eeEnable = e2eeEnabledNew;
				modified.setE2eeEnable(true);
				
				{
					final Set<ChatAttribute> filters = new HashSet<>();
					filters.add(ChatAttribute.E2EE_ENABLE);
					AppRuntime.getThriftClientFactory().getTalkClient().updateSettingsAttributes2(1, filters, modified);
				}
				
            	return null;
			}
		};
		
		idleTimer.submit(resultJob);
	}	
	
	/**
	 * Toggles notificationDisabledWithSub. It sends a fresh Settings2 holding only that field,
	 * which works because the filter names only NOTIFICATION_DISABLED_WITH_SUB.
	 */
	public void toggleNotificationDisabledWithSub(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				final Settings2 modified = new Settings2();
				modified.notificationDisabledWithSub = !SettingsStore.getInstance().load(null).notificationDisabledWithSub;
				modified.setNotificationDisabledWithSub(true);
				
				final Set<ChatAttribute> filters = ChatAttributeSets.attributeSetOf(ChatAttribute.NOTIFICATION_DISABLED_WITH_SUB);
				
				AppRuntime.getThriftClientFactory().getTalkClient()
					.updateSettingsAttributes2(0, filters, modified);
				SettingsLoader.getInstance().fetch(SyncType.INTERNAL);
	            return SettingsStore.getInstance().load(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}
	

	/**
	 * Same pattern as toggleNotificationDisabledWithSub, for the NOTIFICATION_ENABLE attribute.
	 */
	public void toggleNotificationEnabled(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				final Settings2 modified = new Settings2();
				modified.notificationEnable = !SettingsStore.getInstance().load(null).notificationEnable;
				modified.setNotificationEnable(true);
				
				final Set<ChatAttribute> filters = ChatAttributeSets.attributeSetOf(ChatAttribute.NOTIFICATION_ENABLE);
				
				AppRuntime.getThriftClientFactory().getTalkClient()
					.updateSettingsAttributes2(0, filters, modified);
				SettingsLoader.getInstance().fetch(SyncType.INTERNAL);
	            return SettingsStore.getInstance().load(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Flips privacyProfileImagePostToMyhome from the stored value and sends only
	 * PRIVACY_PROFILE_IMAGE_POST_TO_MYHOME, then resyncs and returns the reloaded settings.
	 */
	public void toggleProfileImagePostToMyhome(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				final Settings2 prev = SettingsStore.getInstance().load(null);
				final Settings2 modified = SettingsStore.getInstance().fetch();
				modified.privacyProfileImagePostToMyhome = !prev.privacyProfileImagePostToMyhome;
				modified.setPrivacyProfileImagePostToMyhome(true);

				final Set<ChatAttribute> filters = ChatAttributeSets.attributeSetOf(ChatAttribute.PRIVACY_PROFILE_IMAGE_POST_TO_MYHOME);
				AppRuntime.getThriftClientFactory().getTalkClient().updateSettingsAttributes2(0, filters, modified);
				SettingsLoader.getInstance().fetch(SyncType.INTERNAL);

				return SettingsStore.getInstance().load(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Last step of a phone-number change: it closes the verification session opened by
	 * startVerification and, once the server returns no error, records the session's phone number
	 * as authorized.
	 */
	public void finishUpdateVerification(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				final ChangeVerificationMethodResponse sessionData = sessionHolder.verificationResponse;
				if(sessionData == null) {
					throw new RuntimeException("finishUpdateVerification() sessionData is null");
				}
				
				Client client = AppRuntime.getThriftClientFactory().getTalkClient();
				String sessionId = sessionData.sessionId;
				FinishUpdateVerificationArgs args = new FinishUpdateVerificationArgs();
				args.sessionId = sessionId;
				client.send("finishUpdateVerification", args);
				FinishUpdateVerificationResult reply = new FinishUpdateVerificationResult();
				client.receive(reply, "finishUpdateVerification");
				// Only the error field is checked; with no error the call counts as finished.
				ErrorInfo talkException = reply.error;
				if(talkException != null) {
					throw talkException;
				}

				final String thisIdentifier = sessionData.phoneNumber;
				// Written after the server call, so a failed finish leaves the stored authorized
				// number unchanged.
				AuthStore.instance.store.put("authorizedPhoneNumber", thisIdentifier);

            	return null;
			}
		};
		
		idleTimer.submit(resultJob);
	}	
	
	/**
	 * Gets a security-center token for the account migration settings from the account client, not
	 * the talk client, with enforce set to false. The callback receives the SecurityCenterResult.
	 */
	public void issueAccountMigrationToken(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				Client client = AppRuntime.getThriftClientFactory().getAccountClient();
				IssueTokenForAccountMigrationSettingsArgs args = new IssueTokenForAccountMigrationSettingsArgs();
				args.enforce = false;
				client.send("issueTokenForAccountMigrationSettings", args);
				IssueTokenForAccountMigrationSettingsResult reply = new IssueTokenForAccountMigrationSettingsResult();
				client.receive(reply, "issueTokenForAccountMigrationSettings");
				SecurityCenterResult token = reply.success;
				ErrorInfo talkException = reply.error;
				if(token != null) {
					return token;
				}
				if(talkException != null) {
					throw talkException;
				}
				throw new TApplicationException(TApplicationException.MISSING_RESULT, "issueTokenForAccountMigrationSettings failed: unknown result");
			}
		};
		
		idleTimer.submit(resultJob);
	}	
	
	/**
	 * Every later verification call reads verificationResponse from the RsaPasswordEncryptor
	 * (sessionHolder) created here. Starting again drops the previous one.
	 */
	public void startVerification(final String identifier, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() {
				// The holder is replaced before the task runs, so the task fills
				// verificationResponse in the new session and any earlier session is no longer
				// reachable.
				sessionHolder = new RsaPasswordEncryptor();
				return new StartPhoneVerificationTask(SettingsViewModel.this, null, identifier).compute();
			}
		};
		
		idleTimer.submit(resultJob);		
	}	
	
	/**
	 * Asks the server to send the PIN again for the session from startVerification. The result has
	 * no success payload, so a null error means success and the callback gets null.
	 */
	public void resendPinCode(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				final ChangeVerificationMethodResponse sessionData = sessionHolder.verificationResponse;
				if(sessionData == null) {
					throw new RuntimeException("resendPinCode() sessionData is null");
				}
				
				Client client = AppRuntime.getThriftClientFactory().getTalkClient();
				String sessionId = sessionData.sessionId;
				ResendPinCodeArgs args = new ResendPinCodeArgs();
				args.sessionId = sessionId;
				client.send("resendPinCode", args);
				ResendPinCodeResult reply = new ResendPinCodeResult();
				client.receive(reply, "resendPinCode");
				ErrorInfo talkException = reply.error;
				if (talkException == null) {
					return null;
				} else {
					throw talkException;
				}
			}
		};
		
		idleTimer.submit(resultJob);		
	}	
	
	/**
	 * Unlike updatePassword, this leaves sessionHolder as it is, so UpdatePasswordTask works with
	 * whatever session an earlier call in the flow left there.
	 */
	public void updatePasswordWithPrevSession(final String password, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() {
				return new UpdatePasswordTask(SettingsViewModel.this, null, password).compute();
			}
		};
		
		idleTimer.submit(resultJob);		
	}		
	
	/**
	 * Checks the PIN typed by the user against the verification session and maps the server's
	 * VerificationResult to UpdatePhoneNumberVerificationResult for the screen.
	 */
	public void verifyPhoneNumber(final String pinCode, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				final ChangeVerificationMethodResponse sessionData = sessionHolder.verificationResponse;
				if(sessionData == null) {
					throw new RuntimeException("verifyPhoneNumber() sessionData is null");
				}
				
				DeviceInfo dip = AppRuntime.getDeviceInfoProvider();
				Client client = AppRuntime.getThriftClientFactory().getTalkClient();
				String sessionId = sessionData.sessionId;
				// The new and old UDID hashes both come from the device info provider and go out
				// with the PIN.
				String udidHashNew = dip.getUdidNew();
				String udidHashOld = dip.getUdidOld();
				VerifyPhoneNumberArgs args = new VerifyPhoneNumberArgs();
				args.sessionId = sessionId;
				args.pinCode = pinCode;
				args.udidHash = udidHashNew;
				args.oldUdidHash = udidHashOld;
				client.send("verifyPhoneNumber", args);
				VerifyPhoneNumberResult reply = new VerifyPhoneNumberResult();
				client.receive(reply, "verifyPhoneNumber");
				VerifyPhoneNumberResponse response = reply.success;
				ErrorInfo talkException = reply.error;
				if(response != null) {
					VerificationResult verificationResult = response.verificationResult;
					// Three OK results map to the three SUCCESS values. Any other result, null
					// included, becomes FAILED rather than an exception, so the callback sees it
					// as a normal result.
					if(VerificationResult.OK_NOT_REGISTERED_YET == verificationResult) {
						return UpdatePhoneNumberVerificationResult.SUCCESS;
					}
					if(VerificationResult.OK_REGISTERED_WITH_ANOTHER_DEVICE == verificationResult) {
						return UpdatePhoneNumberVerificationResult.SUCCESS_ANOTHER_DEVICES;
					}
					if(VerificationResult.OK_REGISTERED_WITH_SAME_DEVICE == verificationResult) {
						return UpdatePhoneNumberVerificationResult.SUCCESS_SAME_DEVICE;
					}
					return UpdatePhoneNumberVerificationResult.FAILED;
				}

            	if(talkException != null)
            		throw talkException;
            	
            	throw new TApplicationException(TApplicationException.MISSING_RESULT, "verifyPhoneNumber failed: unknown result");
			}
		};
		
		idleTimer.submit(resultJob);		
	}		
	
	/**
	 * Unlike the toggles, this sets an explicit value, so calling it twice with the same flag
	 * sends the same value twice. It then resyncs and returns the stored settings.
	 */
	public void setPrivacySyncContacts(final boolean isEnabled, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException  {
				final Settings2 modify = SettingsStore.getInstance().fetch();
				modify.setPrivacySyncContacts(isEnabled);

				final Set<ChatAttribute> filters = ChatAttributeSets.attributeSetOf(
						ChatAttribute.PRIVACY_SYNC_CONTACTS);
				AppRuntime.getThriftClientFactory().getTalkClient().updateSettingsAttributes2(0, filters, modify);
				SettingsLoader.getInstance().fetch(SyncType.INTERNAL);

            	return SettingsStore.getInstance().load(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}		
	
	/**
	 * Removes the email identifier. It opens a new auth session in a fresh sessionHolder,
	 * RSA-encrypts the email with no password, and returns the response type from the server.
	 */
	public void removeIdentifier(final String email, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				sessionHolder = new RsaPasswordEncryptor();
				RsaPasswordEncryptor sessionClient = sessionHolder;
				IdentityCredentialResponse response = null;
				// The auth session id is kept in the holder, because the encryption, the logging
				// and the request all refer to it.
				sessionClient.sessionId = sessionClient.rpcClient.openAuthSession(new AuthSessionRequest());
				IdentityCredentialRequest request = sessionClient.encryptWithRsa(email, null);
				DebugLog.logCredentialRequest(request, sessionClient.sessionId);
				Client client = sessionClient.rpcClient;
				String authSessionId = sessionClient.sessionId;
				RemoveIdentifierArgs args = new RemoveIdentifierArgs();
				args.authSessionId = authSessionId;
				args.request = request;
				client.send("removeIdentifier", args);
				RemoveIdentifierResult reply = new RemoveIdentifierResult();
				client.receive(reply, "removeIdentifier");
				response = reply.success;
				ErrorInfo talkException = reply.error;
				if(response != null) {
					DebugLog.logCredentialResponse(response, sessionClient.sessionId);
					return response.responseType;
				}
				if(talkException != null) {
					throw talkException;
				}
				throw new TApplicationException(TApplicationException.MISSING_RESULT, "removeIdentifier failed: unknown result");
			}
		};
		
		idleTimer.submit(resultJob);		
	}		
	
	/**
	 * Sets a password for the current identifier through a new auth session. The identifier comes
	 * from the field that loadSettings fills, so it is null if settings were never loaded.
	 */
	public void setPassword(final String password, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				sessionHolder = new RsaPasswordEncryptor();
				RsaPasswordEncryptor sessionClient = sessionHolder;
				String currentIdentifier = identifier;
				IdentityCredentialResponse response = null;
				sessionClient.sessionId = sessionClient.rpcClient.openAuthSession(new AuthSessionRequest());
				IdentityCredentialRequest request = sessionClient.encryptWithRsa(currentIdentifier, password);
				DebugLog.logCredentialRequest(request, sessionClient.sessionId);
				Client client = sessionClient.rpcClient;
				String authSessionId = sessionClient.sessionId;
				SetPasswordArgs args = new SetPasswordArgs();
				args.authSessionId = authSessionId;
				args.request = request;
				client.send("setPassword", args);
				SetPasswordResult reply = new SetPasswordResult();
				client.receive(reply, "setPassword");
				response = reply.success;
				ErrorInfo talkException = reply.e;
				if(response != null) {
					DebugLog.logCredentialResponse(response, sessionClient.sessionId);
					return response.responseType;
				}
				if(talkException != null) {
					throw talkException;
				}
				throw new TApplicationException(TApplicationException.MISSING_RESULT, "setPassword failed: unknown result");
			}
		};
		
		idleTimer.submit(resultJob);
	}		
	
	/**
	 * Delegates to ResendIdentifierConfirmationCommand, which receives this view model and so can
	 * reach its fields such as email and sessionHolder.
	 */
	public void resendIdentifierConfirmation(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() {
				return new ResendIdentifierConfirmationCommand(SettingsViewModel.this, null).compute();
			}
		};
		
		idleTimer.submit(resultJob);
	}		

	/**
	 * Same session setup as setPassword, but it calls the rpc client's updatePassword helper
	 * instead of a raw send and receive, and it returns the responseType.
	 */
	public void updatePassword(final String password, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				sessionHolder = new RsaPasswordEncryptor();
				RsaPasswordEncryptor sessionClient = sessionHolder;
				String currentIdentifier = identifier;
				sessionClient.sessionId = sessionClient.rpcClient.openAuthSession(new AuthSessionRequest());
				IdentityCredentialRequest request = sessionClient.encryptWithRsa(currentIdentifier, password);
				DebugLog.logCredentialRequest(request, sessionClient.sessionId);
				IdentityCredentialResponse response = sessionClient.rpcClient.updatePassword(sessionClient.sessionId, request);
				DebugLog.logCredentialResponse(response, sessionClient.sessionId);
				return response.responseType;
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Clears all chats and then the chat API caches, in that order, so the caches are not refilled
	 * from chats that still exist.
	 */
	public void clearChatData(ResultCallback resultCallback) {

		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() {
				ChatService.INSTANCE.clearAllChats();
				ChatApi.clearCaches();
				return null;
			}
		};
		
		idleTimer.submit(resultJob);
	}

	/**
	 * Registers an email and a password together in a new auth session. With
	 * needsEmailConfirmation false no confirmation request is attached; with true one is attached
	 * with forceRegistration set to true.
	 */
	public void setIdentifierAndPassword(final String email, final String password, final boolean needsEmailConfirmation, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				SettingsViewModel.this.email = email;
				sessionHolder = new RsaPasswordEncryptor();
				RsaPasswordEncryptor sessionClient = sessionHolder;
				IdentityCredentialResponse response = null;
				sessionClient.sessionId = sessionClient.rpcClient.openAuthSession(new AuthSessionRequest());
				IdentityCredentialRequest request = sessionClient.encryptWithRsa(email, password);
				if(needsEmailConfirmation) {
					IdentifierConfirmationRequest confirmation = new IdentifierConfirmationRequest();
					confirmation.forceRegistration = needsEmailConfirmation;
					confirmation.setForceRegistrationIsSet(true);
					request.confirmationRequest = confirmation;
				}
				DebugLog.logCredentialRequest(request, sessionClient.sessionId);
				Client client = sessionClient.rpcClient;
				String authSessionId = sessionClient.sessionId;
				SetIdentifierAndPasswordArgs args = new SetIdentifierAndPasswordArgs();
				args.authSessionId = authSessionId;
				args.request = request;
				client.send("setIdentifierAndPassword", args);
				SetIdentifierAndPasswordResult reply = new SetIdentifierAndPasswordResult();
				client.receive(reply, "setIdentifierAndPassword");
				response = reply.success;
				ErrorInfo talkException = reply.e;
				if(response != null) {
					DebugLog.logCredentialResponse(response, sessionClient.sessionId);
					return response.responseType;
				}
				if(talkException != null) {
					throw talkException;
				}
				throw new TApplicationException(TApplicationException.MISSING_RESULT, "setIdentifierAndPassword failed: unknown result");
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Chooses setIdentifier when no identifier is on record and updateIdentifier otherwise; the
	 * two branches differ only in the RPC name and the result's error field. The sessionHolder it
	 * creates is the one checkRequiredAction reads afterwards.
	 */
	public void setOrUpdateIdentifier(final String email, final boolean needsEmailConfirmation, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				SettingsViewModel.this.email = email;
				sessionHolder = new RsaPasswordEncryptor();
				// No identifier registered yet: set one, otherwise replace the existing one
				if(StringUtils.isEmpty(identifier)) {
					RsaPasswordEncryptor sessionClient = sessionHolder;
					sessionClient.sessionId = sessionClient.rpcClient.openAuthSession(new AuthSessionRequest());
					IdentityCredentialRequest request = sessionClient.encryptWithRsa(email, null);
					if(needsEmailConfirmation) {
						IdentifierConfirmationRequest confirmation = new IdentifierConfirmationRequest();
						confirmation.forceRegistration = needsEmailConfirmation;
						confirmation.setForceRegistrationIsSet(true);
						request.confirmationRequest = confirmation;
					}
					DebugLog.logCredentialRequest(request, sessionClient.sessionId);
					Client client = sessionClient.rpcClient;
					String authSessionId = sessionClient.sessionId;
					SetIdentifierArgs args = new SetIdentifierArgs();
					args.authSessionId = authSessionId;
					args.request = request;
					client.send("setIdentifier", args);
					SetIdentifierResult reply = new SetIdentifierResult();
					client.receive(reply, "setIdentifier");
					IdentityCredentialResponse response = reply.success;
					ErrorInfo talkException = reply.e;
					if(response != null) {
						DebugLog.logCredentialResponse(response, sessionClient.sessionId);
						return response.responseType;
					}
					if(talkException != null) {
						throw talkException;
					}
					throw new TApplicationException(TApplicationException.MISSING_RESULT, "setIdentifier failed: unknown result");
				} else {
					RsaPasswordEncryptor sessionClient = sessionHolder;
					sessionClient.sessionId = sessionClient.rpcClient.openAuthSession(new AuthSessionRequest());
					IdentityCredentialRequest request = sessionClient.encryptWithRsa(email, null);
					if(needsEmailConfirmation) {
						IdentifierConfirmationRequest confirmation = new IdentifierConfirmationRequest();
						confirmation.forceRegistration = needsEmailConfirmation;
						confirmation.setForceRegistrationIsSet(true);
						request.confirmationRequest = confirmation;
					}
					DebugLog.logCredentialRequest(request, sessionClient.sessionId);
					Client client = sessionClient.rpcClient;
					String authSessionId = sessionClient.sessionId;
					UpdateIdentifierArgs args = new UpdateIdentifierArgs();
					args.authSessionId = authSessionId;
					args.request = request;
					client.send("updateIdentifier", args);
					UpdateIdentifierResult reply = new UpdateIdentifierResult();
					client.receive(reply, "updateIdentifier");
					IdentityCredentialResponse response = reply.success;
					ErrorInfo talkException = reply.error;
					if(response != null) {
						DebugLog.logCredentialResponse(response, sessionClient.sessionId);
						return response.responseType;
					}
					if(talkException != null) {
						throw talkException;
					}
					throw new TApplicationException(TApplicationException.MISSING_RESULT, "updateIdentifier failed: unknown result");
				}
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Confirms the email in the auth session left in sessionHolder by the preceding identifier
	 * call, so it must run after one of them. It returns the marker
	 * "requiredAction_updatePassword" only when the metadata's requiredAction entry equals
	 * "updatePassword", and null otherwise, including for empty metadata.
	 */
	public void checkRequiredAction(final String email, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() {
				final IdentityCredentialResponse result = sessionHolder.rpcClient.confirmIdentifier(sessionHolder.sessionId, email);
				final int size = (result.metaData == null ? 0 : result.metaData.size());
				if(size > 0 && "updatePassword".equals(result.metaData.get("requiredAction"))) {
					return "requiredAction_updatePassword";
				} else {
					return null;
				}
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Deletes the account on the server and wipes local data. The order is: stop the operation
	 * service, unregister, disconnect, clear data. If any step throws, the operation service is
	 * restarted and the error is passed on to the callback.
	 */
	public void unregisterUserAndDevice(ResultCallback resultCallback) {

		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				try {
					AppRuntime.getTalkOpService().stop("unregisterUserAndDevice");
					AppRuntime.getThriftClientFactory().getTalkClient().unregisterUserAndDevice();
					AppRuntime.getLegyConnectionManager().disconnect();
					AppCleaner.clearAllData();
		
			        return null;
				} catch(Throwable e) {
					AppRuntime.getTalkOpService().restart("unregisterUserAndDevice() failed");
					throw e;
				}

			}
		};
		
		idleTimer.submit(resultJob);
	}

	/**
	 * Sets the account migration pincode. The result has no success payload, so a missing error
	 * means success and the callback gets null.
	 */
	public void updateAccountMigrationPincode(final String pincode, ResultCallback resultCallback) {

		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				Client client = AppRuntime.getThriftClientFactory().getTalkClient();
				UpdateAccountMigrationPincodeArgs args = new UpdateAccountMigrationPincodeArgs();
				args.accountMigrationPincode = pincode;
				client.send("updateAccountMigrationPincode", args);
				UpdateAccountMigrationPincodeResult reply = new UpdateAccountMigrationPincodeResult();
				client.receive(reply, "updateAccountMigrationPincode");
				ErrorInfo talkException = reply.error;

				if(talkException != null) {
					throw talkException;
				}
				return null;
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Saves the typed text as the account migration pincode (updateAccountMigrationPincode), the
	 * credential an account without email and password signs in with on a new device.
	 */
	public void loginWithMigration(String pincode, ResultCallback resultCallback) {
		// Runs on executor rather than idleTimer, unlike the other actions here, and passes the
		// pincode to the job unchanged.
		executor.execute(new app.viewmodel.task.UpdateMigrationPincodeJob(this, resultCallback, pincode));
	}

	/**
	 * Returns JPEG bytes of the user's QR code. It reuses the cached bytes unless forceRefresh is
	 * set or nothing is cached; otherwise it makes a new ticket, encodes its URL as a 200 pixel QR
	 * image, compresses it at quality 85 and caches the result.
	 */
	public void loadQrCode(final boolean forceRefresh, ResultCallback resultCallback) {

		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				byte[] bytes = null;
				if(!forceRefresh) {
					bytes = PrefKeys.myQrcodeData.readBytes();
				}
				
				if(bytes == null) {
					// Both ticket parameters are set to the largest values their types allow.
					UserTicket ticket = AppRuntime.getThriftClientFactory().getTalkClient().generateUserTicket(Long.MAX_VALUE, Integer.MAX_VALUE);

					// The URL is the scheme base followed by "ti/p/" and the ticket id, and that
					// string is what the QR image encodes.
					String qrCodeUrl = LiteUrl.SCHEME_BASE.get() + "ti/p/" + ticket.id;
					LOG.d("QR Url=" + qrCodeUrl);

					final int dimension = 200;
					final Bitmap bitmap = AppRuntime.getQrCodeUtil().encode(qrCodeUrl, dimension);
					bytes = BitmapUtil.toJpegBytes(bitmap, 85);
					
					// Cache the encoded image as a hex string
					ByteArraySetting qrcodePref = PrefKeys.myQrcodeData;
					// The bytes are saved through the string preference under the byte setting as
					// hex text, two characters per byte, so a 1000-byte JPEG is stored as 2000
					// characters.
					StringSetting hexPref = qrcodePref.pref;
					String hex = StringUtil.toHexString(bytes);
					hexPref.set(hex);
				}
				
				return bytes;
			}
		};
		
		idleTimer.submit(resultJob);
	}
}
