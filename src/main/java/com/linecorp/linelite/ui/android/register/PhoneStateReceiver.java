/*
 * Listens for phone-state broadcasts while the phone number is being verified. When the phone
 * rings from a number that, with dashes removed, contains the registered number, it passes that
 * caller number to the verify activity's view model together with the activity's verification
 * info. Missing intents, other call states and absent numbers are logged or ignored.
 */
package com.linecorp.linelite.ui.android.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.StringUtils;

final class PhoneStateReceiver extends BroadcastReceiver
{
    private RegisterVerifyPhoneNumberActivity verifyActivity;
    private String phoneNumber;

    PhoneStateReceiver(RegisterVerifyPhoneNumberActivity activity, String registeredNumber)
    {
        verifyActivity = activity;
        phoneNumber = registeredNumber;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null)
        {
            LOG.log("TelephonyReceiver.onReceive intent is null");
            return;
        }

        LOG.log("TelephonyReceiver.onReceive START");
        String extraState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        LOG.log("TelephonyReceiver.extraState is " + extraState);

        // Only the ringing state is handled; idle and off-hook broadcasts end here without effect.
        if( TelephonyManager.EXTRA_STATE_RINGING.equals(extraState) )
        {
            String incommingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            LOG.log("TelephonyReceiver.incommingNumber is " + incommingNumber);
            
            if( incommingNumber == null )
            {
                return;
            }

            // An empty registered number would be contained in every caller number, so matching is
            // skipped.
            if( StringUtils.isEmpty( phoneNumber ) )
            {
                return;
            }

            // Example: incoming "090-1234-5678" becomes "09012345678", which contains a registered
            // "9012345678", so a caller number carrying an extra leading prefix still matches.
            String replacedIncomming = incommingNumber.replace("-", "");
            if (replacedIncomming.contains(phoneNumber))
            {
                // The caller's number, prefixed with '#', is used as the verification code
                verifyActivity.registerViewModel.verifyPhoneNumber("#"+replacedIncomming, verifyActivity.verificationInfo);
            }
        }
    }
}
