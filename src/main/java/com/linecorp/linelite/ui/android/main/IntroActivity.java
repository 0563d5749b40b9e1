/*
 * Splash screen that runs the init flow task on an InitViewModel and reacts to the results it
 * reports. Migration callbacks show a progress dialog and a counter text. Any other callback ends
 * the splash: a stored fatal error leads to FatalErrorActivity; otherwise the callback picks the
 * main screen or one of two registration screens. The activity then fades out and finishes.
 * onDestroy detaches the listener and dismisses any open dialog.
 */
package com.linecorp.linelite.ui.android.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.InitViewModel;
import com.linecorp.linelite.ui.android.register.RegisterInitializeActivity;
import com.linecorp.linelite.ui.android.register.RegisterMainActivity;

import app.annotations.FieldViewId;
import app.res.Localization;
import app.store.prefs.AppSettingStore;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.viewmodel.ViewModelCallback;
import app.viewmodel.ViewModelResult;
import app.viewmodel.task.InitFlowTask;

public class IntroActivity extends BaseActivity
{
    public InitViewModel initViewModel;

    @FieldViewId(R.id.splash_tv_migration)
    public TextView tvProgress;

    /**
     * Non-null only after an INIT_MIGRATION callback; onDestroy dismisses it and resets it to
     * null.
     */
    public Dialog migrationDialog = null;

    @Override
    public void onException(Throwable t)
    {
        UiUtil.showExceptionDialog(this, t,null);
    }

    @Override
    public void onResult(Object result)
    {
        // Results that are not ViewModelResult objects are ignored.
        if (!(result instanceof ViewModelResult))
        {
            return;
        }
        ViewModelResult r = (ViewModelResult)result;
        if (r.callback == InitViewModel.CallbackType.INIT_MIGRATION)
        {
            migrationDialog = UiUtil.showProgressDialog(this, false);
            tvProgress.setText(Localization.getMessage(273));
            tvProgress.setVisibility(View.VISIBLE);
        }
        else if (r.callback == InitViewModel.CallbackType.INIT_MIGRATION_PROGRESS)
        {
            // Example: a progress value of 42 shows message 273 followed by " 42".
            tvProgress.setText(Localization.getMessage(273) + " " + r.value);
        }
        else
        {
            // A stored fatal error takes precedence over the authentication result.
            if(AppSettingStore.getInstance().hasFatalError())
            {
                Intent intent = new Intent(this, FatalErrorActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(intent);
            }
            else
            {
                // Callbacks other than these three start nothing, yet the splash still fades out
                // and finishes below.
                ViewModelCallback result1 = r.callback;
                if (result1 == InitViewModel.CallbackType.INIT_AUTH_INFO_EXIST)
                {
                    MainActivity.start(this);
                }
                else if (result1 == InitViewModel.CallbackType.INIT_REGISTER_PROGRESS)
                {
                    Intent intent = new Intent(this, RegisterInitializeActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the
                    // task and removes the activities above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                else if (result1 == InitViewModel.CallbackType.INIT_AUTH_INFO_NOT_EXIST)
                {
                    Intent intent = new Intent(this, RegisterMainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }

            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        this.initViewModel = new InitViewModel();
        // The listener is registered before the task is executed, so its first callbacks reach
        // this activity.
        this.initViewModel.addListener(this);
        InitFlowTask task = new InitFlowTask(initViewModel, initViewModel);
        this.initViewModel.lock.execute(task);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removing the listener stops results that arrive after destruction from touching this
        // activity's views.
        initViewModel.removeListener(this);
        if (migrationDialog != null)
        {
            migrationDialog.dismiss();
            migrationDialog = null;
        }
    }
}
