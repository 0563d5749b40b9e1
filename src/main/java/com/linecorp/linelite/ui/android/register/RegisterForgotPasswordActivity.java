/*
 * Collects an email address for password recovery on a form that hides the action bar. The input
 * is shown in the email field type with the common edit theme applied. A listener watches the
 * input field, and a separate click listener handles the OK button. A RegisterViewModel is
 * attached on create and detached on destroy. Results it delivers are ignored, and exceptions go
 * to the base handler.
 */
package com.linecorp.linelite.ui.android.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.annotation.BindView;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;
import com.linecorp.linelite.ui.android.widget.EditTextChangeListener;

import constant.LiteThemeColor;

public class RegisterForgotPasswordActivity extends BaseActivity {
    
    @BindView(id = R.id.register_forgot_password_et_address) CommonEditTextLayout etAddress;
    @BindView(id = R.id.register_forgot_password_btn_ok)     Button btnNext;
    
    RegisterViewModel viewModel;
    
    public static Intent createIntent(Context context) {
        return new Intent(context, RegisterForgotPasswordActivity.class);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_forgat_password);
        
        // Some themes give no action bar, so the null check avoids a crash there.
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        
        etAddress.setHint(StringResources.get(261));
        etAddress.getEditText().setTextAppearance(this, R.style.text_registration_form01);
        // Sets the layout's email type after the hint and text style are applied.
        etAddress.setType(CommonEditTextLayout.CommonEditTextLayoutType.EMAIL);
        etAddress.setInputListener(editTextListener);
        
        setViewTextResource(R.id.register_forgot_password_tv_desc, 265);
        setViewTextResource(R.id.register_forgot_password_tv_second_desc, 266);
        
        btnNext.setText(StringResources.get(292));
        setClickListener(clickListener, btnNext);
        
        viewModel = ViewModelManager.getInstance().attachViewModel(RegisterViewModel.class, this);
        
        LiteThemeColor.EDIT_COMMON.apply(etAddress.getEditText());
    }
    
    /**
     * Declared after onCreate, but initialized when the activity is constructed, so it is ready
     * when onCreate wires the button.
     */
    private View.OnClickListener clickListener = new ForgotPasswordClickListener(this);

    private EditTextChangeListener editTextListener = new ForgotPasswordInputListener(this);
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewModelManager.getInstance();
        // The instance returned on the line above is unused; the detach call is static.
        ViewModelManager.detachViewModel(viewModel, this);
    }
    
    @Override
    public void onException(Throwable e) {
        super.onException(e);
    }
    
    /**
     * Results from the attached view model are deliberately not acted on here.
     */
    @Override
    public final void onResult2(Object result) {
        
    }
}
