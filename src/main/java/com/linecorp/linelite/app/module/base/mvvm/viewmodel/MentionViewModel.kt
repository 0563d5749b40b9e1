/*
 * Adds no behaviour to ViewModelStore; it only declares the two callback types used for mention
 * results.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import app.viewmodel.ViewModelCallback
import app.viewmodel.ViewModelStore

class MentionViewModel : ViewModelStore() {
    enum class CallbackType : ViewModelCallback {
        KEYWORD_CONTAINS_MEMBER_ITEM_LIST,
        UPDATE_USER_MENTIONED
    }
}
