/*
 * Stateless callback that shows the permission manager's denied toast every time it is invoked.
 */
package com.linecorp.linelite.ui.android.voip

import com.linecorp.linelite.ui.android.common.PermissionManager

object GroupCallScreenFragmentCallButtonPermissionRun : () -> Unit {

    public override fun invoke() {
        PermissionManager.showDeniedToast()
    }
}
