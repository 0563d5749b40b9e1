/*
 * Screen that lists the account's sessions, with one row and a divider per session. onCreate sets
 * the title and description, takes the shared DeviceListViewModel from the registry, registers
 * itself as a listener and asks it to load sessions. The result comes back through onResult2,
 * which clears the container and rebuilds every row from the returned list. Each row's button gets
 * a DeviceRemoveClickListener built with this activity and that row's session. onDestroy
 * unregisters the listener, and a NetworkNotAvailableException is answered with a dialog instead
 * of the base error handling.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.DeviceListViewModel;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.app.module.network.NetworkNotAvailableException;
import com.linecorp.linelite.ui.android.common.ActivityFinisher;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.widget.SettingButtonListItem02;

import constant.LiteThemeColor;

import java.util.ArrayList;

import app.rpc.result.Session2;
import app.rpc.result.ApplicationType;

public class DeviceListActivity extends BaseActivity
{
    ////////////////////////////////////////////////////////////////
    // Static
    ////////////////////////////////////////////////////////////////
    public static Intent createIntent(Context ctx)
    {
        // No FLAG_ACTIVITY_NEW_TASK is added here, unlike SettingAboutLineActivity.createIntent,
        // so a caller starting this from a non-Activity context must add it.
        return new Intent(ctx, DeviceListActivity.class);
    }

    ////////////////////////////////////////////////////////////////
    // Life Cycle
    ////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // The title uses message id 488, the same id SettingAccountActivity uses for the row that
        // opens this screen.
        setTitle(MessageBundle.getMessage(488));
        setContentView(R.layout.activity_device_list);
        
        setViewTextResource(R.id.description_device_list, 693);
        
        // The listener is added before loadSessions so that the result of this load can reach
        // onResult2.
        viewModel = ViewModelRegistry.instance.getViewModel(DeviceListViewModel.class);
        viewModel.addListener(this);
        viewModel.loadSessions();
        // findViewById only finds the description after setContentView, so the theme colour must
        // be applied after it.
        LiteThemeColor.FG2.apply(findViewById(R.id.description_device_list));
    }

    ////////////////////////////////////////////////////////////////
    // Behaviors
    ////////////////////////////////////////////////////////////////
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Without this, the registry's view model would keep calling back into an activity that
        // has been destroyed.
        viewModel.removeListener(this);
    }

    ////////////////////////////////////////////////////////////////
    // Members
    ////////////////////////////////////////////////////////////////
    DeviceListViewModel viewModel;

    
    /**
     * Each UPDATE_GET_SESSIONS result replaces this list outright, and it may then be null.
     */
    private ArrayList<Session2> sessions = new ArrayList<Session2>();
    
    ////////////////////////////////////////////////////////////////
    // View Model Callback
    ////////////////////////////////////////////////////////////////
    @Override
    public final void onResult2(Object msg)
    {
        // Results that are not a ViewModelResult are dropped. The instanceof test alone already
        // rejects null.
        if (msg == null || !(msg instanceof ViewModelResult))
        {
            return;
        }
        
        ViewModelResult message = (ViewModelResult) msg;

        // Any other callback code is ignored and leaves the current rows in place.
        if (message.callback == DeviceListViewModel.DeviceListCallbackCode.UPDATE_GET_SESSIONS)
        {
            LinearLayout containerLayout = (LinearLayout) findViewById(R.id.device_list_container);
            // Clearing first makes a repeated result replace the rows instead of appending to
            // them; a null or empty list therefore leaves the container empty.
            containerLayout.removeAllViews();
            
            // The value is cast without a check, so a value of another type throws
            // ClassCastException here.
            sessions = (ArrayList<Session2>) message.value;
            
            if (sessions == null || sessions.isEmpty())
            {
                return;
            }
            
            for (Session2 session : sessions)
            {
                SettingButtonListItem02 deviceButton = new SettingButtonListItem02(this);
                // Each branch groups a family's base, RC, BETA and ALPHA types, so CHROME_BETA
                // gives "CHROME"; a type outside every family, or null, keeps "ETC".
                String applicationDesc = "ETC";
                ApplicationType applicationType = session.getApplicationType();
                if (applicationType == ApplicationType.PC_WIN ||
                        applicationType == ApplicationType.PC_WIN_RC ||
                        applicationType == ApplicationType.PC_WIN_BETA ||
                        applicationType == ApplicationType.PC_WIN_ALPHA)
                {
                    applicationDesc = "PC_WIN";
                }
                else if (applicationType == ApplicationType.IPAD ||
                        applicationType == ApplicationType.IPAD_RC ||
                        applicationType == ApplicationType.IPAD_BETA ||
                        applicationType == ApplicationType.IPAD_ALPHA)
                {
                    applicationDesc = "iPad";
                }
                else if (applicationType == ApplicationType.PC_MAC ||
                        applicationType == ApplicationType.PC_MAC_RC ||
                        applicationType == ApplicationType.PC_MAC_BETA ||
                        applicationType == ApplicationType.PC_MAC_ALPHA)
                {
                    applicationDesc = "PC_MAC";
                }
                else if (applicationType == ApplicationType.PC_WIN10 ||
                        applicationType == ApplicationType.PC_WIN10_RC ||
                        applicationType == ApplicationType.PC_WIN10_BETA ||
                        applicationType == ApplicationType.PC_WIN10_ALPHA)
                {
                    applicationDesc = "PC_WIN10";
                }
                else if (applicationType == ApplicationType.CHROME ||
                        applicationType == ApplicationType.CHROME_RC ||
                        applicationType == ApplicationType.CHROME_BETA ||
                        applicationType == ApplicationType.CHROME_ALPHA)
                {
                    applicationDesc = "CHROME";
                }
                else if (applicationType == ApplicationType.PC_METRO ||
                        applicationType == ApplicationType.PC_METRO_RC ||
                        applicationType == ApplicationType.PC_METRO_BETA ||
                        applicationType == ApplicationType.PC_METRO_ALPHA)
                {
                    applicationDesc = "PC_METRO";
                }
                else if (applicationType == ApplicationType.WEB ||
                        applicationType == ApplicationType.WEB_RC ||
                        applicationType == ApplicationType.WEB_BETA ||
                        applicationType == ApplicationType.WEB_ALPHA)
                {
                    applicationDesc = "WEB";
                }
                // The title is the fixed family string, not a localized message.
                deviceButton.tvTitle.setText(applicationDesc);
                
                String deviceName = session.getSystemName();
                deviceButton.tvContent01.setText(deviceName);
                
                deviceButton.button.setText(MessageBundle.getMessage(691));
                // Each row gets its own listener holding its own session, so a tap acts only on
                // that row's session.
                deviceButton.button.setOnClickListener(new DeviceRemoveClickListener(this, session));
                
                containerLayout.addView(deviceButton);
                
                // add divider too
                View divider = getLayoutInflater().inflate(R.layout.common_divider, null);
                // The divider spans the full width and is 0.67 dip high after conversion to
                // pixels; one follows every row, the last one included.
                divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dipToPxFloat(0.67f)));
                containerLayout.addView(divider);
            }
            
        }
    }
    
    @Override
    public void onException(Throwable w)
    {
        // The progress dialog is dismissed before any branch, so no error path leaves it showing.
        dismissProgressDialog();
        
        if (w instanceof NetworkNotAvailableException)
        {
            ActivityFinisher finisher = new ActivityFinisher(this);
            // The same ActivityFinisher is passed as both dialog actions, so either answer runs
            // it, and the return skips the base handling.
            UiUtil.showAskOkDialog(this, null, MessageBundle.getMessage(154), finisher, finisher);
            return;
        }
        
        // Every other throwable falls through to BaseActivity's handling.
        super.onException(w);
    }
}
