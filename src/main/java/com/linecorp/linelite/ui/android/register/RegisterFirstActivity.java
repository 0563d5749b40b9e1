/*
 * Shows the first registration screen, with its title, welcome text, description and button labels
 * all taken from numbered string resources. It attaches a RegisterViewModel in onCreate, then
 * resets and refreshes it on every onStart. The model is detached in onDestroy, and the screen
 * finishes once a device registration success result arrives. The login button opens
 * RegisterAsk01Activity. The sign-up button runs the country view model with a callback instead of
 * navigating directly. The logo is hidden in landscape, and in debug-menu builds it gets a
 * long-click handler.
 */
package com.linecorp.linelite.ui.android.register;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import app.chat.api.AppUtilKt;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.App;
import com.linecorp.linelite.app.main.config.DevConfig;
import com.linecorp.linelite.app.module.android.input.TouchHandler;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.CountryViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.annotation.BindView;

/**
 * <pre>
 *  Intro 또는 회원 가입 안된 초기 회면.
 * <pre>
 */
public class RegisterFirstActivity extends BaseActivity implements View.OnClickListener {
    
    @BindView(id = R.id.register_first_welcome_textview)
    TextView tvWelcome;
    
    @BindView(id = R.id.register_first_description_textview)
    TextView tvDesc;
    
    @BindView(id = R.id.register_first_logo)
    ImageView ivLogo;
    
    @BindView(id = R.id.register_first_btn_signup)
    Button btnSignup;
    
    @BindView(id = R.id.register_first_btn_login)
    Button btnLogin;
    
    private RegisterViewModel viewModel;

    /**
     * Built when the field is initialized, from the application's base context rather than this
     * activity.
     */
    private TouchHandler touchHandler = new TouchHandler(LineApplication.getInstance().getBaseContext());

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, RegisterFirstActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of this screen and removes the
        // activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_first);
               
        // The returned instance is discarded; the static get calls below do the lookups.
        StringResources.getInstance();
        setTitle(StringResources.get(308));
        
        tvWelcome.setText(StringResources.get(496));
        tvDesc.setText(StringResources.get(168));

        setViewTextResource(R.id.register_first_btn_login, 313);
        btnSignup.setText(StringResources.get(312));
        
        setClickListener(this, btnSignup, btnLogin);
        // connect
        viewModel = ViewModelManager.getInstance().attachViewModel(RegisterViewModel.class, this);
        
        updateLogoVisibility();
        // Runs on every onCreate, including when the activity is recreated.
        App.getInstance().getStartupService().start();
        
        if (DevConfig.DEBUG_MENU.isEnabled()) {
            ivLogo.setOnLongClickListener(new LogoLongClickListener(this));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        
        // Reset precedes refresh, so each start, including a return from a later screen, refreshes
        // from a reset model.
        viewModel.reset();
        viewModel.refresh();
        
        // The logo image is set again on every start.
        ivLogo.setImageResource(R.drawable.intro_img_lite);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // When the activity handles configuration changes itself, this re-runs the landscape check
        // after rotation.
        updateLogoVisibility();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detachViewModel is static, so the instance fetched on the line above is not used.
        ViewModelManager.getInstance();
        ViewModelManager.detachViewModel(viewModel, this);
    }

    /**
     * Exceptions from the view model are dropped here without calling the base handler.
     */
    @Override
    public void onException(Throwable e) {
    }

    // viewModel callback
    @Override
    public final void onResult2(Object result) {
        if (result instanceof com.linecorp.linelite.app.module.base.mvvm.CallbackResult) {
            final com.linecorp.linelite.app.module.base.mvvm.CallbackResult response = (com.linecorp.linelite.app.module.base.mvvm.CallbackResult) result;
            // Only a successful device registration closes this screen; every other result type is
            // ignored.
            if (RegisterViewModel.CallbackType.REGISTER_DEVICE_SUCCESS == response.type) {
                finish();
            }
        }
    }

    // View.OnClickListener
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_first_btn_login:
                startActivity(RegisterAsk01Activity.createIntent(this));
                break;
            case R.id.register_first_btn_signup:
                // Sign-up does not start a screen itself; it hands this activity to a
                // country-loading callback run by the country view model.
                ViewModelManager.getInstance().getViewModel(CountryViewModel.class).execute(new SignupCountryLoadCallback(this, this));
                break;
        }

    }

    private void updateLogoVisibility() {
        // GONE in landscape, so the logo takes no layout space; VISIBLE otherwise.
        boolean hide = AppUtilKt.isLandscape();
        ivLogo.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchHandler.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
