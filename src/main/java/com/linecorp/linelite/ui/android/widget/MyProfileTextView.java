/*
 * Shows one field of the user's own profile, chosen by Type: profileKey for PHONE_NUMBER, the
 * display name, or the status message. bind stores the type and transformer, subscribes to
 * MyProfileViewModel and asks for an update. Every onNext reads the field from the view model
 * rather than from the data argument, skips text that has not changed, and applies manipulators on
 * the main thread. setType binds with the identity transformer.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MyProfileViewModel;
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView;
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator;

import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.ui.bitmap.UiUtil;
import app.chat.text.manipulator.TextManipulators;
import app.main.menu.StringTransformer;

import java.util.List;

public class MyProfileTextView extends ManipulateTextView implements ViewModelListener {
    public enum Type {
        NOT_SET,
        PHONE_NUMBER,
        DISPLAY_NAME,
        STATUS_MESSAGE
    }
    public Type type = Type.NOT_SET;
    public MyProfileViewModel myProfileViewModel = null;
    public StringTransformer stringProvider = null;

    public MyProfileTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNext(Object data) {
        final List<TextManipulator> manipulatorList;
        final String finalText;

        // Only STATUS_MESSAGE gets manipulators built from the profile's settings. NOT_SET renders
        // the transformed empty string.
        switch (type) {
            case PHONE_NUMBER:
                finalText = stringProvider.transform(myProfileViewModel.profileKey);
                manipulatorList = getDefaultManipulatorList();

                break;
            case DISPLAY_NAME:
                finalText = stringProvider.transform(myProfileViewModel.displayName);
                manipulatorList = getDefaultManipulatorList();
                break;
            case STATUS_MESSAGE:
                finalText = stringProvider.transform(myProfileViewModel.statusMessage);
                manipulatorList = TextManipulators.createManipulators(getEventBus(), myProfileViewModel.settings);
                break;
            default:
                finalText = stringProvider.transform("");
                manipulatorList = getDefaultManipulatorList();
                break;
        }

        // The current text is compared on the calling thread, and an unchanged text skips the post
        // to the main thread.
        if (getText() != null && getText().toString().equals(finalText)) return;
        UiUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                applyManipulators(finalText, manipulatorList);
            }
        });
    }

    @Override
    public void onError(Throwable t) {    }

    public void bind(Type type, StringTransformer stringProvider) {
        this.type = type;
        this.stringProvider = stringProvider;
        // The view model is fetched once per view, while addListener and updateProfile run on
        // every bind.
        if (myProfileViewModel == null) {
            myProfileViewModel = ViewModelRegistry.instance.getViewModel(MyProfileViewModel.class);
        }
        myProfileViewModel.addListener(this);
        myProfileViewModel.updateProfile();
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

    public void setType(Type type) {
        bind(type, StringTransformer.IDENTITY);
    }
}
