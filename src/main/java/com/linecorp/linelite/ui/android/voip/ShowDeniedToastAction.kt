/*
 * Stateless singleton callback that shows PermissionManager's permission-denied toast when
 * invoked.
 */
package com.linecorp.linelite.ui.android.voip

import com.linecorp.linelite.ui.android.common.PermissionManager

internal object ShowDeniedToastAction : Function0<Unit> {
    override fun invoke() {
        PermissionManager.showDeniedToast()
    }
}
