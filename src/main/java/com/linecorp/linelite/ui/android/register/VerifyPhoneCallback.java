/*
 * Central handler for phone verification results from the verify screen's Next, SMS and retry
 * paths. onResult ignores any value that is not a RegisterViewModel.CallbackType and unregisters
 * the telephony receiver. It then maps each type to a message box, to an OK/cancel dialog whose
 * runnables navigate further, or to a StartActivityTask run by the view model. The small runnable
 * classes reach the activity through the package-visible activity field.
 */
package com.linecorp.linelite.ui.android.register;

import android.content.Context;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel;
import com.linecorp.linelite.app.module.base.util.ErrorDialogController;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.common.WebViewActivity;

import jp.quatenex.talk.protocol.thriftv1.SecurityCenterResult;

final class VerifyPhoneCallback extends ErrorDialogController {

    /**
     * Read by GoToProfileRunnable, GoToInitializeRunnable, OpenFirstActivityRunnable,
     * OpenFirstActivityFallbackRunnable, ClearAppDataRunnable and RetryRequestRunnable to reach
     * the view model and start activities.
     */
    final RegisterVerifyPhoneNumberActivity activity;

    VerifyPhoneCallback(RegisterVerifyPhoneNumberActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // A result of another type returns here, before the unregister call, so the receiver stays
        // registered.
        if (!(result instanceof RegisterViewModel.CallbackType)) {
            return;
        }
        // Runs for every CallbackType, failures included, before any dialog or navigation.
        activity.unregisterTelephonyReceiver();
        RegisterViewModel.CallbackType type = (RegisterViewModel.CallbackType) result;
        switch (type) {
            case VERIFY_FAILED: {
                String errResult = MessageBundle.getMessage(302);
                UiUtil.showMessageBox(this.getContext(), errResult);
                break;
            }
            case VERIFY_NEW_USER: {
                StartActivityTask nextAction = new StartActivityTask(this.getContext(), RegisterProfileActivity.createIntent(this.getContext()));
                activity.registerViewModel.executeTask(nextAction);
                break;
            }
            // Asks first: OK continues to the profile screen through GoToProfileRunnable, and
            // cancel returns to the first registration screen.
            case VERIFY_NEW_USER_ANOTHER_DEVICE_USING_NUMBER: {
                String message = MessageBundle.getMessage(293);
                Runnable okAction = new GoToProfileRunnable(this);
                Runnable cancelAction = new OpenFirstActivityRunnable(this);
                UiUtil.buildAskOkCancelDialog(this.getContext(), message, okAction, cancelAction);
                break;
            }
            // Plain migration users go straight to the initialize screen;
            // VERIFY_MIGRATION_USER_ANOTHER_DEVICE below takes the same path.
            case VERIFY_MIGRATION_USER: {
                StartActivityTask nextAction = new StartActivityTask(this.getContext(), RegisterInitializeActivity.createIntent(this.getContext()));
                activity.registerViewModel.executeTask(nextAction);
                break;
            }
            case VERIFY_MIGRATION_USER_SAME_DEVICE: {
                // Only when the official app is installed does the user get a choice (OK
                // initializes, cancel returns to the first screen); otherwise it acts like
                // VERIFY_MIGRATION_USER.
                if (LineApplication.isOfficialLineInstalled()) {
                    String message = MessageBundle.getMessage(292);
                    Runnable okAction = new GoToInitializeRunnable(this);
                    Runnable cancelAction = new OpenFirstActivityFallbackRunnable(this);
                    UiUtil.buildAskOkCancelDialog(this.getContext(), message, okAction, cancelAction);
                } else {
                    StartActivityTask nextAction = new StartActivityTask(this.getContext(), RegisterInitializeActivity.createIntent(this.getContext()));
                    activity.registerViewModel.executeTask(nextAction);
                }
                break;
            }
            case VERIFY_MIGRATION_USER_ANOTHER_DEVICE: {
                StartActivityTask nextAction = new StartActivityTask(this.getContext(), RegisterInitializeActivity.createIntent(this.getContext()));
                activity.registerViewModel.executeTask(nextAction);
                break;
            }
            case VERIFY_NEED_MIGRATION_PINCODE: {
                // Started directly rather than through executeTask; the PIN screen then reports to
                // PinVerifyCallback.
                activity.startActivity(RegisterVerifyMigrationPinActivity.createIntent(this.getContext()));
                break;
            }
            case VERIFY_NEED_SECURITY_CENTER: {
                SecurityCenterResult scr = activity.registerViewModel.getLoginCredential();
                // With a null credential nothing is opened and pendingAction stays unchanged.
                if (scr != null) {
                    activity.startActivity(WebViewActivity.createAuthIntent(this.getContext(), scr.getUri(), scr.getToken(), scr.getCookiePath()));
                    // Set after the web view starts; running it later retries same-device
                    // verification through RetryRequestRunnable.
                    activity.pendingAction = new RetryRequestRunnable(this);
                }
                break;
            }
            case VERIFY_FAILED_SECURITY_CENTER: {
                String message = MessageBundle.getMessage(306);
                // Confirming the dialog runs ClearAppDataRunnable, which broadcasts a finish and
                // reopens the first registration screen.
                Runnable nextAction = new ClearAppDataRunnable(this);
                UiUtil.showConfirmDialog(this.getContext(), message, nextAction);
                break;
            }
            default: {
                // Any CallbackType without a case above is only logged, after the receiver has
                // already been unregistered.
                LOG.d("Unknown result : " + result);
                break;
            }
        }
    }
}
