/*
 * Re-checks the lineId text each time it changes and updates the activity's next button to match.
 */
package com.linecorp.linelite.ui.android.setting;

import android.view.View;

import com.linecorp.linelite.ui.android.widget.OnValueChangedListener;

final class LineIdInputListener implements OnValueChangedListener {

    private SettingLineIdActivity activity;

    LineIdInputListener(final SettingLineIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(final String value) {
        final boolean isValidLineId = SettingLineIdActivity.isValidLineId(value);
        // The button is made visible on every change, even when the value is invalid, so validity
        // only decides whether it can be pressed.
        activity.nextButton.setVisibility(View.VISIBLE);
        // For example, a value that fails isValidLineId leaves the button shown but disabled.
        activity.nextButton.setEnabled(isValidLineId);
    }
}
