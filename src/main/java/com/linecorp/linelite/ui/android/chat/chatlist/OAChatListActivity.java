/*
 * Hosts OAChatListFragment full screen under an action bar with a title and an overflow icon.
 * onCreate builds the bar, puts the fragment into fragment_container and keeps both the fragment
 * and the menu view in fields. onClick asks the fragment for its chat ids to decide whether the
 * popup offers notifications on or off for all, then shows the popup on the activity's event bus.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import android.os.Bundle;
import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.ui.android.widget.ActionBarMenuView;
import com.linecorp.linelite.ui.android.widget.SpinnerPopupItem;

import app.main.menu.AnchoredPopupList;
import app.main.menu.CommonActionBar;
import app.ui.base.BaseActivity;
import app.res.Localization;

import java.util.ArrayList;

public class OAChatListActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    public ActionBarMenuView menuView;

    public OAChatListFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_full_size_fragment);

        CommonActionBar actionBar = new CommonActionBar(this);
        actionBar.getTvTitle().setText(Localization.getMessage(356));
        menuView = new ActionBarMenuView(this);
        menuView.ivIcon.setImageResource(R.drawable.notab_top_ic_overflow);
        menuView.setOnClickListener(this);
        actionBar.getLayoutMenu().addView(menuView);
        setActionBarView(actionBar);

        fragment = new OAChatListFragment();
        // commitAllowingStateLoss lets the commit go ahead even after the state has been saved.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v == menuView) {
            ArrayList<SpinnerPopupItem> menus = new ArrayList<SpinnerPopupItem>();
            menus.add(SpinnerPopupItem.READ_ALL);
            // Without a fragment this stays false, so the popup offers turning all notifications
            // off.
            boolean isNotiOff = false;
            if (fragment != null) {
                ArrayList<String> chatIds = fragment.getChatIds();
                isNotiOff = ChatService.isAllNotificationOff(chatIds);
            }
            if (isNotiOff) {
                menus.add(SpinnerPopupItem.NOTI_ON_ALL);
            } else {
                menus.add(SpinnerPopupItem.NOTI_OFF_ALL);
            }
            menus.add(SpinnerPopupItem.DELETE_ALL);
            // The fragment subscribes to SpinnerPopupItem events, and that is where the chosen
            // entry is handled.
            new AnchoredPopupList(getEventBus()).show(menuView, menus);
        }
    }
}
