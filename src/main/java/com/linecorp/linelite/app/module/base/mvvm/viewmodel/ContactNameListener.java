/*
 * Forwards each event's data, converted with toString, to the view model's loadContactInfo; a null
 * data object throws NullPointerException.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.util.Listener;

final class ContactNameListener implements Listener {
    private ContactViewModel viewModel;

    ContactNameListener(ContactViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onEvent(Object data) {
        viewModel.loadContactInfo(data.toString());
    }
}
