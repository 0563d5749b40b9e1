/*
 * Click handler for FatalErrorActivity that picks a recovery step from the activity's
 * fatalErrorType, clears the stored fatal error code for every listed type, and then finishes the
 * activity.
 */
package com.linecorp.linelite.ui.android.main;

import app.core.AppCleaner;
import android.view.View;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.store.AppSettingStore;

final class FatalErrorClickListener implements View.OnClickListener {

	private FatalErrorActivity activity;

	FatalErrorClickListener(FatalErrorActivity activity) {
		this.activity = activity;
	}

	@Override public final void onClick(View v) {
		// Token and key-exchange errors reset state and shut down, and user or device errors clear
		// all data and shut down. FORCE_UPGRADE only clears the code, and any unlisted type goes
		// straight to finish.
		switch (activity.fatalErrorType) {
			case REVOKE_AUTH_TOKEN:
			case NEED_KEY_EXCHANGE:
			case TOKEN_EXPIRED: {
				AppCleaner.resetState();
				AppSettingStore.getInstance().clearFatalErrorCode();
				LineApplication.shutdown();
				break;
			}
			case FORCE_UPGRADE: {
                AppSettingStore.getInstance().clearFatalErrorCode();
                break;
            }
			case NOT_AVAILABLE_USER:
			case AUTHENTICATION_FAILED:
			case NOT_AUTHORIZED_DEVICE: {
				AppCleaner.clearAllData();
				AppSettingStore.getInstance().clearFatalErrorCode();
				LineApplication.shutdown();
				break;
			}
		}
	
		activity.finish();
	}

}
