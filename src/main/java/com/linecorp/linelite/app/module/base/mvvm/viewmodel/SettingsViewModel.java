package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.core.AppRuntime;
import a.a.a.c.theme.App;
import com.linecorp.linelite.app.main.account.AuthInfoKeeper;
import a.a.a.c.account.AuthSessionClient;
import app.agreement.account.CountryInfo;
import app.crypto.E2eeKeyManager;
import app.cache.model.OperationPoller;
import app.cache.prefs.RawBytesPref;
import app.rpc.result.Settings2;
import app.cache.prefs.StringPref;
import app.chat.history2.ChatCache;
import app.chat.api.ChatHistoryDao;
import app.chat.history2.ChatUtil;
import app.contact.ContactDao;
import app.chat.contact.ContactSynchronizer;
import app.contact.ProfileStore;
import app.core.job.ErrorForwardingJob;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import app.image.util.ImageUtil;
import app.platform.env.DeviceInfo;
import com.linecorp.linelite.app.main.config.SettingsDao;
import app.settings.SettingsRefresher;
import app.ui.listing.item.HiddenOrBlockedFriendItem;
import app.ui.util.DebugUtil;
import app.ui.util.ObjectListener;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import app.ui.util.ValueCallback2;
import app.viewmodel.store.ViewModelBase;
import app.viewmodel.store.ViewModelEvent;
import app.viewmodel.store.ViewModelEventType;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.buddy.search.CountryViewModel;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.main.LiteUrl;
import com.linecorp.linelite.app.module.base.log.LOG;

import imaging.decode.DrawableDecoder;
import imaging.encode.qr.QrCodeEncoder;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import jp.quatenex.line.android.e2ee.exception.E2EEUtilException;
import app.rpc.result.ErrorInfo;

import app.rpc.result.PinState;
import app.agreement.account.RsaPasswordEncryptor;
import talk.protocol.thrift.AccountServiceClient;
import app.rpc.result.AuthSessionRequest;
import app.rpc.result.Contact;
import app.rpc.result.E2EEKey;
import app.rpc.result.E2EEPublicKey;
import talk.protocol.thrift.EmailConfirmation;
import app.rpc.result.IdentityCredentialRequest;
import app.rpc.result.IdentityCredentialResponse;
import talk.protocol.thrift.MigrationToken;
import talk.protocol.thrift.RegistrationStatus;
import app.rpc.result.SecurityCenterSettingsType;
import talk.protocol.thrift.Settings;
import talk.protocol.thrift.SettingsAttribute;
import talk.protocol.thrift.SyncReason;
import app.auth.model.TalkServiceClient;
import app.auth.model.Ticket;
import talk.protocol.thrift.VerificationMethod;
import talk.protocol.thrift.VerificationResult;
import talk.protocol.thrift.VerificationSessionData;
import talk.protocol.thrift.VerifyPhoneNumberResponse;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import thrift.call.ThriftCallUtil;

/**
 * Holds the last loaded account settings and runs every operation as a job on idleTimer. Results
 * come back through notifyResult or notifyError, or through the ResultCallback passed in.
 */
public class SettingsViewModel extends ViewModelBase {
	
	/**
	 * Event types posted by this view model. Only the settings load and the contact sync and
	 * friend list jobs below post them.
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
	 * Written by the loadSettings job and read from other threads, hence volatile. Within this
	 * class only loadSettings assigns them.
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
	 * Derived in loadSettings from the registration status and the identifier.
	 */
	public volatile SettingAccountStatus accountStatus;

	/**
	 * Reloads all settings whenever the SettingsDao notifier fires.
	 */
	public ObjectListener settingsListener = new ObjectListener() {
		@Override
		public void onEvent(Object source) {
			loadSettings();
		}
	};
	
	/**
	 * Starts null and is replaced by a fresh client in startVerification, removeIdentifier,
	 * setPassword, updatePassword, setIdentifierAndPassword and setOrUpdateIdentifier.
	 * changeVerificationMethodToTts, finishUpdateVerification, resendPinCode, verifyPhoneNumber,
	 * updatePasswordWithPrevSession, resendIdentifierConfirmation and checkRequiredAction
	 * dereference it. Calling any of those before a client exists throws NullPointerException
	 * inside the job.
	 */
	public AuthSessionClient authSessionClient = null;

	/**
	 * The session of the phone number, email or password change running from the settings
	 * screens: replaced by StartPhoneVerificationTask, SetIdentifierTask, RemoveIdentifierTask and
	 * SetPasswordTask, and read by the tasks that follow them in the same flow.
	 */
	public RsaPasswordEncryptor sessionHolder;

	/**
	 * Set by setIdentifierAndPassword and setOrUpdateIdentifier before their server call.
	 */
	public String email = "";
	
	@Override
	public void addListener(ViewModelListener listener) {
		super.addListener(listener);
		
		// Registered on every addListener call, but removed only when the base class reports idle.
		SettingsDao.getInstance().settingsNotifier.addListener(settingsListener);
	}
	
	@Override
	public void removeListener(ViewModelListener listener) {
		super.removeListener(listener);
		
		// Unhooked only once idle, so reloads keep coming while any view listener remains.
		if(super.isIdle())
		{
			SettingsDao.getInstance().settingsNotifier.removeListener(settingsListener);
		}
	}

	/**
	 * Looks up the region code first and falls back to the profile status message as a lookup key.
	 * An empty string means neither matched.
	 */
	public String getCountryName() {
		CountryViewModel viewModel = ViewModelRegistry.instance.getViewModel(CountryViewModel.class);
		CountryInfo countryInfo = viewModel.findCountry(App.instance.accountManager.getRegionCode());

		if (countryInfo != null) {
			return countryInfo.name;
		}

		CountryInfo countryInfoByPN = viewModel.findCountry(ProfileStore.getInstance().getStatusMessage());

		if (countryInfoByPN != null) {
			return countryInfoByPN.name;
		}
		return "";
	}

