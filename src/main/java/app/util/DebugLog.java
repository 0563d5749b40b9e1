/*
 * Builds multi-line debug text for authentication, configuration, encryption-key, operation and
 * contact objects and writes it through LOG, mostly at DEBUG level, with configuration and
 * operation dumps at INFO. Each logger assembles its text in a fresh builder and makes a single
 * LOG call. Nullable fields are printed as "null" or, for metadata sizes, as zero. The methods
 * share no mutable state, so any of them can be called in any order. The two error-code switches
 * turn known codes into their constant names and fall back to the numeric value for anything else.
 */
package app.util;

import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.Iterator;
import java.util.Map;

import app.auth.rpc.AuthErrorCode;
import app.auth.rpc.AuthException;
import app.auth.rpc2.PinCodeErrorCode;
import app.auth.rpc2.PinCodeException;
import app.chat.api.AppUtilKt;
import app.rpc.result.Configurations;
import app.rpc.result.Contact;
import app.rpc.result.E2EEKey;
import app.rpc.result.E2EEPublicKey;
import app.rpc.result.ErrorInfo;
import app.rpc.result.IdentityCredentialRequest;
import app.rpc.result.IdentityCredentialResponse;
import app.rpc.result.Operation;
import app.util.LogBuilder;

public class DebugLog {

	public static final int zeroValue = 0;
	/**
	 * Read once from AppUtilKt.getClockSkew when the class is first initialized, not per log call.
	 */
	public static final long startTime = AppUtilKt.getClockSkew();

	public static void logCredentialRequest(IdentityCredentialRequest identityCredentialRequest, String sessionId) {
		StringBuilder buffer = new StringBuilder();
		buffer.append("[IdentityCredentialRequest] sessionId=" + sessionId);
		// A missing provider prints "null"; otherwise its numeric value is printed rather than its
		// name.
		buffer.append("\n IdentityProvider : " + (identityCredentialRequest.identityProvider == null ? "null" : Integer.valueOf(identityCredentialRequest.identityProvider.value)));
		buffer.append("\n CipherKeyId : " + identityCredentialRequest.cipherKeyId);
		buffer.append("\n CipherText : " + identityCredentialRequest.cipherText);
		buffer.append("\n ConfirmationRequest.isForce : " + (identityCredentialRequest.confirmationRequest == null ? "null" : Boolean.valueOf(identityCredentialRequest.confirmationRequest.forceRegistration)));
		// Null metadata counts as size zero, while the next line still prints the map itself as
		// "null".
		buffer.append("\n MetaDataSize : " + (identityCredentialRequest.metaData == null ? zeroValue : identityCredentialRequest.metaData.size()));
		buffer.append("\n MetaData : " + identityCredentialRequest.metaData);
		LOG.log(LOG.LEVEL.DEBUG, buffer.toString());
	}

	/**
	 * Unlike the request logger, this reads responseType without a null check, so both the
	 * response and its responseType must be present.
	 */
	public static void logCredentialResponse(IdentityCredentialResponse identityCredentialResponse, String sessionId) {
		StringBuilder buffer = new StringBuilder();
		buffer.append("[IdentityCredentialResponse] sessionId=" + sessionId);
		buffer.append("\n RespnoseType : " + identityCredentialResponse.responseType.value);
		buffer.append("\n ConfirmationVerifier : " + identityCredentialResponse.confirmationVerifier);
		buffer.append("\n MetaDataSize : " + (identityCredentialResponse.metaData == null ? zeroValue : identityCredentialResponse.metaData.size()));
		buffer.append("\n MetaData : " + identityCredentialResponse.metaData);
		LOG.log(LOG.LEVEL.DEBUG, buffer.toString());
	}

	public static void logConfigurations(Configurations configurations, String caller) {
		// The caller header and the optional body are built separately; a null configurations
		// object logs only the header.
		StringBuilder buffer = LogBuilder.concatBuilder("### DebugUtil.debugConfigurations() caller=", caller);
		StringBuffer stringBuffer = new StringBuffer();
		if (configurations != null) {
			stringBuffer.append(LogBuilder.newBuilder("\n revision=").append(configurations.revision).toString());
			stringBuffer.append("\n mapSize=" + (configurations.configMap == null ? 0 : configurations.configMap.size()));
			Map<String, String> configMap = configurations.configMap;
			if (configMap != null) {
				int num = 0;
				// The counter advances in the loop update, so the first key is numbered 0 and
				// lines follow the map's own key order; for example, a map holding a=1 adds the
				// line "0 : a=1".
				for (Iterator<String> it = configMap.keySet().iterator(); it.hasNext(); num++) {
					String key = it.next();
					stringBuffer.append(LogBuilder.newBuilder("\n ").append(num).append(" : ").append(key).append("=").append(configMap.get(key)).toString());
				}
			}
		}
		LOG.log(LOG.LEVEL.INFO, buffer.append(stringBuffer.toString()).toString());
	}

	/**
	 * A null key logs the literal text "null" instead of throwing.
	 */
	public static void logE2EEKey(E2EEKey e2eeKey) {
		String message;
		if (e2eeKey == null) {
			message = "null";
		} else {
			StringBuilder stringBuilder = LogBuilder.newBuilder("[E2EEKey ");
			stringBuilder.append(LogBuilder.newBuilder("id=").append(e2eeKey.keyId).append(", ver=").append(e2eeKey.version)
					.append(", ctime=").append(e2eeKey.createdTime).toString());
			// the private key itself is never written to the log
			stringBuilder.append(", pri=<redacted>");
			// The public key is written as lowercase hex, two digits per byte; for example, bytes
			// 0x0A and 0xFF give "0aff".
			stringBuilder.append(", pub=" + StringUtil.toHexString(e2eeKey.getPublicKey()));
			stringBuilder.append("]");
			message = stringBuilder.toString();
		}
		LOG.log(LOG.LEVEL.DEBUG, message);
	}

