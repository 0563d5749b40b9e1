/*
 * Adds no state or methods to ViewModelStore; it only declares the callback types for migration,
 * its progress, auth-info presence and register progress.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import app.viewmodel.ViewModelCallback
import app.viewmodel.ViewModelStore

/**
 * Application 초기화를 담당하는 ViewModel
 */
class InitViewModel : ViewModelStore() {
    enum class CallbackType : ViewModelCallback {
        INIT_MIGRATION,
        INIT_MIGRATION_PROGRESS,
        INIT_AUTH_INFO_EXIST,
        INIT_AUTH_INFO_NOT_EXIST,
        INIT_REGISTER_PROGRESS
    }
}
