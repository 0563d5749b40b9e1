/*
 * Builds the settings screen with version and legal information. onCreate shows the installed
 * version, with the build tag appended while developerDebug is enabled. It shows the latest
 * version kept in PreferenceStore, and its button appears only when that version is newer than the
 * installed one. The terms, privacy and legal rows share this activity as their click listener,
 * and onClick opens a web page or a fragment for each. Touches on the scroll wrapper go to an
 * AboutLineTouchListener built with an EdgeSwipeDetector.
 */
package com.linecorp.linelite.ui.android.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.linecorp.linelite.R;
import app.core.AppRuntime;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.LiteUrl;
import com.linecorp.linelite.app.main.analytics.AnalyticsTracker;
import com.linecorp.linelite.app.main.settings.DevFlags;
import app.ui.bitmap.EdgeSwipeDetector;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.util.AppVersion;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import com.linecorp.linelite.ui.android.annotation.ViewId;
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity;
import com.linecorp.linelite.ui.android.common.WebViewActivity;
import com.linecorp.linelite.ui.android.widget.SettingButtonListItem02;
import com.linecorp.linelite.ui.android.widget.SettingListItem01;
import com.linecorp.linelite.ui.android.widget.SettingListItem02;

public class SettingAboutLineActivity extends BaseActivity implements View.OnClickListener
{
    public static Intent createIntent(Context context)
    {
        Intent intent = new Intent(context, SettingAboutLineActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as an application or service.
        if (!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    ////////////////////////////////////////////////////////////////
    // Life Cycle
    ////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_setting_about_line);
        setTitle(MessageBundle.getMessage(448));
        
        settingCurrentVersion.tvTitle.setText(MessageBundle.getMessage(694));
        
        String currentVersion = LineApplication.getVersionName();
        
        // When debug logging is on, the build tag is appended to the version text,
        // after a space.
        if (DevFlags.developerDebug.isEnabled())
        {
            // For example, a version name "X" with build tag "T" is shown as "X T".
            currentVersion += " " + AppRuntime.getDeviceInfoProvider().readBuildTag();
        }
        
        settingCurrentVersion.tvContent.setText(currentVersion);
        
        settingLatestVersion.tvTitle.setText(MessageBundle.getMessage(695));
        settingLatestVersion.button.setText(MessageBundle.getMessage(396));
        settingLatestVersion.button.setOnClickListener(latestVersionClickListener);
        
        
        // An empty default stands for "no latest version stored".
        String latestVersion = PreferenceStore.getInstance().get("KEY_LATEST_VERSION", "");
        
        // The stored version is shown only when it is non-empty and the installed version compares
        // lower, that is compareTo returns exactly -1; equal or older stored versions go to the
        // else branch.
        if (!TextUtils.isEmpty(latestVersion) && (!TextUtils.isEmpty(latestVersion) && AppVersion.currentVersion().compareTo(AppVersion.parse(latestVersion)) == -1))
        {
            settingLatestVersion.tvContent01.setText(latestVersion);
        }
        else
        {
            settingLatestVersion.tvContent01.setText(LineApplication.getVersionName());
            // With the button gone, latestVersionClickListener cannot be reached from this screen.
            settingLatestVersion.button.setVisibility(View.GONE);
        }
        
        
        
        settingTermsOfService.tvTitle.setText(MessageBundle.getMessage(696));
        // All three rows use this activity as their listener, and onClick tells them apart by view
        // id.
        settingTermsOfService.setOnClickListener(this);
        
        settingPrivacyPolicy.tvTitle.setText(MessageBundle.getMessage(697));
        settingPrivacyPolicy.setOnClickListener(this);
        
        settingLegalNotices.tvTitle.setText(MessageBundle.getMessage(451));
        settingLegalNotices.setOnClickListener(this);
        
        EdgeSwipeDetector cornerTouchDetector = new EdgeSwipeDetector(this);
        View scrollWrapper = findViewById(R.id.setting_about_scroll_wrapper);
        // The AboutLineTouchListener receives this activity and the detector together.
        scrollWrapper.setOnTouchListener(new AboutLineTouchListener(this, cornerTouchDetector));
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        
        // The screen is tracked on every resume, not only on creation.
        AnalyticsTracker.getInstance().trackScreen("Settings_Information");
    }

    
    ////////////////////////////////////////////////////////////////
    // Behaviors
    ////////////////////////////////////////////////////////////////
    @ViewId(id=R.id.setting_current_version)
    SettingListItem02 settingCurrentVersion;
    
    @ViewId(id=R.id.setting_latest_version)
    SettingButtonListItem02 settingLatestVersion;
    
    @ViewId(id=R.id.setting_terms_of_service)
    SettingListItem01 settingTermsOfService;
    
    @ViewId(id=R.id.setting_privacy_policy)
    SettingListItem01 settingPrivacyPolicy;
    
    @ViewId(id=R.id.setting_legal_notice)
    SettingListItem01 settingLegalNotices;

    ////////////////////////////////////////////////////////////////
    // Members
    ////////////////////////////////////////////////////////////////
    private View.OnClickListener latestVersionClickListener = new AboutLineMarketClickListener(this);
    
    @Override
    public void onClick(View v)
    {
        // An id matching none of the branches does nothing.
        int vId = v.getId();
        if (vId == R.id.setting_legal_notice)
        {
            SingleFragmentActivity.start(SettingAboutLineActivity.this, new LegalNoticeFragment());
        }
        else if (vId == R.id.setting_privacy_policy)
        {
            // The page title reuses the row's message id, 697, so the web view's title matches the
            // row that opened it.
            startActivity(WebViewActivity.createIntent(this, LiteUrl.PRIVACY_POLICY.get(), MessageBundle.getMessage(697)));
        }
        else if (vId == R.id.setting_terms_of_service)
        {
            startActivity(WebViewActivity.createIntent(this, LiteUrl.TERMS_OF_USE.get(), MessageBundle.getMessage(696)));
        }
    }
}
