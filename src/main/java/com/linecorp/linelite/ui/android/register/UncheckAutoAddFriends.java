/*
 * Runnable that, when run, unchecks the checkbox of the given screen's cbAutoAddFriends item and
 * then shows the permission-denied toast.
 */
package com.linecorp.linelite.ui.android.register;

import com.linecorp.linelite.ui.android.common.PermissionManager;

final class UncheckAutoAddFriends implements Runnable
{
    private RegisterAddFriendsFragment registerScreen;

    UncheckAutoAddFriends(RegisterAddFriendsFragment registerScreen)
    {
        this.registerScreen = registerScreen;
    }

    @Override
    public final void run()
    {
        // The checkbox is cleared before the toast, so the screen no longer shows the option as
        // on.
        registerScreen.cbAutoAddFriends.checkBox.setChecked(false);
        PermissionManager.showDeniedToast();
    }
}
