/*
 * Hosts AddFriendsFragment under an action bar that has a share button. Tapping that button opens
 * a dialog with three invite options. The SMS and email options start their invite screens through
 * LitePermissionTool.requestContacts. The URL option shares the stored ticket URL, or fetches one
 * through ContactViewModel and shares it once the fetch succeeds.
 */
package com.linecorp.linelite.ui.android.addfriends;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;
import com.linecorp.linelite.ui.android.common.LitePermissionTool;
import com.linecorp.linelite.ui.android.widget.ActionBarMenuView;

import app.main.menu.CommonActionBar;
import app.prefs.PrefKeys;
import app.res.Localization;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.util.NamedRunnable;
import app.util.ResultCallback;
import app.util.StringUtil;
import app.viewmodel.ViewModelRegistry;

public class AddFriendsActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Kept as a field so onClick can tell the share button apart from other views.
     */
    public ActionBarMenuView menuView;

    public static Intent createIntent(Context context)
    {
        return new Intent(context, AddFriendsActivity.class);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.fragment_container, which the transaction below fills.
        setContentView(R.layout.activity_full_size_fragment);

        CommonActionBar actionBar = new CommonActionBar(this);
        actionBar.getTvTitle().setText(Localization.getMessage(630));

        // share menu button
        menuView = new ActionBarMenuView(this);
        menuView.ivIcon.setImageResource(R.drawable.notab_top_ic_share);
        menuView.setOnClickListener(this);
        actionBar.getLayoutMenu().addView(menuView);
        setActionBarView(actionBar);

        // set first fragment
        final FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, new AddFriendsFragment());
        // commitAllowingStateLoss commits even if the activity state was already saved, at the
        // risk of the change being lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(final View v)
    {
        // Only the share button is handled. Clicks from any other view do nothing.
        if (v == menuView)
        {
            final NamedRunnable inviteBySmsItem = new NamedRunnable(Localization.getMessage(539))
            {
                @Override
                public void run()
                {
                    // The invite screen starts only from the runnable handed to requestContacts,
                    // so that tool decides when, or whether, it runs.
                    LitePermissionTool.INSTANCE.requestContacts(AddFriendsActivity.this, new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Activity activity = AddFriendsActivity.this;
                            Intent intent = new Intent(activity, InviteBySmsActivity.class);
                            if (!(activity instanceof Activity))
                            {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            activity.startActivity(intent);
                        }
                    });
                }
            };

            final NamedRunnable inviteByEmailItem = new NamedRunnable(Localization.getMessage(182))
            {
                @Override
                public void run()
                {
                    // Same pattern as the SMS option, but opening InviteByEmailActivity.
                    LitePermissionTool.INSTANCE.requestContacts(AddFriendsActivity.this, new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Activity activity = AddFriendsActivity.this;
                            Intent intent = new Intent(activity, InviteByEmailActivity.class);
                            if (!(activity instanceof Activity))
                            {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            activity.startActivity(intent);
                        }
                    });
                }
            };

            final NamedRunnable sendInvitationUrlItem = new NamedRunnable(Localization.getMessage(536))
            {
                @Override
                public void run()
                {
                    // Looked up from the shared registry each time this option runs, not cached.
                    final ContactViewModel contactViewModel = ViewModelRegistry.instance.getViewModel(ContactViewModel.class);

                    final String inviteUrl = PrefKeys.ticketUrl.getValue();
                    // A stored URL is shared at once, and loadInviteUrl still runs with a null
                    // callback. An empty or missing URL is fetched first and is shared only when
                    // the fetch succeeds.
                    if (StringUtil.isEmpty(inviteUrl) == false)
                    {
                        shareText(inviteUrl);
                        contactViewModel.loadInviteUrl(null);
                    }
                    else
                    {
                        final ResultCallback callback = new ResultCallback()
                        {
                            @Override
                            public void onSuccess(Object result)
                            {
                                // The result is cast to String, so a result of any other type
                                // throws ClassCastException here.
                                String inviteUrl1 = (String) result;
                                shareText(inviteUrl1);
                            }

                            @Override
                            public void onException(Throwable t)
                            {
                                // A failed fetch shows an error dialog instead of sharing.
                                UiUtil.showExceptionDialog(AddFriendsActivity.this, t, null);
                            }
                        };

                        contactViewModel.loadInviteUrl(callback);
                    }
                }
            };

            // The items are passed in this order: SMS, email, then URL sharing.
            UiUtil.showOptionDialog(this, inviteBySmsItem, inviteByEmailItem, sendInvitationUrlItem);
        }
    }

    public void shareText(String url)
    {
        try
        {
            final Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // The URL fills the format argument of localized message 197, so that template decides
            // where the URL appears in the shared text.
            sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(Localization.getMessage(197), url));
            sendIntent.setType("text/plain");
            // The chooser lists apps that accept plain-text ACTION_SEND. Its title is the same
            // text as the URL option's label.
            startActivity(Intent.createChooser(sendIntent, Localization.getMessage(536)));
        }
        catch (ActivityNotFoundException e)
        {
            // A missing share target is only logged at debug level, and the user sees nothing.
            LOG.log(LOG.LEVEL.DEBUG, "ActivityNotFoundException");
        }
    }

}