	/**
	 * Forces a full contact sync. The event is posted when the callback fires, and the value it
	 * receives is ignored.
	 */
	public void updateFriendSyncContact() {
		ErrorForwardingJob resultJob = new ErrorForwardingJob(this) {

			@Override
			public void doWork() {
				ContactSynchronizer.instance.requestSyncForceAll(new ValueCallback2() {

					@Override
					public void onValue(double result) {

						SettingsViewModel.this.notifyResult(new ViewModelEvent(CallbackType.UPDATE_FRIEND_SYNC_CONTACT));
					}
				});
			}
		};

		idleTimer.submit(resultJob);
	}

		
	/**
	 * Scans every contact. When none are blocked, an empty list is still posted.
	 */
	public void loadBlockedFriends() {
		ErrorForwardingJob resultJob = new ErrorForwardingJob(this) {
		
			@Override
			public void doWork() {
				final ArrayList<HiddenOrBlockedFriendItem> result = new ArrayList<>();
			
				for ( Contact contact : ContactDao.getInstance().getAllContacts() )
					if ( ChatUtil.isBlocked(contact, false) )
						result.add(new HiddenOrBlockedFriendItem(contact.contactId));

				SettingsViewModel.this.notifyResult(new ViewModelEvent( CallbackType.UPDATE_BLOCKED_FRIENDS_LIST, result));
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Same as loadBlockedFriends but keeps hidden contacts. The list may be empty.
	 */
	public void loadHiddenFriends() {	
		ErrorForwardingJob resultJob = new ErrorForwardingJob(this) {
		
			@Override
			public void doWork() {
				final ArrayList<HiddenOrBlockedFriendItem> result = new ArrayList<>();
			
				for(Contact contact: ContactDao.getInstance().getAllContacts())
				{
					if(ChatUtil.isHidden(contact))
					{
						result.add(new HiddenOrBlockedFriendItem(contact.contactId));
					}
				}

				SettingsViewModel.this.notifyResult(new ViewModelEvent( CallbackType.UPDATE_HIDDEN_FRIENDS_LIST, result));
			}
		};
		
		idleTimer.submit(resultJob);		
	}

	/**
	 * Reads the cache first and asks the server with INITIAL only when the cache has nothing.
	 */
	public void loadSettings() {
		ErrorForwardingJob resultJob = new ErrorForwardingJob(this) {

			@Override
			public void doWork() {
				Settings result = null;
				result = SettingsDao.getInstance().getSettings(null);
				if (result == null)
					result = SettingsRefresher.getInstance().requestSettings(SyncReason.INITIAL);

				// This runs after the possibly slow server fetch and before any field is written.
				// Whatever cancelCheck does, it happens before state changes.
				cancelCheck();

				// When both the cache and the server give nothing, an error is posted and every
				// field keeps its previous value.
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
				// Any type other than DISABLED counts as enabled, including null. equals(null) on
				// the constant is false, so a null type yields true.
				securityCenterEnabled = !SecurityCenterSettingsType.DISABLED.equals(result.securityCenterSettingsType);

				// REGISTERED or REGISTERED_UNCONFIRMED becomes PASSWORD_ONLY when the identifier
				// just read is empty, and EMAIL_PASSWORD_REGISTERED otherwise. Every other status,
				// null included, becomes UNREGISTERED.
				RegistrationStatus accountStatus = result.registrationStatus;
				if (RegistrationStatus.REGISTERED == accountStatus || RegistrationStatus.REGISTERED_UNCONFIRMED == accountStatus) {
					if (StringUtils.isEmpty(identifier)) {
						SettingsViewModel.this.accountStatus = SettingAccountStatus.PASSWORD_ONLY;
					} else {
						SettingsViewModel.this.accountStatus = SettingAccountStatus.EMAIL_PASSWORD_REGISTERED;
					}
				} else {
					SettingsViewModel.this.accountStatus = SettingAccountStatus.UNREGISTERED;
				}

				// The event carries no payload; listeners are expected to read the volatile
				// fields.
				SettingsViewModel.this.notifyResult(new ViewModelEvent(CallbackType.UPDATE_SETTINGS));
			}
		};

		idleTimer.submit(resultJob);
	}

	public void changeVerificationMethodToTts(ResultCallback resultCallback) {

		ResultJob resultJob = new ResultJob(resultCallback) {

			@Override
			public Object compute() throws TException {
				// Needs the session data held by the client that startVerification created.
				VerificationSessionData updateVerification = authSessionClient.updateVerification;
				if (updateVerification == null) {
					throw new RuntimeException("changeVerificationMethodToTTS() sessionData is null");
				}

				TalkServiceClient client = AppRuntime.getThriftClientFactory().getTalkClient();
				String sessionId = updateVerification.sessionId;
				VerificationMethod method = VerificationMethod.TTS;
				// The sequence number is bumped before writing. The reply check below compares
				// against this same value, so nothing else may touch it in between.
				TStruct struct = ThriftCallUtil.beginMessage(client.getOutputProtocol(), new TMessage("changeVerificationMethod", (byte)1, ++client.c),
						"changeVerificationMethod_args");
				// sessionId goes as field 2 with Thrift type 11 (string), and method as field 3
				// with type 8 (i32 enum value). A null value omits its field.
				TField sessionIdField = new TField("sessionId", (byte)11, (short)2);
				TField methodField = new TField("method", (byte)8, (short)3);
				client.getOutputProtocol().writeStructBegin(struct);
				if (sessionId != null) {
					client.getOutputProtocol().writeFieldBegin(sessionIdField);
					client.getOutputProtocol().writeString(sessionId);
					client.getOutputProtocol().writeFieldEnd();
				}
				if (method != null) {
					client.getOutputProtocol().writeFieldBegin(methodField);
					client.getOutputProtocol().writeI32(method.value);
					client.getOutputProtocol().writeFieldEnd();
				}
				client.getOutputProtocol().writeFieldStop();
				client.getOutputProtocol().writeStructEnd();
				client.getOutputProtocol().writeMessageEnd();
				client.getOutputProtocol().getTransport().flush();
				TMessage message = client.getInputProtocol().readMessageBegin();
				// Message type 3 is a Thrift exception reply. It is read, the message is closed,
				// and then it is rethrown.
				if (message.type == 3) {
					TApplicationException applicationException = TApplicationException.read(client.getInputProtocol());
					client.getInputProtocol().readMessageEnd();
					throw applicationException;
				}
				// A reply whose sequence id differs from the one just sent is rejected with
				// TApplicationException type 4 (bad sequence id).
				if (message.seqid != client.c) {
					throw new TApplicationException(4, "changeVerificationMethod failed: out of sequence response");
				}
				client.getInputProtocol().readStructBegin();
				VerificationSessionData obj = null;
				ErrorInfo talkException = null;
				// The reply loop ends at field type 0. Field 0 holding a struct (type 12) is the
				// result, and field 1 holding a struct is a TalkException. Any other id, or a
				// known id with another type, goes to i_2.a and is not kept.
				while (true) {
					TField field = client.getInputProtocol().readFieldBegin();
					byte fieldType = field.type;
					if (fieldType == 0) {
						break;
					}
					short fieldId = field.id;
					if (fieldId != 0) {
						if (fieldId != 1) {
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
						} else if (fieldType == 12) {
							talkException = new ErrorInfo();
							talkException.read(client.getInputProtocol());
						} else {
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
						}
					} else if (fieldType == 12) {
						obj = new VerificationSessionData();
						obj.read(client.getInputProtocol());
					} else {
						TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
					}
					client.getInputProtocol().readFieldEnd();
				}
				client.getInputProtocol().readStructEnd();
				client.getInputProtocol().readMessageEnd();
				// A result wins over an exception. The session data read here is discarded and the
				// caller gets null. With neither present, type 5 (missing result) is thrown.
				if (obj != null) {
					return null;
				}
				if (talkException != null) {
					throw talkException;
				}
				throw new TApplicationException(5, "changeVerificationMethod failed: unknown result");
			}
		};
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Shared toggle pattern: the flag is flipped from the cached settings, and only this one
	 * attribute is named in the filter table. Settings are then re-requested with INTERNAL, and
	 * the DAO value is returned after that request.
	 */
	public void toggleSearchByPhoneNumber(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				final Settings prev = SettingsDao.getInstance().getSettings(null);
				final Settings modified = SettingsDao.getInstance().getSettingsCopy();
				modified.setPrivacySearchByPhoneNumber(!prev.privacySearchByPhoneNumber);
				
				final Hashtable filters = SettingsDao.createFilterTable(
						SettingsAttribute.PRIVACY_SEARCH_BY_PHONE_NUMBER);
				AppRuntime.getThriftClientFactory().getTalkClient().updateSettingsAttributes(0, filters, modified);
				SettingsRefresher.getInstance().requestSettings(SyncReason.INTERNAL);

	            return SettingsDao.getInstance().getSettings(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}	

	public void toggleNotificationIncomingCall(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				// This flips the copy's own value rather than reading a separate cached instance,
				// and raises the isset flag by index instead of through a setter.
				Settings modified = SettingsDao.getInstance().getSettingsCopy();
				modified.notificationIncomingCall = !modified.notificationIncomingCall;
				modified.issetFlags[5] = true;

				SettingsDao.getInstance();
				final Hashtable filters = SettingsDao.createFilterTable(
						SettingsAttribute.NOTIFICATION_INCOMING_CALL);
				AppRuntime.getThriftClientFactory().getTalkClient().updateSettingsAttributes(0, filters, modified);
				SettingsRefresher.getInstance().requestSettings(SyncReason.INTERNAL);

	            return SettingsDao.getInstance().getSettings(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}
		
	public void toggleSearchByUserId(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				final Settings prev = SettingsDao.getInstance().getSettings(null);
				final Settings modified = SettingsDao.getInstance().getSettingsCopy();
				modified.privacySearchByUserid = !prev.privacySearchByUserid;
				modified.setPrivacySearchByUseridIsSet(true);
				
				final Hashtable filters = SettingsDao.createFilterTable(
						SettingsAttribute.PRIVACY_SEARCH_BY_USERID);
				AppRuntime.getThriftClientFactory().getTalkClient().updateSettingsAttributes(0, filters, modified);
				SettingsRefresher.getInstance().requestSettings(SyncReason.INTERNAL);

	            return SettingsDao.getInstance().getSettings(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}
		
	public void toggleAllowSecondaryDeviceLogin(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				final Settings prev = SettingsDao.getInstance().getSettings(null);
				final Settings modified = SettingsDao.getInstance().getSettingsCopy();
				modified.privacyAllowSecondaryDeviceLogin = !prev.privacyAllowSecondaryDeviceLogin;
				modified.setPrivacyAllowSecondaryDeviceLoginIsSet(true);

				final Hashtable filters = SettingsDao.createFilterTable(
						SettingsAttribute.PRIVACY_ALLOW_SECONDARY_DEVICE_LOGIN);
				AppRuntime.getThriftClientFactory().getTalkClient().updateSettingsAttributes(0, filters, modified);
				SettingsRefresher.getInstance().requestSettings(SyncReason.INTERNAL);

	            return SettingsDao.getInstance().getSettings(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Enabling requires a local E2EE key whose version equals the highest version the server
	 * lists. Disabling skips every key check. Example: local version 3 and server versions 1, 2, 3
	 * give a max of 3 and the update is sent. Server versions 1, 2, 4 give 4, so the key is
	 * re-registered and MY_KEY_MISMATCH is thrown.
	 */
	public void setE2eeEnabled(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws E2EEUtilException, TException {				
				final boolean e2eeEnabledNew = !SettingsDao.getInstance().isE2eeEnabled();
				
				E2eeKeyManager instance = E2eeKeyManager.instance;
				E2EEKey myE2eeKey = instance.getMyKey();
				// If getMyKey still returns null after registering, the version check below is
				// skipped and the setting is sent anyway.
				if(e2eeEnabledNew && myE2eeKey == null)
				{
					E2eeKeyManager.instance.registerMyKey(null);
					myE2eeKey = instance.getMyKey();
				}
				
				// Refuse to enable when the local key version differs from the newest one on the server
				if(e2eeEnabledNew && myE2eeKey != null) {
					final Integer myKeyVersion = myE2eeKey.keyVersion;
					final Integer serverKeyVersion;
					@SuppressWarnings("unchecked")
					Vector<E2EEPublicKey> keyChain = instance.talkService.getTalkClient().getE2EEPublicKeys(true, SyncReason.INTERNAL);
					// A null or empty server key list leaves serverKeyVersion null. equals() then
					// returns false, so an empty list always counts as a mismatch.
					if(keyChain == null || keyChain.isEmpty()) {
						serverKeyVersion = null;
					} else {
						// The max starts at 0, so a list holding only negative versions reads as
						// version 0.
						int maxKeyVersion = 0;
						for(E2EEPublicKey item: keyChain) {
							maxKeyVersion = Math.max(maxKeyVersion, item.keyVersion);
						}
						serverKeyVersion = maxKeyVersion;
					}
					
					if(!myKeyVersion.equals(serverKeyVersion)) {
						// The key is re-registered before the throw, but this call still fails and
						// the E2EE setting is not sent.
						E2eeKeyManager.instance.registerMyKey("server client key mismatch");
						throw new E2EEUtilException(E2EEUtilException.Type.MY_KEY_MISMATCH, "server client key mismatch");
					}
				}
				
				final Settings currSettings = SettingsDao.getInstance().getSettings(null);
				// This copies into a fresh Settings instead of using getSettingsCopy. The filter
				// value is the string "true" or "false", built by hand rather than through
				// createFilterTable. Nothing refreshes settings afterwards, and the job returns
				// null.
				final Settings modified = new Settings();
				ChatUtil.copyThriftStruct(modified, currSettings);
				modified.e2eeEnable = e2eeEnabledNew;
				modified.setE2eeEnableIsSet(true);
				
				{
					final Hashtable filters = new Hashtable<>();
					filters.put(SettingsAttribute.E2EE_ENABLE, String.valueOf(e2eeEnabledNew));
					instance.talkService.getTalkClient().updateSettingsAttributes(1, filters, modified);
				}
				
            	return null;
			}
		};
		
		idleTimer.submit(resultJob);
	}	
	
	public void toggleNotificationDisabledWithSub(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				// Only this one field is set on an otherwise empty Settings, and the filter table
				// names only this attribute.
				final Settings modified = new Settings();
				modified.notificationDisabledWithSub = !SettingsDao.getInstance().getSettings(null).notificationDisabledWithSub;
				modified.issetFlags[6] = true;
				
				final Hashtable filters = SettingsDao.createFilterTable(SettingsAttribute.NOTIFICATION_DISABLED_WITH_SUB);
				
				AppRuntime.getThriftClientFactory().getTalkClient()
					.updateSettingsAttributes(0, filters, modified);
				SettingsRefresher.getInstance().requestSettings(SyncReason.INTERNAL);
	            return SettingsDao.getInstance().getSettings(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}
	

	public void toggleNotificationEnabled(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				// Same shape as toggleNotificationDisabledWithSub: a fresh Settings carrying a
				// single flipped field.
				final Settings modified = new Settings();
				modified.notificationEnable = !SettingsDao.getInstance().getSettings(null).notificationEnable;
				modified.setNotificationEnableIsSet(true);
				
				final Hashtable filters = SettingsDao.createFilterTable(SettingsAttribute.NOTIFICATION_ENABLE);
				
				AppRuntime.getThriftClientFactory().getTalkClient()
					.updateSettingsAttributes(0, filters, modified);
				SettingsRefresher.getInstance().requestSettings(SyncReason.INTERNAL);
	            return SettingsDao.getInstance().getSettings(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	public void toggleProfileImagePostToMyhome(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				final Settings prev = SettingsDao.getInstance().getSettings(null);
				final Settings modified = SettingsDao.getInstance().getSettingsCopy();
				modified.privacyProfileImagePostToMyhome = !prev.privacyProfileImagePostToMyhome;
				modified.setPrivacyProfileImagePostToMyhomeIsSet(true);

				final Hashtable filters = SettingsDao.createFilterTable(SettingsAttribute.PRIVACY_PROFILE_IMAGE_POST_TO_MYHOME);
				AppRuntime.getThriftClientFactory().getTalkClient().updateSettingsAttributes(0, filters, modified);
				SettingsRefresher.getInstance().requestSettings(SyncReason.INTERNAL);

				return SettingsDao.getInstance().getSettings(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * The reply has no result field; only field 1 (a TalkException) is kept. On success the
	 * identifier from the session data goes to AuthInfoKeeper. The identifier field here changes
	 * only on the next loadSettings.
	 */
	public void finishUpdateVerification(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				final VerificationSessionData sessionData = authSessionClient.updateVerification;
				if(sessionData == null) {
					throw new RuntimeException("finishUpdateVerification() sessionData is null");
				}
				
				TalkServiceClient client = AppRuntime.getThriftClientFactory().getTalkClient();
				String sessionId = sessionData.sessionId;
				TStruct struct = ThriftCallUtil.beginMessage(client.getOutputProtocol(), new TMessage("finishUpdateVerification", (byte)1, ++client.c),
						"finishUpdateVerification_args");
				TField sessionIdField = new TField("sessionId", (byte)11, (short)2);
				client.getOutputProtocol().writeStructBegin(struct);
				{
					if(sessionId != null) {
						client.getOutputProtocol().writeFieldBegin(sessionIdField);
						client.getOutputProtocol().writeString(sessionId);
						client.getOutputProtocol().writeFieldEnd();
					}
					client.getOutputProtocol().writeFieldStop();
					client.getOutputProtocol().writeStructEnd();
					client.getOutputProtocol().writeMessageEnd();
					client.getOutputProtocol().getTransport().flush();
					TMessage message = client.getInputProtocol().readMessageBegin();
					if(message.type == 3) {
						TApplicationException applicationException = TApplicationException.read(client.getInputProtocol());
						client.getInputProtocol().readMessageEnd();
						throw applicationException;
					}
					if(message.seqid != client.c) {
						throw new TApplicationException(4, "finishUpdateVerification failed: out of sequence response");
					}
				}

				ErrorInfo talkException = null;
				client.getInputProtocol().readStructBegin();
				while(true) {
					TField field = client.getInputProtocol().readFieldBegin();
					byte fieldType = field.type;
					if(fieldType == 0) {
						break;
					}
					switch(field.id) {
						case 1: {
							if(fieldType == 12) {
								talkException = new ErrorInfo();
								talkException.read(client.getInputProtocol());
								break;
							}
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, 0x7FFFFFFF);
							break;
						}
						default:
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, 0x7FFFFFFF);
					}
					client.getInputProtocol().readFieldEnd();
				}

				client.getInputProtocol().readStructEnd();
				client.getInputProtocol().readMessageEnd();
				if(talkException != null) {
					throw talkException;
				}

				final String thisIdentifier = sessionData.getIdentifier();
				AuthInfoKeeper.instance.setIdentifier(thisIdentifier);

            	return null;
			}
		};
		
		idleTimer.submit(resultJob);
	}	
	
	/**
	 * No verification session is needed. enforce is always sent as false, as field 2 with type 2
	 * (bool).
	 */
	public void issueAccountMigrationToken(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				AccountServiceClient client = AppRuntime.getThriftClientFactory().getAccountClient();
				TStruct struct = ThriftCallUtil.beginMessage(client.getOutputProtocol(), new TMessage("issueTokenForAccountMigrationSettings", (byte)1, ++client.c),
						"issueTokenForAccountMigrationSettings_args");
				TField enforceField = new TField("enforce", (byte)2, (short)2);
				client.getOutputProtocol().writeStructBegin(struct);
				{
					client.getOutputProtocol().writeFieldBegin(enforceField);
					client.getOutputProtocol().writeBool(false);
					client.getOutputProtocol().writeFieldEnd();
					client.getOutputProtocol().writeFieldStop();
					client.getOutputProtocol().writeStructEnd();
					client.getOutputProtocol().writeMessageEnd();
					client.getOutputProtocol().getTransport().flush();
					TMessage message = client.getInputProtocol().readMessageBegin();
					if(message.type == 3) {
						TApplicationException applicationException = TApplicationException.read(client.getInputProtocol());
						client.getInputProtocol().readMessageEnd();
						throw applicationException;
					}
					if(message.seqid != client.c) {
						throw new TApplicationException(4, "issueTokenForAccountMigrationSettings failed: out of sequence response");
					}
				}

				MigrationToken obj = null;
				ErrorInfo talkException = null;
				client.getInputProtocol().readStructBegin();
				while(true) {
					TField field = client.getInputProtocol().readFieldBegin();
					byte fieldType = field.type;
					if(fieldType == 0) {
						break;
					}
					switch(field.id) {
						case 0: {
							if(fieldType == 12) {
								obj = new MigrationToken();
								obj.read(client.getInputProtocol());
								break;
							}
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, 0x7FFFFFFF);
							break;
						}
						case 1: {
							if(fieldType == 12) {
								talkException = new ErrorInfo();
								talkException.read(client.getInputProtocol());
								break;
							}
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, 0x7FFFFFFF);
							break;
						}
						default:
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, 0x7FFFFFFF);
					}
					client.getInputProtocol().readFieldEnd();
				}

				client.getInputProtocol().readStructEnd();
				client.getInputProtocol().readMessageEnd();
				// Returns the MigrationToken when field 0 arrives. A TalkException is thrown only
				// when no token came, and neither gives type 5.
				if(obj != null) {
					return obj;
				}
				if(talkException != null) {
					throw talkException;
				}
				throw new TApplicationException(5, "issueTokenForAccountMigrationSettings failed: unknown result");
			}
		};
		
		idleTimer.submit(resultJob);
	}	
	
	/**
	 * Every later verification call reads updateVerification from the client created here.
	 * Starting again drops the previous client.
	 */
	public void startVerification(final String identifier, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() {
				authSessionClient = new AuthSessionClient();
				return authSessionClient.startUpdateVerification(identifier);
			}
		};
		
		idleTimer.submit(resultJob);		
	}	
	
	/**
	 * Needs a started verification session. Only field 1 of the reply is kept, and success returns
	 * null.
	 */
	public void resendPinCode(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				final VerificationSessionData sessionData = authSessionClient.updateVerification;
				if(sessionData == null) {
					throw new RuntimeException("resendPinCode() sessionData is null");
				}
				
				TalkServiceClient client = AppRuntime.getThriftClientFactory().getTalkClient();
				String sessionId = sessionData.sessionId;
				TStruct struct = ThriftCallUtil.beginMessage(client.getOutputProtocol(), new TMessage("resendPinCode", (byte)1, ++client.c), "resendPinCode_args");
				TField sessionIdField = new TField("sessionId", (byte)11, (short)2);
				client.getOutputProtocol().writeStructBegin(struct);
				if(sessionId != null) {
					client.getOutputProtocol().writeFieldBegin(sessionIdField);
					client.getOutputProtocol().writeString(sessionId);
					client.getOutputProtocol().writeFieldEnd();
				}
				client.getOutputProtocol().writeFieldStop();
				client.getOutputProtocol().writeStructEnd();
				client.getOutputProtocol().writeMessageEnd();
				client.getOutputProtocol().getTransport().flush();
				TMessage message = client.getInputProtocol().readMessageBegin();
				if(message.type == 3) {
					TApplicationException applicationException = TApplicationException.read(client.getInputProtocol());
					client.getInputProtocol().readMessageEnd();
					throw applicationException;
				}
				if(message.seqid != client.c) {
					throw new TApplicationException(4, "resendPinCode failed: out of sequence response");
				}
				client.getInputProtocol().readStructBegin();
				ErrorInfo talkException = null;
				while (true) {
					TField field = client.getInputProtocol().readFieldBegin();
					byte fieldType = field.type;
					if (fieldType == 0) {
						break;
					}
					short fieldId = field.id;
					if (fieldId != 1) {
						TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
					} else if (fieldType == 12) {
						talkException = new ErrorInfo();
						talkException.read(client.getInputProtocol());
					} else {
						TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
					}
					client.getInputProtocol().readFieldEnd();
				}
				client.getInputProtocol().readStructEnd();
				client.getInputProtocol().readMessageEnd();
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
	 * Reuses whatever auth session the last call created, together with the identifier cached by
	 * loadSettings.
	 */
	public void updatePasswordWithPrevSession(final String password, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() {
				return authSessionClient.updatePasswordUsingPrevSession(identifier, password);
			}
		};
		
		idleTimer.submit(resultJob);		
	}		
	
	/**
	 * pinCode is written unconditionally, unlike the session id and both udid hashes, whose fields
	 * are omitted when null.
	 */
	public void verifyPhoneNumber(final String pinCode, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				final VerificationSessionData sessionData = authSessionClient.updateVerification;
				if(sessionData == null) {
					throw new RuntimeException("verifyPhoneNumber() sessionData is null");
				}
				
				DeviceInfo dip = App.instance.accountData;
				TalkServiceClient client = AppRuntime.getThriftClientFactory().getTalkClient();
				String sessionId = sessionData.sessionId;
				String udidHashNew = dip.getUdidNew();
				String udidHashOld = dip.getUdidOld();
				TStruct struct = ThriftCallUtil.beginMessage(client.getOutputProtocol(), new TMessage("verifyPhoneNumber", (byte)1, ++client.c),
						"verifyPhoneNumber_args");
				TField sessionIdField = new TField("sessionId", (byte)11, (short)2);
				TField pinCodeField = new TField("pinCode", (byte)11, (short)3);
				TField udidHashField = new TField("udidHash", (byte)11, (short)4);
				TField oldUdidHashField = new TField("oldUdidHash", (byte)11, (short)6);
				client.getOutputProtocol().writeStructBegin(struct);
				{
					if(sessionId != null) {
						client.getOutputProtocol().writeFieldBegin(sessionIdField);
						client.getOutputProtocol().writeString(sessionId);
						client.getOutputProtocol().writeFieldEnd();
					}
					{
						client.getOutputProtocol().writeFieldBegin(pinCodeField);
						client.getOutputProtocol().writeString(pinCode);
						client.getOutputProtocol().writeFieldEnd();
					}
					if(udidHashNew != null) {
						client.getOutputProtocol().writeFieldBegin(udidHashField);
						client.getOutputProtocol().writeString(udidHashNew);
						client.getOutputProtocol().writeFieldEnd();
					}
					if(udidHashOld != null) {
						client.getOutputProtocol().writeFieldBegin(oldUdidHashField);
						client.getOutputProtocol().writeString(udidHashOld);
						client.getOutputProtocol().writeFieldEnd();
					}
					client.getOutputProtocol().writeFieldStop();
					client.getOutputProtocol().writeStructEnd();
					client.getOutputProtocol().writeMessageEnd();
					client.getOutputProtocol().getTransport().flush();
					TMessage message = client.getInputProtocol().readMessageBegin();
					if(message.type == 3) {
						TApplicationException applicationException = TApplicationException.read(client.getInputProtocol());
						client.getInputProtocol().readMessageEnd();
						throw applicationException;
					}
					if(message.seqid != client.c) {
						throw new TApplicationException(4, "verifyPhoneNumber failed: out of sequence response");
					}
				}

				VerifyPhoneNumberResponse obj = null;
				ErrorInfo talkException = null;
				client.getInputProtocol().readStructBegin();
				while(true) {
					TField field = client.getInputProtocol().readFieldBegin();
					byte fieldType = field.type;
					if(fieldType == 0) {
						break;
					}
					switch(field.id) {
						case 0: {
							if(fieldType == 12) {
								obj = new VerifyPhoneNumberResponse();
								obj.read(client.getInputProtocol());
								break;
							}
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, 0x7FFFFFFF);
							break;
						}
						case 1: {
							if(fieldType == 12) {
								talkException = new ErrorInfo();
								talkException.read(client.getInputProtocol());
								break;
							}
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, 0x7FFFFFFF);
							break;
						}
						default:
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, 0x7FFFFFFF);
					}
					client.getInputProtocol().readFieldEnd();
				}

				client.getInputProtocol().readStructEnd();
				client.getInputProtocol().readMessageEnd();
				// SUCCESS, SUCCESS_ANOTHER_DEVICES and SUCCESS_SAME_DEVICE map one to one. Any
				// other verification result, null included, becomes FAILED.
				if(obj != null) {
					VerificationResult verificationResult = obj.verificationResult;
					if(VerificationResult.SUCCESS == verificationResult) {
						return UpdatePhoneNumberVerificationResult.SUCCESS;
					}
					if(VerificationResult.SUCCESS_ANOTHER_DEVICES == verificationResult) {
						return UpdatePhoneNumberVerificationResult.SUCCESS_ANOTHER_DEVICES;
					}
					if(VerificationResult.SUCCESS_SAME_DEVICE == verificationResult) {
						return UpdatePhoneNumberVerificationResult.SUCCESS_SAME_DEVICE;
					}
					return UpdatePhoneNumberVerificationResult.FAILED;
				}

            	if(talkException != null)
            		throw talkException;
            	
            	throw new TApplicationException(5, "verifyPhoneNumber failed: unknown result");
			}
		};
		
		idleTimer.submit(resultJob);		
	}		
	
	public void setPrivacySyncContacts(final boolean isEnabled, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException  {
				// Sets the requested value rather than flipping the current one, so repeating the
				// call sends the same value again.
				final Settings modify = SettingsDao.getInstance().getSettingsCopy();
				modify.setPrivacySyncContacts(isEnabled);

				final Hashtable filters = SettingsDao.createFilterTable(
						SettingsAttribute.PRIVACY_SYNC_CONTACTS);
				AppRuntime.getThriftClientFactory().getTalkClient().updateSettingsAttributes(0, filters, modify);
				SettingsRefresher.getInstance().requestSettings(SyncReason.INTERNAL);

            	return SettingsDao.getInstance().getSettings(null);
			}
		};
		
		idleTimer.submit(resultJob);
	}		
	
	/**
	 * Opens a new auth session and sends the email with a null password. The call returns the
	 * server's response type.
	 */
	public void removeIdentifier(final String email, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				authSessionClient = new AuthSessionClient();
				AuthSessionClient sessionClient = authSessionClient;
				IdentityCredentialResponse response = null;
				sessionClient.authSessionId = sessionClient.authClient.openAuthSession(new AuthSessionRequest());
				IdentityCredentialRequest request = sessionClient.createRequest(email, null);
				DebugUtil.dump(request, sessionClient.authSessionId);
				AccountServiceClient client = sessionClient.authClient;
				String authSessionId = sessionClient.authSessionId;
				TStruct struct = ThriftCallUtil.beginMessage(client.getOutputProtocol(), new TMessage("removeIdentifier", (byte)1, ++client.c),
						"removeIdentifier_args");
				TField authSessionIdField = new TField("authSessionId", (byte)11, (short)2);
				TField requestField = new TField("request", (byte)12, (short)3);
				client.getOutputProtocol().writeStructBegin(struct);
				if(authSessionId != null) {
					client.getOutputProtocol().writeFieldBegin(authSessionIdField);
					client.getOutputProtocol().writeString(authSessionId);
					client.getOutputProtocol().writeFieldEnd();
				}
				client.getOutputProtocol().writeFieldBegin(requestField);
				request.write(client.getOutputProtocol());
				client.getOutputProtocol().writeFieldEnd();
				client.getOutputProtocol().writeFieldStop();
				client.getOutputProtocol().writeStructEnd();
				client.getOutputProtocol().writeMessageEnd();
				client.getOutputProtocol().getTransport().flush();
				TMessage message = client.getInputProtocol().readMessageBegin();
				if(message.type == 3) {
					TApplicationException applicationException = TApplicationException.read(client.getInputProtocol());
					client.getInputProtocol().readMessageEnd();
					throw applicationException;
				}
				if(message.seqid != client.c) {
					throw new TApplicationException(4, "removeIdentifier failed: out of sequence response");
				}
				client.getInputProtocol().readStructBegin();
				ErrorInfo talkException = null;
				while(true) {
					TField field = client.getInputProtocol().readFieldBegin();
					byte fieldType = field.type;
					if(fieldType == 0) {
						break;
					}
					switch(field.id) {
						case 0: {
							if(fieldType == 12) {
								response = new IdentityCredentialResponse();
								response.read(client.getInputProtocol());
								break;
							}
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
							break;
						}
						case 1: {
							if(fieldType == 12) {
								talkException = new ErrorInfo();
								talkException.read(client.getInputProtocol());
								break;
							}
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
							break;
						}
						default:
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
					}
					client.getInputProtocol().readFieldEnd();
				}
				client.getInputProtocol().readStructEnd();
				client.getInputProtocol().readMessageEnd();
				if(response != null) {
					DebugUtil.dump(response, sessionClient.authSessionId);
					return response.responseType;
				}
				if(talkException != null) {
					throw talkException;
				}
				throw new TApplicationException(5, "removeIdentifier failed: unknown result");
			}
		};
		
		idleTimer.submit(resultJob);		
	}		
	
	/**
	 * Uses the identifier cached by loadSettings. If settings were never loaded, that is whatever
	 * the field currently holds.
	 */
	public void setPassword(final String password, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				authSessionClient = new AuthSessionClient();
				AuthSessionClient sessionClient = authSessionClient;
				String currentIdentifier = identifier;
				IdentityCredentialResponse response = null;
				sessionClient.authSessionId = sessionClient.authClient.openAuthSession(new AuthSessionRequest());
				IdentityCredentialRequest request = sessionClient.createRequest(currentIdentifier, password);
				DebugUtil.dump(request, sessionClient.authSessionId);
				AccountServiceClient client = sessionClient.authClient;
				String authSessionId = sessionClient.authSessionId;
				TStruct struct = ThriftCallUtil.beginMessage(client.getOutputProtocol(), new TMessage("setPassword", (byte)1, ++client.c), "setPassword_args");
				TField authSessionIdField = new TField("authSessionId", (byte)11, (short)2);
				TField requestField = new TField("request", (byte)12, (short)3);
				client.getOutputProtocol().writeStructBegin(struct);
				if(authSessionId != null) {
					client.getOutputProtocol().writeFieldBegin(authSessionIdField);
					client.getOutputProtocol().writeString(authSessionId);
					client.getOutputProtocol().writeFieldEnd();
				}
				client.getOutputProtocol().writeFieldBegin(requestField);
				request.write(client.getOutputProtocol());
				client.getOutputProtocol().writeFieldEnd();
				client.getOutputProtocol().writeFieldStop();
				client.getOutputProtocol().writeStructEnd();
				client.getOutputProtocol().writeMessageEnd();
				client.getOutputProtocol().getTransport().flush();
				TMessage message = client.getInputProtocol().readMessageBegin();
				if(message.type == 3) {
					TApplicationException applicationException = TApplicationException.read(client.getInputProtocol());
					client.getInputProtocol().readMessageEnd();
					throw applicationException;
				}
				if(message.seqid != client.c) {
					throw new TApplicationException(4, "setPassword failed: out of sequence response");
				}
				client.getInputProtocol().readStructBegin();
				ErrorInfo talkException = null;
				while(true) {
					TField field = client.getInputProtocol().readFieldBegin();
					byte fieldType = field.type;
					if(fieldType == 0) {
						break;
					}
					switch(field.id) {
						case 0: {
							if(fieldType == 12) {
								response = new IdentityCredentialResponse();
								response.read(client.getInputProtocol());
								break;
							}
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
							break;
						}
						case 1: {
							if(fieldType == 12) {
								talkException = new ErrorInfo();
								talkException.read(client.getInputProtocol());
								break;
							}
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
							break;
						}
						default:
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
					}
					client.getInputProtocol().readFieldEnd();
				}
				client.getInputProtocol().readStructEnd();
				client.getInputProtocol().readMessageEnd();
				if(response != null) {
					DebugUtil.dump(response, sessionClient.authSessionId);
					return response.responseType;
				}
				if(talkException != null) {
					throw talkException;
				}
				throw new TApplicationException(5, "setPassword failed: unknown result");
			}
		};
		
		idleTimer.submit(resultJob);
	}		
	
	public void resendIdentifierConfirmation(ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() {
				return authSessionClient.resendIdentifierConfirmation();
			}
		};
		
		idleTimer.submit(resultJob);
	}		

	/**
	 * Same request shape as setPassword, but sent through the client's own updatePassword method.
	 */
	public void updatePassword(final String password, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				authSessionClient = new AuthSessionClient();
				AuthSessionClient sessionClient = authSessionClient;
				String currentIdentifier = identifier;
				sessionClient.authSessionId = sessionClient.authClient.openAuthSession(new AuthSessionRequest());
				IdentityCredentialRequest request = sessionClient.createRequest(currentIdentifier, password);
				DebugUtil.dump(request, sessionClient.authSessionId);
				IdentityCredentialResponse response = sessionClient.authClient.updatePassword(sessionClient.authSessionId, request);
				DebugUtil.dump(response, sessionClient.authSessionId);
				return response.responseType;
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Clears the stored history before the in-memory cache. No event is posted, and the callback
	 * receives null.
	 */
	public void clearChatData(ResultCallback resultCallback) {

		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() {
				ChatHistoryDao.getInstance().clearAll();
				ChatCache.getInstance().clear();
				return null;
			}
		};
		
		idleTimer.submit(resultJob);
	}

	/**
	 * The email is remembered before the request is sent, so it stays set even if the call fails.
	 */
	public void setIdentifierAndPassword(final String email, final String password, final boolean needsEmailConfirmation, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				SettingsViewModel.this.email = email;
				authSessionClient = new AuthSessionClient();
				AuthSessionClient sessionClient = authSessionClient;
				IdentityCredentialResponse response = null;
				sessionClient.authSessionId = sessionClient.authClient.openAuthSession(new AuthSessionRequest());
				IdentityCredentialRequest request = sessionClient.createRequest(email, password);
				// A confirmation block is attached only when confirmation is wanted. With false
				// the field stays unset instead of carrying enabled=false.
				if(needsEmailConfirmation) {
					EmailConfirmation confirmation = new EmailConfirmation();
					confirmation.enabled = needsEmailConfirmation;
					confirmation.setEnabledIsSet(true);
					request.emailConfirmation = confirmation;
				}
				DebugUtil.dump(request, sessionClient.authSessionId);
				AccountServiceClient client = sessionClient.authClient;
				String authSessionId = sessionClient.authSessionId;
				TStruct struct = ThriftCallUtil.beginMessage(client.getOutputProtocol(), new TMessage("setIdentifierAndPassword", (byte)1, ++client.c),
						"setIdentifierAndPassword_args");
				TField authSessionIdField = new TField("authSessionId", (byte)11, (short)2);
				TField requestField = new TField("request", (byte)12, (short)3);
				client.getOutputProtocol().writeStructBegin(struct);
				if(authSessionId != null) {
					client.getOutputProtocol().writeFieldBegin(authSessionIdField);
					client.getOutputProtocol().writeString(authSessionId);
					client.getOutputProtocol().writeFieldEnd();
				}
				client.getOutputProtocol().writeFieldBegin(requestField);
				request.write(client.getOutputProtocol());
				client.getOutputProtocol().writeFieldEnd();
				client.getOutputProtocol().writeFieldStop();
				client.getOutputProtocol().writeStructEnd();
				client.getOutputProtocol().writeMessageEnd();
				client.getOutputProtocol().getTransport().flush();
				TMessage message = client.getInputProtocol().readMessageBegin();
				if(message.type == 3) {
					TApplicationException applicationException = TApplicationException.read(client.getInputProtocol());
					client.getInputProtocol().readMessageEnd();
					throw applicationException;
				}
				if(message.seqid != client.c) {
					throw new TApplicationException(4, "setIdentifierAndPassword failed: out of sequence response");
				}
				client.getInputProtocol().readStructBegin();
				ErrorInfo talkException = null;
				while(true) {
					TField field = client.getInputProtocol().readFieldBegin();
					byte fieldType = field.type;
					if(fieldType == 0) {
						break;
					}
					switch(field.id) {
						case 0: {
							if(fieldType == 12) {
								response = new IdentityCredentialResponse();
								response.read(client.getInputProtocol());
								break;
							}
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
							break;
						}
						case 1: {
							if(fieldType == 12) {
								talkException = new ErrorInfo();
								talkException.read(client.getInputProtocol());
								break;
							}
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
							break;
						}
						default:
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
					}
					client.getInputProtocol().readFieldEnd();
				}
				client.getInputProtocol().readStructEnd();
				client.getInputProtocol().readMessageEnd();
				if(response != null) {
					DebugUtil.dump(response, sessionClient.authSessionId);
					return response.responseType;
				}
				if(talkException != null) {
					throw talkException;
				}
				throw new TApplicationException(5, "setIdentifierAndPassword failed: unknown result");
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * The branch follows the cached identifier from the last loadSettings: setIdentifier when it
	 * is empty, updateIdentifier otherwise. Both branches build the same request and differ only
	 * in the method name.
	 */
	public void setOrUpdateIdentifier(final String email, final boolean needsEmailConfirmation, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				SettingsViewModel.this.email = email;
				authSessionClient = new AuthSessionClient();
				// No identifier registered yet: set one, otherwise replace the existing one
				if(StringUtils.isEmpty(identifier)) {
					AuthSessionClient sessionClient = authSessionClient;
					sessionClient.authSessionId = sessionClient.authClient.openAuthSession(new AuthSessionRequest());
					IdentityCredentialRequest request = sessionClient.createRequest(email, null);
					if(needsEmailConfirmation) {
						EmailConfirmation confirmation = new EmailConfirmation();
						confirmation.enabled = needsEmailConfirmation;
						confirmation.setEnabledIsSet(true);
						request.emailConfirmation = confirmation;
					}
					DebugUtil.dump(request, sessionClient.authSessionId);
					AccountServiceClient client = sessionClient.authClient;
					String authSessionId = sessionClient.authSessionId;
					TStruct struct = ThriftCallUtil.beginMessage(client.getOutputProtocol(), new TMessage("setIdentifier", (byte)1, ++client.c),
							"setIdentifier_args");
					TField authSessionIdField = new TField("authSessionId", (byte)11, (short)2);
					TField requestField = new TField("request", (byte)12, (short)3);
					client.getOutputProtocol().writeStructBegin(struct);
					if(authSessionId != null) {
						client.getOutputProtocol().writeFieldBegin(authSessionIdField);
						client.getOutputProtocol().writeString(authSessionId);
						client.getOutputProtocol().writeFieldEnd();
					}
					client.getOutputProtocol().writeFieldBegin(requestField);
					request.write(client.getOutputProtocol());
					client.getOutputProtocol().writeFieldEnd();
					client.getOutputProtocol().writeFieldStop();
					client.getOutputProtocol().writeStructEnd();
					client.getOutputProtocol().writeMessageEnd();
					client.getOutputProtocol().getTransport().flush();
					TMessage message = client.getInputProtocol().readMessageBegin();
					if(message.type == 3) {
						TApplicationException applicationException = TApplicationException.read(client.getInputProtocol());
						client.getInputProtocol().readMessageEnd();
						throw applicationException;
					}
					if(message.seqid != client.c) {
						throw new TApplicationException(4, "setIdentifier failed: out of sequence response");
					}
					client.getInputProtocol().readStructBegin();
					IdentityCredentialResponse response = null;
					ErrorInfo talkException = null;
					while(true) {
						TField field = client.getInputProtocol().readFieldBegin();
						byte fieldType = field.type;
						if(fieldType == 0) {
							break;
						}
						switch(field.id) {
							case 0: {
								if(fieldType == 12) {
									response = new IdentityCredentialResponse();
									response.read(client.getInputProtocol());
									break;
								}
								TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
								break;
							}
							case 1: {
								if(fieldType == 12) {
									talkException = new ErrorInfo();
									talkException.read(client.getInputProtocol());
									break;
								}
								TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
								break;
							}
							default:
								TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
						}
						client.getInputProtocol().readFieldEnd();
					}
					client.getInputProtocol().readStructEnd();
					client.getInputProtocol().readMessageEnd();
					if(response != null) {
						DebugUtil.dump(response, sessionClient.authSessionId);
						return response.responseType;
					}
					if(talkException != null) {
						throw talkException;
					}
					throw new TApplicationException(5, "setIdentifier failed: unknown result");
				} else {
					AuthSessionClient sessionClient = authSessionClient;
					sessionClient.authSessionId = sessionClient.authClient.openAuthSession(new AuthSessionRequest());
					IdentityCredentialRequest request = sessionClient.createRequest(email, null);
					if(needsEmailConfirmation) {
						EmailConfirmation confirmation = new EmailConfirmation();
						confirmation.enabled = needsEmailConfirmation;
						confirmation.setEnabledIsSet(true);
						request.emailConfirmation = confirmation;
					}
					DebugUtil.dump(request, sessionClient.authSessionId);
					AccountServiceClient client = sessionClient.authClient;
					String authSessionId = sessionClient.authSessionId;
					TStruct struct = ThriftCallUtil.beginMessage(client.getOutputProtocol(), new TMessage("updateIdentifier", (byte)1, ++client.c),
							"updateIdentifier_args");
					TField authSessionIdField = new TField("authSessionId", (byte)11, (short)2);
					TField requestField = new TField("request", (byte)12, (short)3);
					client.getOutputProtocol().writeStructBegin(struct);
					if(authSessionId != null) {
						client.getOutputProtocol().writeFieldBegin(authSessionIdField);
						client.getOutputProtocol().writeString(authSessionId);
						client.getOutputProtocol().writeFieldEnd();
					}
					client.getOutputProtocol().writeFieldBegin(requestField);
					request.write(client.getOutputProtocol());
					client.getOutputProtocol().writeFieldEnd();
					client.getOutputProtocol().writeFieldStop();
					client.getOutputProtocol().writeStructEnd();
					client.getOutputProtocol().writeMessageEnd();
					client.getOutputProtocol().getTransport().flush();
					TMessage message = client.getInputProtocol().readMessageBegin();
					if(message.type == 3) {
						TApplicationException applicationException = TApplicationException.read(client.getInputProtocol());
						client.getInputProtocol().readMessageEnd();
						throw applicationException;
					}
					if(message.seqid != client.c) {
						throw new TApplicationException(4, "updateIdentifier failed: out of sequence response");
					}
					client.getInputProtocol().readStructBegin();
					IdentityCredentialResponse response = null;
					ErrorInfo talkException = null;
					while(true) {
						TField field = client.getInputProtocol().readFieldBegin();
						byte fieldType = field.type;
						if(fieldType == 0) {
							break;
						}
						switch(field.id) {
							case 0: {
								if(fieldType == 12) {
									response = new IdentityCredentialResponse();
									response.read(client.getInputProtocol());
									break;
								}
								TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
								break;
							}
							case 1: {
								if(fieldType == 12) {
									talkException = new ErrorInfo();
									talkException.read(client.getInputProtocol());
									break;
								}
								TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
								break;
							}
							default:
								TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
						}
						client.getInputProtocol().readFieldEnd();
					}
					client.getInputProtocol().readStructEnd();
					client.getInputProtocol().readMessageEnd();
					if(response != null) {
						DebugUtil.dump(response, sessionClient.authSessionId);
						return response.responseType;
					}
					if(talkException != null) {
						throw talkException;
					}
					throw new TApplicationException(5, "updateIdentifier failed: unknown result");
				}
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Returns the marker string only when metaData maps requiredAction to "updatePassword". Null
	 * or empty metaData gives null.
	 */
	public void checkRequiredAction(final String email, ResultCallback resultCallback) {
		
		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() {
				final IdentityCredentialResponse result = authSessionClient.confirmIdentifier(email);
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
	 * The poller is stopped before unregistering. The network reset and decoder clear run only
	 * after the server call succeeds.
	 */
	public void unregisterUserAndDevice(ResultCallback resultCallback) {

		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				try {
					((OperationPoller) App.instance.pollerService).stop();
					AppRuntime.getThriftClientFactory().getTalkClient().unregisterUserAndDevice();
					App.instance.networkManager.reset();
					DrawableDecoder.clear();
		
			        return null;
				} catch(Throwable e) {
					((OperationPoller) App.instance.pollerService).restart("unregisterUserAndDevice() failed");
					throw e;
				}

			}
		};
		
		idleTimer.submit(resultJob);
	}

	/**
	 * A null pincode omits the field entirely and still sends the call.
	 */
	public void updateAccountMigrationPincode(final String pincode, ResultCallback resultCallback) {

		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				TalkServiceClient client = AppRuntime.getThriftClientFactory().getTalkClient();
				String str = pincode;
				TStruct struct = ThriftCallUtil.beginMessage(client.getOutputProtocol(), new TMessage("updateAccountMigrationPincode", (byte)1, ++client.c),
						"updateAccountMigrationPincode_args");
				TField pincodeField = new TField("accountMigrationPincode", (byte)11, (short)2);
				client.getOutputProtocol().writeStructBegin(struct);
				if(str != null) {
					client.getOutputProtocol().writeFieldBegin(pincodeField);
					client.getOutputProtocol().writeString(str);
					client.getOutputProtocol().writeFieldEnd();
				}
				client.getOutputProtocol().writeFieldStop();
				client.getOutputProtocol().writeStructEnd();
				client.getOutputProtocol().writeMessageEnd();
				client.getOutputProtocol().getTransport().flush();
				TMessage message = client.getInputProtocol().readMessageBegin();
				if(message.type == 3) {
					TApplicationException applicationException = TApplicationException.read(client.getInputProtocol());
					client.getInputProtocol().readMessageEnd();
					throw applicationException;
				}
				if(message.seqid != client.c) {
					throw new TApplicationException(4, "updateAccountMigrationPincode failed: out of sequence response");
				}
				ErrorInfo talkException = null;
				client.getInputProtocol().readStructBegin();
				while(true) {
					TField field = client.getInputProtocol().readFieldBegin();
					byte fieldType = field.type;
					if(fieldType == 0) {
						break;
					}
					switch(field.id) {
						case 1: {
							if(fieldType == 12) {
								talkException = new ErrorInfo();
								talkException.read(client.getInputProtocol());
								break;
							}
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
							break;
						}
						default:
							TProtocolUtil.skip(client.getInputProtocol(), fieldType, Integer.MAX_VALUE);
					}
					client.getInputProtocol().readFieldEnd();
				}
				client.getInputProtocol().readStructEnd();
				client.getInputProtocol().readMessageEnd();

				if(talkException != null) {
					throw talkException;
				}
				return null;
			}
		};
		
		idleTimer.submit(resultJob);
	}
	
	/**
	 * Without forceRefresh the stored bytes are returned as they are. A cache miss or a forced
	 * refresh issues a new ticket and renders a fresh image.
	 */
	public void loadQrCode(final boolean forceRefresh, ResultCallback resultCallback) {

		ResultJob resultJob = new ResultJob(resultCallback) {
			
			@Override
			public Object compute() throws TException {
				byte[] bytes = null;
				if(!forceRefresh) {
					bytes = Settings2.myQrcodeData.readBytes();
				}
				
				if(bytes == null) {
					Ticket ticket = AppRuntime.getThriftClientFactory().getTalkClient().issueTicket(Long.MAX_VALUE, Integer.MAX_VALUE);

					// The URL is the scheme base followed by "ti/p/" and the ticket id.
					String qrCodeUrl = LiteUrl.SCHEME_BASE.get() + "ti/p/" + ticket.id;
					LOG.d("QR Url=" + qrCodeUrl);

					final int dimension = 200;
					final Bitmap bitmap = (Bitmap)((QrCodeEncoder) App.instance.sessionStore).encode(qrCodeUrl, dimension);
					bytes = ImageUtil.compressToJpeg(bitmap, 85);
					
					// Cache the encoded image as a hex string
					RawBytesPref qrcodePref = Settings2.myQrcodeData;
					// The bytes are stored as hex through the string preference behind
					// myQrcodeData, which the next non-forced call reads back with readBytes.
					StringPref hexPref = qrcodePref.stringPref;
					String hex = StringUtils.toHexString(bytes);
					hexPref.set(hex);
				}
				
				return bytes;
			}
		};
		
		idleTimer.submit(resultJob);
	}
}
