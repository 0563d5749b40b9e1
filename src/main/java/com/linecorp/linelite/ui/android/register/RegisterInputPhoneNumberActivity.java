/*
 * Runs the phone number step of registration, where the user picks a country and enters a number.
 * Consent checkboxes for age and privacy are added when either the SIM country or the selected
 * country is in the EEA. refreshState is the central recompute. It rebuilds the linked description
 * text, shows or hides the checkboxes, and enables verify only for a non-empty number with a
 * selected country, plus both boxes checked when consent is required. The static helpers
 * restoreSavedInput and scheduleDevAutoInput act on an activity instance, filling its fields from
 * registration preferences or scheduling developer auto-input. onCreate also asks for the
 * phone-state permission, passing one callback object for both callback arguments.
 */
package com.linecorp.linelite.ui.android.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.App;
import com.linecorp.linelite.app.main.account.CountryInfo;
import com.linecorp.linelite.app.main.account.GdprRegion;
import com.linecorp.linelite.app.main.config.DevConfig;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.CountryViewModel;
import com.linecorp.linelite.app.module.base.util.DevTracer;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.base.util.UiCallback;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.annotation.BindView;
import com.linecorp.linelite.ui.android.common.UiHelper;
import com.linecorp.linelite.ui.android.common.ViewUtils;
import com.linecorp.linelite.ui.android.widget.RegisterCheckButton;
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout;

import constant.LiteThemeColor;

import java.util.Locale;

public class RegisterInputPhoneNumberActivity extends BaseActivity {
    
    @BindView(id = R.id.register_input_phone_number_btn_country)
    TextView tvCountry;
    
    @BindView(id = R.id.register_input_phone_number_et_phone_number) 
    RegistrationEditTextLayout etPhoneNumber;
    
    @BindView(id = R.id.register_input_phone_number_tv_description)
    TextView tvDescription;
    
    @BindView(id = R.id.register_input_phone_number_btn_verify)   
    Button btnVerify;
    
    @BindView(id = R.id.register_input_phone_number_over16)
    RegisterCheckButton rcbOver16;
    
    @BindView(id = R.id.register_input_phone_number_privacy)      
    RegisterCheckButton rcbPrivacy;
    
    RegisterViewModel viewModel;
    /**
     * Stays null until a country is restored or chosen; while null, verify is disabled and the
     * country label shows its fallback string.
     */
    CountryInfo selectedCountry = null;
    private CountryViewModel countryViewModel;
    private String simCountry;
    String savedCountry;
    String savedPhoneNumber;
    String localeCountry;
    UiCallback uiCallback = new InputPhoneNumberUiCallback(this, this);
    
    public static Intent createIntent(Context context) {
        return new Intent(context, RegisterInputPhoneNumberActivity.class);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_register_input_phone_number);
        
        etPhoneNumber.setHint(StringResources.get(331));
        etPhoneNumber.getEditText().setTextAppearance(this, R.style.text_registration_form02);
        etPhoneNumber.setType(RegistrationEditTextLayout.RegistrationEditTextLayoutType.PHONE);
        etPhoneNumber.setInputListener(new PhoneNumberInputListener(this));
        // Configures the inner EditText after the layout's own hint, style, type and listener are
        // set.
        setupEditText(etPhoneNumber.getEditText());
        
        updateDescription();
        btnVerify.setText(StringResources.get(50));
        // The whole description view is clickable, as well as the link spans set on its text.
        setClickListener(clickListener, tvCountry, tvDescription, btnVerify);
        
        rcbOver16.checkBox.setOnCheckedChangeListener(checkChangeListener);
        rcbPrivacy.checkBox.setOnCheckedChangeListener(checkChangeListener);
       
        viewModel = ViewModelManager.getInstance().attachViewModel(RegisterViewModel.class, this);
        
        // Both view models attached here are detached in onDestroy.
        countryViewModel = ViewModelManager.getInstance().attachViewModel(CountryViewModel.class, this);
        
