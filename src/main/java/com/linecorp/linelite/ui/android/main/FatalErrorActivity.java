/*
 * Shows a fatal error that was stored in AppSettingStore and offers one button to deal with it.
 * onCreate reads the stored error ordinal and closes the screen if the key is missing, the value
 * is negative or reading fails. The title, icon and message depend on that ordinal and on whether
 * the account is verified. The button wipes or resets data for some ordinals, clears the stored
 * error, shuts the application down for some, and then always finishes. Back presses are ignored,
 * so the button is the only way out.
 */
package com.linecorp.linelite.ui.android.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.base.NotiPresenter;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.annotations.FieldViewId;
import app.core.AppCleaner;
import app.core.AppRuntime;
import app.res.Localization;
import app.store.prefs.AppSettingStore;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;

import constant.LiteButton;
import constant.LiteThemeColor;

public class FatalErrorActivity extends BaseActivity
{
    public static final int DEFAULT_ERROR_INDEX = 0;

    @FieldViewId(R.id.iv_fatal_error)
    public ImageView ivIcon;
    @FieldViewId(R.id.tv_fatal_error_bold)
    public TextView tvFatalErrorBold;
    @FieldViewId(R.id.tv_fatal_error_desc)
    public TextView tvFatalError;
    @FieldViewId(R.id.fatal_error_btn)
    public Button btnFatalError;
    
    /**
     * Stays null until onCreate reads a valid stored ordinal; the button listener is attached only
     * after that, so its switch always sees a value.
     */
    public NotiPresenter.FatalErrorType fatalErrorType;
    
    public FatalErrorActivity()
    {
        this.fatalErrorType = null;
    }
    
    @Override
    public void onEvent2(EventHub.Category category, EventHub.Type type, Object userObject)
    {
        LOG.log(LOG.LEVEL.DEBUG, "FatalErrorActivity.onEventOccur() type=" + type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fatal_error);

        // Verified accounts get a different title, an icon with theme tint and the common button
        // style; unverified accounts keep the layout's defaults.
        if(AppRuntime.isAccountVerified())
        {
            setTitle(Localization.getMessage(293));
            ivIcon.setImageResource(R.drawable.zero_icon);
            LiteThemeColor.FG2.apply(ivIcon);
            LiteButton.COMMON.apply(btnFatalError);
        }
        else
        {
            setTitle(Localization.getMessage(177));
        }

        try
        {
            int errorOrd;
            if(AppSettingStore.getInstance().hasFatalError())
            {
                AppSettingStore settingStore = AppSettingStore.getInstance();
                if(settingStore.hasFatalError())
                {
                    // The error code is stored as a string; Integer.MIN_VALUE when missing
                    synchronized(settingStore)
                    {
                        errorOrd = Integer.parseInt(settingStore.store.get("KEY_FATAL_ERROR_CODE", "-2147483648"));
                    }
                    // Negative codes, including the default for a missing key, mean there is no
                    // error to show.
                    if(errorOrd < 0)
                    {
                        finish();
                        return;
                    }
                    else
                    {
                        // A value that is not a number, or an ordinal at or past the number of
                        // FatalErrorType constants, throws here and is caught below.
                        fatalErrorType = NotiPresenter.FatalErrorType.values()[errorOrd];
                    }
                }
                else
                {
                    throw new RuntimeException("Check hasFatalErrorCode() before calling getFatalErrorCode()");
                }
            }
            else
            {
                finish();
                return;
            }
        }
        catch(Exception e)
        {
            LOG.logFullException(e, "");
            finish();
            return;
        }

        if(AppRuntime.isAccountVerified())
        {
            // Cases are raw ordinals, so reordering the FatalErrorType constants changes which
            // message is shown and which action the button takes.
            switch(fatalErrorType.ordinal())
            {
            case 0:
                UiUtil.setVisible(tvFatalErrorBold);
                tvFatalErrorBold.setText(Localization.getMessage(294));
                tvFatalError.setText(Localization.getMessage(295));
                break;
            case 4:
                UiUtil.setVisible(tvFatalErrorBold);
                tvFatalErrorBold.setText(Localization.getMessage(294));
                tvFatalError.setText(Localization.getMessage(295));
                break;
            case 3:
                tvFatalError.setText(Localization.getMessage(537));
                break;
            default:
                tvFatalError.setText("TODO::" + fatalErrorType.toString());
                break;
            }
        }
        else
        {
            // Unverified accounts share one message for ordinals 1 and 2, and ordinal 4 falls to
            // the default branch.
            switch(fatalErrorType.ordinal())
            {
            case 1:
            case 2:
                tvFatalError.setText(Localization.getMessage(176));
                break;
            case 0:
                tvFatalError.setText(Localization.getMessage(346));
                break;
            case 3:
                tvFatalError.setText(Localization.getMessage(537));
                break;
            default:
                tvFatalError.setText("TODO::" + fatalErrorType.toString());
                break;
            }
        }
        btnFatalError.setText(Localization.getMessage(163));
        btnFatalError.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Ordinals 0 to 2 wipe all data, and 4 only resets state; both then clear the
                // stored error and shut down. Ordinal 3 just clears the error. The error is
                // cleared before shutdown so the next start does not route back here from
                // IntroActivity's hasFatalError check.
                switch(fatalErrorType.ordinal())
                {
                case 0:
                case 1:
                case 2:
                    AppCleaner.clearAllData();
                    AppSettingStore.getInstance().clearFatalError();
                    LineApplication.shutdown();
                    break;
                case 3:
                    AppSettingStore.getInstance().clearFatalError();
                    break;
                case 4:
                    AppCleaner.resetState();
                    AppSettingStore.getInstance().clearFatalError();
                    LineApplication.shutdown();
                    break;
                }
                finish();
            }
        });
    }

    /**
     * Left empty so back cannot dismiss the error without the button.
     */
    @Override
    public void onBackPressed()
    {
        // Do nothing
    }
}
