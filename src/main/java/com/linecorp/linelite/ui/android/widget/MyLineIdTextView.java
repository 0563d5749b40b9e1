/*
 * Shows the user's ID taken from MyProfileViewModel. setLineId stores a suffix, subscribes and
 * asks for a profile update. Each onNext reads the view model's lineId and, on the main thread,
 * shows it in light grey. When the ID is empty, it instead shows a localized prefix followed by
 * the stored suffix, coloured by the account's verification state. Attach and detach manage the
 * listener only once setLineId has fetched the view model.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MyProfileViewModel;

import app.util.StringUtil;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.res.Localization;
import app.ui.bitmap.UiUtil;
import app.util.LogBuilder;

/**
 * Shows the user's ID, or the not-set line (with the given suffix) while the profile has none.
 */
public class MyLineIdTextView extends TextView implements ViewModelListener {

    public MyProfileViewModel myProfileViewModel = null;
    /**
     * Not the user's ID: this is the suffix appended to the not-set text, and null shows the
     * prefix alone.
     */
    public String lineId = null;

    public MyLineIdTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineId(final String lineId) {
        this.lineId = lineId;

        if (myProfileViewModel == null) {
            myProfileViewModel = ViewModelRegistry.instance.getViewModel(MyProfileViewModel.class);
        }
        myProfileViewModel.addListener(this);
        myProfileViewModel.updateProfile();
    }

    @Override
    public void onError(Throwable t) {    }

    @Override
    public void onNext(Object data) {
        // The user ID is read on the calling thread, and that snapshot is what the posted
        // runnable shows.
        final String userId = myProfileViewModel.lineId;

        UiUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (StringUtil.isEmpty(userId)) {
                    boolean verifiedAcc = app.core.AppRuntime.isAccountVerified();
                    // A verified account gets the light grey colour, an unverified one blue.
                    if (verifiedAcc) {
                        setTextColor(UiUtil.getColorCompat(R.color.com_lightgrey));
                    } else {
                        setTextColor(UiUtil.getColorCompat(R.color.com_blue));
                    }

                    String prefix = ((Localization) null).getString(426);
                    String finalText = null;
                    // Example: with an empty user ID and lineId "abc", the text is the prefix
                    // followed directly by "abc".
                    if (lineId != null) {
                        finalText = ((LogBuilder) null).newBuilder(prefix).append(lineId).toString();
                    } else {
                        finalText = prefix;
                    }
                    setText(finalText);

                } else {
                    setTextColor(UiUtil.getColorCompat(R.color.com_lightgrey));
                    setText(userId);
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (myProfileViewModel != null) {
            myProfileViewModel.addListener(this);
            myProfileViewModel.updateProfile();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (myProfileViewModel != null) {
            myProfileViewModel.removeListener(this);
        }
    }

}