	/**
	 * No null check here, so the key and its public key bytes must be present.
	 */
	public static void logE2EEPublicKey(E2EEPublicKey e2eePublicKey) {
		StringBuilder stringBuilder = LogBuilder.newBuilder("[E2EEPublicKey ");
		stringBuilder.append(LogBuilder.newBuilder("id=").append(e2eePublicKey.keyId).append(", ver=").append(e2eePublicKey.version).append(", ctime=").append(e2eePublicKey.createdTime)
				.toString());
		stringBuilder.append(", data=" + StringUtil.toHexString(e2eePublicKey.getPublicKey()));
		stringBuilder.append("]");
		LOG.log(LOG.LEVEL.DEBUG, stringBuilder.toString());
	}

	/**
	 * A null operation logs nothing; otherwise the line is the caller tag followed by the text
	 * from AppUtilKt.getOperationDebugStr.
	 */
	public static void logOperation(Operation operation, String caller) {
		if (operation == null) {
			return;
		}
		LOG.log(LOG.LEVEL.INFO, new StringBuffer().append("### DebugOperation : " + caller).append(" ").append(AppUtilKt.getOperationDebugStr(operation)).toString());
	}

	/**
	 * Each listed code maps to its constant name, and any other code becomes "Unknown:" followed
	 * by its numeric value, so a code whose value is 99 gives "Unknown:99".
	 */
	public static String errorCodeName(AuthException e) {
		AuthErrorCode code = e.code;
		switch (code) {
		case INTERNAL_ERROR:
			return "INTERNAL_ERROR";
		case ILLEGAL_ARGUMENT:
			return "ILLEGAL_ARGUMENT";
		case VERIFICATION_FAILED:
			return "VERIFICATION_FAILED";
		case NOT_FOUND:
			return "NOT_FOUND";
		case RETRY_LATER:
			return "RETRY_LATER";
		case HUMAN_VERIFICATION_REQUIRED:
			return "HUMAN_VERIFICATION_REQUIRED";
		case INVALID_CONTEXT:
			return "INVALID_CONTEXT";
		case APP_UPGRADE_REQUIRED:
			return "APP_UPGRADE_REQUIRED";
		default:
			return LogBuilder.newBuilder("Unknown:").append(code.value).toString();
		}
	}

	/**
	 * Returns a one-line, comma-separated contact summary; a null contact returns "null". The
	 * status is read without a null check, while a null type prints "null".
	 */
	public static String describeMessage(Contact contact) {
		String typeText;
		if (contact == null) {
			return "null";
		}
		StringBuffer description = new StringBuffer();
		description.append(LogBuilder.newBuilder("mid=").append(contact.mid).toString());
		description.append(", dpName=" + contact.displayName);
		description.append(", dpNameOverridden=" + contact.displayNameOverridden);
		description.append(", statusMsg=" + contact.statusMessage);
		description.append(", status=" + contact.status.value);
		if (contact.type == null) {
			typeText = "null";
		} else {
			// The type's numeric value is rendered through LogBuilder.appendInt into an empty
			// builder with an empty suffix.
			typeText = LogBuilder.appendInt(new StringBuilder(), contact.type.value, "");
		}
		description.append(", type=" + typeText);
		description.append(", pictureStatus=" + contact.pictureStatus);
		description.append(", picturePath=" + contact.picturePath);
		return description.toString();
	}

	/**
	 * Mirrors errorCodeName for PIN-code errors; unlisted codes again fall back to "Unknown:" plus
	 * the numeric value.
	 */
	public static String pinCodeErrorCodeName(PinCodeException pinCodeException) {
		PinCodeErrorCode code = pinCodeException.code;
		switch (code) {
		case INTERNAL_ERROR:
			return "INTERNAL_ERROR";
		case ILLEGAL_ARGUMENT:
			return "ILLEGAL_ARGUMENT";
		case VERIFICATION_FAILED:
			return "VERIFICATION_FAILED";
		case NOT_ALLOWED_QR_CODE_LOGIN:
			return "NOT_ALLOWED_QR_CODE_LOGIN";
		case VERIFICATION_NOTICE_FAILED:
			return "VERIFICATION_NOTICE_FAILED";
		case RETRY_LATER:
			return "RETRY_LATER";
		case INVALID_CONTEXT:
			return "INVALID_CONTEXT";
		case APP_UPGRADE_REQUIRED:
			return "APP_UPGRADE_REQUIRED";
		default:
			return LogBuilder.newBuilder("Unknown:").append(code.value).toString();
		}
	}

	/** The name LOG and UiUtil use for pinCodeErrorCodeName. */
	public static String authErrorName(PinCodeException pinCodeException) {
		return pinCodeErrorCodeName(pinCodeException);
	}

	/**
	 * Only the error code is used; the rest of the ErrorInfo is not included.
	 */
	public static String describeRecord(ErrorInfo errorInfo) {
		return AppUtilKt.getErrorName(errorInfo.code);
	}
}
