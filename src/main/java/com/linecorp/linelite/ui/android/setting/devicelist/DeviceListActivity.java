/*
 * Lists login sessions that DeviceListViewModel loads as DeliveryInfo entries, each with a logout
 * button. onCreate attaches the view model and requests the sessions. The UPDATE_GET_SESSIONS
 * event in onResult2 then rebuilds every row, each with its own DeviceItemClickListener. A
 * successful logout calls loadSessions again through SessionRevokeCallback, so the same rebuild
 * runs once more. A NetworkNotAvailableException in onException shows a dialog wired to
 * FinishActivityRunnable.
 */
package com.linecorp.linelite.ui.android.setting.devicelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.DeviceListViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.DeviceListViewModel.DeviceListCallbackCode;
import com.linecorp.linelite.app.module.network.NetworkNotAvailableException;
import com.linecorp.linelite.ui.android.common.FinishActivityRunnable;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.widget.SettingButtonListItem02;

import java.util.ArrayList;

import jp.quatenex.talk.protocol.thriftv1.DeliveryInfo;
import jp.quatenex.talk.protocol.thriftv1.TypeCode;

public class DeviceListActivity extends BaseActivity {
    
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, DeviceListActivity.class);
        return intent;
    }

    /**
     * Last list received in onResult2; each update replaces it rather than merging into it.
     */
    private ArrayList devices = new ArrayList();
    /**
     * Read by DeviceItemClickListener and SessionRevokeCallback through their activity reference.
     */
    DeviceListViewModel deviceListViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is set only when an action bar exists; the rest of setup runs either way.
        if (getActionBar() != null) {
            getActionBar().setTitle(StringResources.getString(351));
        }

        setContentView(R.layout.activity_device_list);

        setText2(R.id.description_device_list, 220);

        // Attached here and detached in onDestroy; loadSessions starts the first fetch, whose
        // result arrives in onResult2.
        deviceListViewModel = (DeviceListViewModel) ViewModelCache.getInstance().attach(DeviceListViewModel.class, this);
        deviceListViewModel.loadSessions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewModelCache.getInstance().detach(deviceListViewModel, this);
    }

    @Override
    public final void onResult2(Object result) {
        if (result == null || !(result instanceof ViewModelEvent)) {
            return;
        }
        ViewModelEvent event = (ViewModelEvent) result;
        // Only the sessions event is handled. The container is cleared before rebuilding, so a
        // reload after a logout never stacks duplicate rows.
        if (DeviceListCallbackCode.UPDATE_GET_SESSIONS == event.code) {
            LinearLayout list = (LinearLayout) findViewById(R.id.device_list_container);
            list.removeAllViews();
            devices = (ArrayList) event.data;
            // A null or empty list leaves the container empty, because the old rows were already
            // removed.
            if (devices == null || devices.isEmpty()) {
                return;
            }

            SettingButtonListItem02 item;
            TypeCode lStatus;
            for (DeliveryInfo device : (ArrayList<DeliveryInfo>)devices) {
                item = new SettingButtonListItem02(this);
                lStatus = device.getStatus();
                // Each of the seven families is matched by its base, RC, BETA and ALPHA codes; for
                // example, PC_WIN10_BETA shows as PC_WIN10. Any other code shows as ETC.
                String deviceType = "ETC";
                if (lStatus == TypeCode.IPAD || lStatus == TypeCode.IPAD_RC || lStatus == TypeCode.IPAD_BETA || lStatus == TypeCode.IPAD_ALPHA) {
                    deviceType = "iPad";
                } else if (lStatus == TypeCode.PC_MAC || lStatus == TypeCode.PC_MAC_RC || lStatus == TypeCode.PC_MAC_BETA || lStatus == TypeCode.PC_MAC_ALPHA) {
                    deviceType = "PC_MAC";        
                } else if (lStatus == TypeCode.PC_WIN10 || lStatus == TypeCode.PC_WIN10_RC || lStatus == TypeCode.PC_WIN10_BETA || lStatus == TypeCode.PC_WIN10_ALPHA) {
                    deviceType = "PC_WIN10";        
                } else if (lStatus == TypeCode.CHROME || lStatus == TypeCode.CHROME_RC || lStatus == TypeCode.CHROME_BETA || lStatus == TypeCode.CHROME_ALPHA) {
                    deviceType = "CHROME";        
                } else if (lStatus == TypeCode.PC_METRO || lStatus == TypeCode.PC_METRO_RC || lStatus == TypeCode.PC_METRO_BETA || lStatus == TypeCode.PC_METRO_ALPHA) {
                    deviceType = "PC_METRO";        
                } else if (lStatus == TypeCode.PC_WIN || lStatus == TypeCode.PC_WIN_RC || lStatus == TypeCode.PC_WIN_BETA || lStatus == TypeCode.PC_WIN_ALPHA) {
                    deviceType = "PC_WIN";        
                } else if (lStatus == TypeCode.WEB || lStatus == TypeCode.WEB_RC || lStatus == TypeCode.WEB_BETA || lStatus == TypeCode.WEB_ALPHA) {
                    deviceType = "WEB";        
                }
                item.title.setText(deviceType);
                // The note text fills the row content, and the button label is a fixed string
                // resource.
                item.content.setText(device.getNote());
                item.button.setText(StringResources.getString(221));
                // Each listener holds its own DeliveryInfo, so a tap logs out only that row's
                // session.
                item.button.setOnClickListener(new DeviceItemClickListener(this, device));
                list.addView(item);

                // A divider follows every row, including the last one: full width, and 0.67 dp
                // converted to pixels high.
                View v = getLayoutInflater().inflate(R.layout.common_divider, null);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dpToPx(0.67f)));
                list.addView(v);
            }
        }
    }

    @Override
    public void onException(Throwable er) {
        // Progress is dismissed before any error is handled.
        dismissProgress();
        if (er instanceof NetworkNotAvailableException) {
            // The same FinishActivityRunnable is passed for both dialog callbacks, so either way
            // of leaving the dialog runs it.
            FinishActivityRunnable exitAppRunnable = new FinishActivityRunnable(this);
            UiUtil.showAskOk(this, null,
                    StringResources.getString(167), exitAppRunnable, exitAppRunnable);
        } else {
            // Any other error falls through to the BaseActivity handling.
            super.onException(er);
        }
    }
}
