/*
 * Listener that turns the event result into a string and passes it to
 * ContactViewModel.loadContactInfo; a null result throws NullPointerException at toString.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.util.Listener;

final class ContactSearchCallback implements Listener {
    private ContactViewModel viewModel;
    ContactSearchCallback(ContactViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public final void onEvent(Object result) {
        viewModel.loadContactInfo(result.toString());
    }
}
