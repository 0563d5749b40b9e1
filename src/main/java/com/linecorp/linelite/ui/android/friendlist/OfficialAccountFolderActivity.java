/*
 * Shows the official account folder as a list, with an add button that opens BuddyListActivity. A
 * ContactViewModel is attached in onCreate and asked to load the list; its UPDATE_LOAD_BUDDY_LIST
 * event replaces the adapter's items. The activity also registers with ContactManager and reloads
 * the list whenever a changed contact is updated there. A tap opens a profile popup for the item's
 * mid, and a long press offers hide and delete actions built as NamedRunnable tasks.
 */
package com.linecorp.linelite.ui.android.friendlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.analytics.GoogleAnalyticsTracker;
import app.chat.contact.ContactManager;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;
import com.linecorp.linelite.app.module.base.util.ChangeListener;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.base.util.ResultCallback;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.binding.FieldId;
import app.ui.listitem.FriendItem;
import com.linecorp.linelite.ui.android.common.ItemListAdapter;
import app.ui.bitmap.UiUtil;
import app.dialog.ProfilePopupDialog;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager.Caller;
import com.linecorp.linelite.ui.android.setting.oa.BuddyListActivity;

import java.util.ArrayList;

public class OfficialAccountFolderActivity extends BaseActivity
		implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
    ChangeListener {
	@FieldId(id = R.id.oafolder_btn_add)
	ImageButton addButton;
	@FieldId(id = R.id.oafolder_oalistview)
	ListView listView;
	private ItemListAdapter adapter;
	ContactViewModel contactViewModel;
    ResultCallback contactListener = new OfficialAccountFolderCallback(this, this);

	public static Intent createIntent(Context context) {
		return new Intent(context, OfficialAccountFolderActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_official_account_folder);
		this.setTitle(StringResources.getString(49));
		// The annotated views are dereferenced right after setContentView, so they must be
		// assigned by this point.
		this.addButton.setOnClickListener(this);
		this.adapter = new ItemListAdapter(this);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(this);
		this.listView.setOnItemLongClickListener(this);
		// Registered before the first load so contact changes arriving during it also trigger a
		// reload; onDestroy removes this registration.
		ContactManager.getInstance().getListeners().addListener(this);
		this.contactViewModel = (ContactViewModel) ViewModelCache.getInstance().attach(ContactViewModel.class, this);
		// Results arrive asynchronously through onResult2, not as a return value.
		this.contactViewModel.loadFreeCallList();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		FriendItem item = (FriendItem) this.adapter.getItemAt(position);
		ProfilePopupDialog.show2(this,
                Caller.OA_LIST, item.getMid());
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
		FriendItem item = (FriendItem) this.adapter.getItemAt(position);
		// Both tasks get this activity, their label and the pressed item; the dialog shows them in
		// this order.
		NamedRunnable[] menuItems = new NamedRunnable[] {
				new OfficialAccountHideTask(this,
						StringResources.getString(196), item),
				new OfficialAccountDeleteTask(this,
						StringResources.getString(42), item) };
		UiUtil.showOptionDialog(view.getContext(), menuItems);
		// Returning true consumes the long press so no item click follows it.
		return true;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Queued on every start, so returning to this screen records it again.
		GoogleAnalyticsTracker.getInstance().queueScreen("FriendsList_OAFolder");
	}
    
    @Override
    protected void onDestroy() {
    	// Undoes both registrations made in onCreate, before the superclass teardown runs.
    	this.contactViewModel.removeCallback(this);
    	ContactManager.getInstance().getListeners().removeListener(this);
        super.onDestroy();
    }
    @Override
    public final void onResult2(Object result) {
        if(result instanceof ViewModelEvent){
            ViewModelEvent e = (ViewModelEvent) result;
            // Events with other codes or null data leave the current list unchanged.
            if (e.code == ContactViewModel.CallbackType.UPDATE_LOAD_BUDDY_LIST && e .data!= null) {
                this.adapter.setItems((ArrayList<?>) e.data);
            }
        }
    }

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.oafolder_btn_add) {
			this.startActivity(BuddyListActivity.createIntent(this));
		}
	}

    @Override
    public final void onChanged(Object arg) {
        // The argument's string form is taken as the contact mid; the list is reloaded only when
        // updateContact returns true.
        String mid = arg.toString();
        if (ContactManager.getInstance().updateContact(mid)) {
            this.contactViewModel.loadFreeCallList();
        }

    }
}
