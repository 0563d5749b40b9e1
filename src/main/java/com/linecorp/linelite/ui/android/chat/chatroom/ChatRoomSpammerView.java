/*
 * Shows a spam warning bar with add and block buttons in one-to-one chat rooms, driven by the
 * shared ContactViewModel. setMetaData records the user id for user-type mids and asks the view
 * model to load contact info. onNext accepts only UPDATE_LOAD_INFO results for that user and, on
 * the UI thread, shows or hides the bar by the contact's spammer state. Button taps post UI events
 * that carry the user id. The view listens to the view model while attached to a window.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;
import com.linecorp.linelite.ui.android.ExtFunKt;

import constant.LiteThemeButton;
import constant.LiteThemeColor;

import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.ui.bitmap.UiUtil;
import app.res.Localization;
import app.core.AppRuntime;

import app.rpc.result.ChatType;

public class ChatRoomSpammerView extends LinearLayout implements ViewModelListener, View.OnClickListener {

    public Button addButton;
    public Button toggleBlockButton;

    /**
     * Set only for user chats; while null, onNext ignores every result, and button taps post the
     * current value.
     */
    public String userId;

    public ContactViewModel viewModel;

    public ChatRoomSpammerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.layout_spammer_warning, this);
        setVisibility(GONE);

        addButton = (Button) findViewById(R.id.layout_spammer_btn_add);
        toggleBlockButton = (Button) findViewById(R.id.layout_spammer_btn_toggle_block);
        UiUtil.setClickListener(this, addButton, toggleBlockButton);

        viewModel = ViewModelRegistry.instance.getViewModel(ContactViewModel.class);
        // The listener is added here and again in onAttachedToWindow; whether the second add
        // creates a duplicate depends on the view model.
        viewModel.addListener(this);

        LiteThemeColor.FG1.apply(addButton, toggleBlockButton);
        LiteThemeButton.MAIN_MENU.apply(addButton, toggleBlockButton);
    }

    /**
     * For a non-user mid the bar is hidden, but userId keeps any earlier value.
     */
    public void setMetaData(String targetMid) {
        ChatType type = ExtFunKt.parseMidType(targetMid);
        if (ChatType.USER.equals(type)) {
            // User chat room
            userId = targetMid;
            viewModel.loadContactInfo(targetMid);
        } else {
            // Any other chat type
            setVisibility(GONE);
        }
    }

    @Override
    public void onNext(Object result) {
        if (!(result instanceof ViewModelResult))
            return;

        ViewModelResult r = (ViewModelResult) result;
        if (!ContactViewModel.CallbackType.UPDATE_LOAD_INFO.equals(r.callback))
            return;

        if (r.value instanceof ContactViewModel.ContactInfo) {
            ContactViewModel.ContactInfo info = (ContactViewModel.ContactInfo) r.value;
            // The view model comes from a shared registry, so loads started elsewhere arrive here
            // too; only the info for this room's user is used.
            if (userId == null || !userId.equals(info.mid)) {
                return;
            }

            // The result may arrive off the UI thread, so the view changes are posted to it.
            UiUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Ordinals 1 and 2 both show the bar with the same add label and differ only
                    // in the label of the block button; any other state hides it.
                    switch (info.spammerInfo.ordinal()) {
                    case 1:
                        setVisibility(VISIBLE);
                        addButton.setText(((Localization) null).getString(686));
                        toggleBlockButton.setText(((Localization) null).getString(23));
                        break;
                    case 2:
                        setVisibility(VISIBLE);
                        addButton.setText(((Localization) null).getString(686));
                        toggleBlockButton.setText(((Localization) null).getString(637));
                        break;
                    default:
                        setVisibility(GONE);
                        break;
                    }
                }
            });
        }
    }

    @Override
    public void onError(Throwable e) {
        LOG.logFullException(e, "");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        viewModel.addListener(this);
    }

    /**
     * Removing the listener here pairs with the add in onAttachedToWindow, so a detached view gets
     * no more results.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewModel.removeListener(this);
    }

    /**
     * The view does not act on a tap itself; it posts the user id to the event hub under the UI
     * category.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.layout_spammer_btn_add:
            AppRuntime.getEventHub().post(EventHub.Category.UI, EventHub.Type.UI_spammer_add_click, userId);
            break;
        case R.id.layout_spammer_btn_toggle_block:
            AppRuntime.getEventHub().post(EventHub.Category.UI, EventHub.Type.UI_spammer_toggle_block_click, userId);
            break;
        default:
            break;
        }
    }
}
