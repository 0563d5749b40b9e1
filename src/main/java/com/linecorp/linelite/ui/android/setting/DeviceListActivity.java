package com.linecorp.linelite.ui.android.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.DeviceListViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.DeviceListViewModel$DeviceListCallbackCode;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.app.module.network.NetworkNotAvailableException;
import com.linecorp.linelite.ui.android.common.ActivityFinisher;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.widget.SettingButtonListItem02;

import constant.LiteThemeColor;

import java.util.ArrayList;

import jp.quatenex.talk.protocol.thriftv1.LoginSession;
import jp.quatenex.talk.protocol.thriftv1.WireTag;

/**
 * Lists the account's login sessions, one row per session, each with a button to remove that
 * session. Rows are rebuilt from the view model's UPDATE_GET_SESSIONS result.
 */
public class DeviceListActivity extends BaseActivity
{
    ////////////////////////////////////////////////////////////////
    // Static
    ////////////////////////////////////////////////////////////////
    public static Intent createIntent(Context ctx)
    {
        return new Intent(ctx, DeviceListActivity.class);
    }

    ////////////////////////////////////////////////////////////////
    // Life Cycle
    ////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setTitle(MessageBundle.getMessage(353));
        setContentView(R.layout.activity_device_list);
        
        setViewTextResource(R.id.description_device_list, 216);
        
        // The view model is attached with this activity before loadSessions runs, and detached in
        // onDestroy. Keep the two calls paired.
        viewModel = ViewModelManager.getInstance().attachViewModel(DeviceListViewModel.class, this);
        viewModel.loadSessions();
        LiteThemeColor.FG2.apply(findViewById(R.id.description_device_list));
    }

    ////////////////////////////////////////////////////////////////
    // Behaviors
    ////////////////////////////////////////////////////////////////
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        ViewModelManager.getInstance().detachViewModel(viewModel, this);
    }

    ////////////////////////////////////////////////////////////////
    // Members
    ////////////////////////////////////////////////////////////////
    DeviceListViewModel viewModel;

    
    private ArrayList<LoginSession> sessions = new ArrayList<LoginSession>();
    
    ////////////////////////////////////////////////////////////////
    // View Model Callback
    ////////////////////////////////////////////////////////////////
    @Override
    public final void onResult2(Object msg)
    {
        // Results that are not a ViewModelMessage are dropped. The instanceof test alone already
        // rejects null.
        if (msg == null || !(msg instanceof ViewModelMessage))
        {
            return;
        }
        
        ViewModelMessage message = (ViewModelMessage) msg;

        if (message.type == DeviceListViewModel$DeviceListCallbackCode.UPDATE_GET_SESSIONS)
        {
            LinearLayout containerLayout = (LinearLayout) findViewById(R.id.device_list_container);
            // The container is cleared before the data is checked. A repeated update then never
            // duplicates rows, and a null or empty list leaves the screen empty instead of showing
            // stale rows.
            containerLayout.removeAllViews();
            
            // Only the ArrayList type is checked at runtime here. An element of another type fails
            // later, inside the loop.
            sessions = (ArrayList<LoginSession>) message.data;
            
            if (sessions == null || sessions.isEmpty())
            {
                return;
            }
            
            for (LoginSession session : sessions)
            {
                SettingButtonListItem02 deviceButton = new SettingButtonListItem02(this);
                // Each group below folds one client's release, RC, BETA and ALPHA tags into one
                // title, so IPAD_BETA shows "iPad". Any tag outside the seven groups, including
                // null, keeps "ETC".
                String applicationDesc = "ETC";
                WireTag applicationType = session.getApplicationType();
                if (applicationType == WireTag.PC_WIN ||
                        applicationType == WireTag.PC_WIN_RC ||
                        applicationType == WireTag.PC_WIN_BETA ||
                        applicationType == WireTag.PC_WIN_ALPHA)
                {
                    applicationDesc = "PC_WIN";
                }
                else if (applicationType == WireTag.IPAD ||
                        applicationType == WireTag.IPAD_RC ||
                        applicationType == WireTag.IPAD_BETA ||
                        applicationType == WireTag.IPAD_ALPHA)
                {
                    applicationDesc = "iPad";
                }
                else if (applicationType == WireTag.PC_MAC ||
                        applicationType == WireTag.PC_MAC_RC ||
                        applicationType == WireTag.PC_MAC_BETA ||
                        applicationType == WireTag.PC_MAC_ALPHA)
                {
                    applicationDesc = "PC_MAC";
                }
                else if (applicationType == WireTag.PC_WIN10 ||
                        applicationType == WireTag.PC_WIN10_RC ||
                        applicationType == WireTag.PC_WIN10_BETA ||
                        applicationType == WireTag.PC_WIN10_ALPHA)
                {
                    applicationDesc = "PC_WIN10";
                }
                else if (applicationType == WireTag.CHROME ||
                        applicationType == WireTag.CHROME_RC ||
                        applicationType == WireTag.CHROME_BETA ||
                        applicationType == WireTag.CHROME_ALPHA)
                {
                    applicationDesc = "CHROME";
                }
                else if (applicationType == WireTag.PC_METRO ||
                        applicationType == WireTag.PC_METRO_RC ||
                        applicationType == WireTag.PC_METRO_BETA ||
                        applicationType == WireTag.PC_METRO_ALPHA)
                {
                    applicationDesc = "PC_METRO";
                }
                else if (applicationType == WireTag.WEB ||
                        applicationType == WireTag.WEB_RC ||
                        applicationType == WireTag.WEB_BETA ||
                        applicationType == WireTag.WEB_ALPHA)
                {
                    applicationDesc = "WEB";
                }
                deviceButton.tvTitle.setText(applicationDesc);
                
                String deviceName = session.getSystemName();
                deviceButton.tvContent01.setText(deviceName);
                
                deviceButton.button.setText(MessageBundle.getMessage(217));
                // The listener captures this loop's session, so each row's button acts on its own
                // session.
                deviceButton.button.setOnClickListener(new DeviceRemoveClickListener(this, session));
                
                containerLayout.addView(deviceButton);
                
                // add divider too
                View divider = getLayoutInflater().inflate(R.layout.common_divider, null);
                // A divider follows every row, the last one included. Its height is 0.67 dp
                // converted to pixels.
                divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dipToPxFloat(0.67f)));
                containerLayout.addView(divider);
            }
            
        }
    }
    
    @Override
    public void onException(Throwable w)
    {
        // The progress dialog is dismissed first, on every path, so it never stays over the error
        // dialog.
        dismissProgressDialog();
        
        if (w instanceof NetworkNotAvailableException)
        {
            // The same finisher is passed as both dialog callbacks, so either one closes this
            // screen. Other errors go to the base handler.
            ActivityFinisher finisher = new ActivityFinisher(this);
            UiUtil.showAskOkDialog(this, null, MessageBundle.getMessage(154), finisher, finisher);
            return;
        }
        
        super.onException(w);
    }
}
