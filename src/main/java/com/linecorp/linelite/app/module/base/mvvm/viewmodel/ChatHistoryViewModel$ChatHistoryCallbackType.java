/*
 * Callback codes the chat history view model sends to tell its observers which part of the history
 * or which image changed.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;

public enum ChatHistoryViewModel$ChatHistoryCallbackType implements CallbackCode
{
    UPDATE_LOAD_INIT,
    UPDATE_LOAD_PREV,
    UPDATE_RELOAD,
    UPDATE_ITEM_HEIGHT_CHANGED,
    UPDATE_NEW_MESSAGE,
    UPDATE_NETWORK_ONLINE,
    UPDATE_PREVIEW_IMAGE_READY,
    UPDATE_POST_PREVIEW_IMAGE_READY,
    UPDATE_DETAIL_IMAGE_READY,
    UPDATE_GRID_IMAGE_READY
}
