package com.linecorp.linelite.ui.android.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.linecorp.linelite.app.module.store.PreferenceStore;

import app.ui.bitmap.UiUtil;

/**
 * Update button of the latest-version row on SettingAboutLineActivity: opens the app's store page
 * (the stored lanAppUrl, as the notice dialog's store button does).
 */
final class AboutLineMarketClickListener implements View.OnClickListener {
    private final SettingAboutLineActivity activity;

    AboutLineMarketClickListener(SettingAboutLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PreferenceStore.getInstance().getLanAppUrl()));
        UiUtil.startIntentOrFallback(activity, intent, null, null);
    }
}