        String simCountryISO = LineApplication.getTelephonyManager().getSimCountryIso();
        // Without a SIM country code, the default locale's country is used; the GDPR check relies
        // on this value.
        simCountry = StringUtils.isEmpty(simCountryISO) ? Locale.getDefault().getCountry() : simCountryISO;
        PhoneStatePermissionCallback needPermission = new PhoneStatePermissionCallback(this);
        
        LiteThemeColor.FG1.apply(tvCountry, tvDescription);
        LiteThemeColor.FG1.applyCompoundDrawable(tvCountry);
        LiteThemeColor.EDIT_COMMON.apply(etPhoneNumber.getEditText());

        // The requested flag is cleared just before the permission request below is made.
        App.getInstance().getPermissionPreferences().setRequested(false);
        String guide = StringResources.get(340);
        // needPermission is passed twice, so one object handles both callback arguments of the
        // request.
        UiHelper.requestPermission(this, guide, needPermission, needPermission, "android.permission.READ_PHONE_STATE");
    }

    private void linkifyPrivacy() {
        // Html.fromHtml turns underlined markup into UnderlineSpan ranges; only the first one
        // becomes a clickable link.
        Spannable linkifySpan = new SpannableString(Html.fromHtml(StringResources.get(332)));
        UnderlineSpan[] links = linkifySpan.getSpans(0, linkifySpan.length(), UnderlineSpan.class);
        if (links.length > 0) {
            int start = linkifySpan.getSpanStart(links[0]);
            int end = linkifySpan.getSpanEnd(links[0]);
            // The UnderlineSpan is kept, so the link stays underlined and gains a click span plus
            // a green color over the same range.
            linkifySpan.setSpan(new PrivacyCheckLinkSpan(this, linkifySpan, start, end), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            linkifySpan.setSpan(new ForegroundColorSpan(Color.parseColor("#06cd68")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        rcbPrivacy.textView.setText(linkifySpan);
        // LinkMovementMethod is needed for clicks on the link span to reach it.
        rcbPrivacy.textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void updateDescription() {
        Spannable linkifySpan;
        // refreshState calls this method, so the description, and in the consent case the checkbox
        // texts, are rebuilt on every state refresh.
        if (needShowGdprUi()) {
            linkifySpan = new SpannableString(Html.fromHtml(StringResources.get(337)));
            rcbOver16.textView.setText(StringResources.get(309));
            linkifyPrivacy();
        } else {
            linkifySpan = new SpannableString(Html.fromHtml(StringResources.get(338)));
        }
        // At most two underlined ranges become links, each with its own span class; a third
        // underline stays plain.
        UnderlineSpan[] links = linkifySpan.getSpans(0, linkifySpan.length(), UnderlineSpan.class);
        if (links.length > 0) {
            int start = linkifySpan.getSpanStart(links[0]);
            int end = linkifySpan.getSpanEnd(links[0]);
            linkifySpan.setSpan(new DescriptionFirstLinkSpan(this, linkifySpan, start, end), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            linkifySpan.setSpan(new ForegroundColorSpan(Color.parseColor("#06cd68")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (links.length > 1) {
            int start = linkifySpan.getSpanStart(links[1]);
            int end = linkifySpan.getSpanEnd(links[1]);
            linkifySpan.setSpan(new DescriptionSecondLinkSpan(this, linkifySpan, start, end), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            linkifySpan.setSpan(new ForegroundColorSpan(Color.parseColor("#06cd68")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvDescription.setText(linkifySpan);
        tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewModelManager.getInstance();
        ViewModelManager.detachViewModel(viewModel, this);
        ViewModelManager.getInstance();
        ViewModelManager.detachViewModel(countryViewModel, this);
    }

    @Override
    public final void onResult2(Object result) {
        if (result instanceof com.linecorp.linelite.app.module.base.mvvm.CallbackResult) {
            // Any CallbackResult ends the progress display, even when it is not a success.
            hideProgress();
            final com.linecorp.linelite.app.module.base.mvvm.CallbackResult response = (com.linecorp.linelite.app.module.base.mvvm.CallbackResult) result;
            if (RegisterViewModel.CallbackType.REGISTER_DEVICE_SUCCESS == response.type) {
                finish();
            }
        }
    }

    @Override
    public void onException(Throwable e) {
        hideProgress();
        super.onException(e);
    }

    private boolean needShowGdprUi() {
        // The SIM or locale country is checked first and returns at once, so the selected country
        // only matters when that one is outside the EEA.
        boolean systemDefaultIsEEA = GdprRegion.isEeaCountry(simCountry);
        LOG.debug("needShowGdprUI() systemDefaultIsEEA=" + systemDefaultIsEEA + " " + simCountry);
        if (systemDefaultIsEEA)
            return true;
        String selectedCountryCode = "";
        if (selectedCountry != null) {
            selectedCountryCode = selectedCountry.countryCode;
        }
        boolean selectedCountryIsEEA = GdprRegion.isEeaCountry(selectedCountryCode);
        LOG.debug("needShowGdprUI() selectedCountryIsEEA=" + selectedCountryIsEEA + " " + selectedCountryCode);
        if (selectedCountryIsEEA)
            return true;
        return false;
    }

    final void refreshState() {
        updateDescription();
        // Starts true only if the number is non-empty and a country is selected.
        boolean verifyButtonState = !StringUtils.isEmpty(etPhoneNumber.getText()) && selectedCountry != null;
        if (needShowGdprUi()) {
            ViewUtils.setVisibility(View.VISIBLE, new View[]{rcbOver16, rcbPrivacy});
            // For example, with a number and a country entered but only the age box checked, the
            // result is false and verify stays disabled.
            verifyButtonState = verifyButtonState && rcbOver16.checkBox.isChecked() && rcbPrivacy.checkBox.isChecked();
        } else {
            // Hiding the boxes does not uncheck them; they simply stop counting toward the button
            // state.
            ViewUtils.setVisibility(View.GONE, new View[]{rcbOver16, rcbPrivacy});
        }
        btnVerify.setEnabled(verifyButtonState);
        // With no country selected, the label shows a fixed string resource instead of a country
        // name.
        tvCountry.setText(selectedCountry != null ? selectedCountry.countryName : StringResources.get(324));
    }

    private CompoundButton.OnCheckedChangeListener checkChangeListener = new AgreementCheckedChangeListener(this);
    
    private View.OnClickListener clickListener = new InputPhoneNumberClickListener(this);

    // Restores the saved country and phone number, falling back to the locale country
    static void restoreSavedInput(RegisterInputPhoneNumberActivity activity) {
        activity.savedCountry = App.getInstance().getRegistrationPreferences().getCountryCode();
        activity.localeCountry = Locale.getDefault().getCountry();
        // The saved country code is tried first; if no country is found for it, the default
        // locale's country is tried next.
        activity.selectedCountry = CountryViewModel.findCountry(activity.savedCountry);
        if (activity.selectedCountry == null && !StringUtils.isEmpty(activity.localeCountry)) {
            activity.selectedCountry = CountryViewModel.findCountry(activity.localeCountry);
        }
        activity.savedPhoneNumber = App.getInstance().getRegistrationPreferences().getPhoneNumber();
        String savedPhoneNumber = activity.savedPhoneNumber;
        // Selecting the whole restored number means the first keystroke replaces it.
        if (savedPhoneNumber != null) {
            activity.etPhoneNumber.setText(savedPhoneNumber);
            activity.etPhoneNumber.getEditText().selectAll();
        }
        // Run after both fields are restored so the button, checkboxes and label match them.
        activity.refreshState();
        DevTracer.traceCountry(activity.selectedCountry, activity.savedCountry, activity.localeCountry);
    }

    // Only runs in developer mode with automatic input enabled
    static void scheduleDevAutoInput(RegisterInputPhoneNumberActivity activity) {
        if (DevConfig.isDevMode() && DevConfig.AUTO_INPUT.isEnabled()) {
            // Posts to the Looper of the calling thread after 100 ms; nothing happens unless dev
            // mode and auto input are both on.
            new Handler().postDelayed(new DevAutoInputRunnable(activity), 100L);
        }
    }
}
