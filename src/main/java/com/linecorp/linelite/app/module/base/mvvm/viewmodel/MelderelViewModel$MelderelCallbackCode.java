/*
 * Two view-model event types signalling a finished download and a finished load.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.viewmodel.store.ViewModelEventType;

public enum MelderelViewModel$MelderelCallbackCode implements ViewModelEventType {
    UPDATE_DOWNLOAD_COMPLETE,
    UPDATE_LOAD_COMPLETE
}
