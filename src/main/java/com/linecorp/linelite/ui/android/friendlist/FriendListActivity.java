/*
 * Hosts the friend list screen: the action bar holds a title and buttons to add friends and create
 * a group, and the body is a FriendListFragment swapped into a container. The activity attaches a
 * FriendListViewModel while alive, detaching it in onDestroy, and reacts to its list-update events
 * by toggling the add-friends badge. When opened from a non-Activity context it is flagged as
 * coming from a notification, and Back then opens MainActivity instead of returning to the
 * previous task.
 */
package com.linecorp.linelite.ui.android.friendlist;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.FriendListViewModel;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.addfriends.AddFriendsActivity;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.group.CreateGroupActivity;
import com.linecorp.linelite.ui.android.main.MainActivity;
import com.linecorp.linelite.ui.android.widget.ActionBarMenuView;
import app.main.menu.CommonActionBar;

public class FriendListActivity extends BaseActivity implements View.OnClickListener {
    private ActionBarMenuView addFriendsButton;
    private ActionBarMenuView createGroupButton;
    private BaseFragment contentFragment = new FriendListFragment();
    private FragmentManager fragmentManager = this.getFragmentManager();
    private FriendListViewModel viewModel;
    /**
     * Set from the "fromNoti" extra in onCreate; decides whether Back leads to MainActivity.
     */
    private boolean fromNotification = false;


    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, FriendListActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, and
        // the same case is marked with the extra that onBackPressed reads.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("fromNoti",true);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fromNotification = this.getIntent().getBooleanExtra("fromNoti", false);
        this.setContentView(R.layout.activity_friends_list);
        // Attached here and detached in onDestroy with the same activity, so the pair must stay
        // balanced.
        this.viewModel = (FriendListViewModel) ViewModelCache.getInstance().attach(FriendListViewModel.class, this);

        CommonActionBar actionBar = new CommonActionBar(this);
        actionBar.getTvTitle().setText(StringResources.getString(186));

        // add friends button
        addFriendsButton = new ActionBarMenuView(this);
        addFriendsButton.iconView.setImageResource(R.drawable.notab_top_ic_addfriends);
        actionBar.getLayoutMenu().addView(addFriendsButton);

        // create groups button
        createGroupButton = new ActionBarMenuView(this);
        createGroupButton.iconView.setImageResource(R.drawable.notab_top_ic_group);
        actionBar.getLayoutMenu().addView(createGroupButton);

        // One listener for both buttons; onClick tells them apart by reference.
        UiUtil.setClickListeners(this, new View[]{addFriendsButton, createGroupButton});

        this.setActionBarView(actionBar);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (contentFragment != null) {
            transaction.replace(R.id.settings_fragment_container, contentFragment);
            // Allowing state loss keeps the commit from throwing if the state has already been
            // saved.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewModelCache.getInstance().detach(this.viewModel, this);
    }

    @Override
    public void onBackPressed() {
        // When the fragment's isReady() reports true, this press is consumed and nothing else
        // happens.
        if(contentFragment.isReady()) return;
        if(fromNotification){
            // With no earlier screen in this task, MainActivity is started before finishing so
            // Back does not leave the app.
            startActivity(MainActivity.createIntent(this));
            finish();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public final void onResult2(Object result) {
        if(result instanceof ViewModelEvent){
            ViewModelEvent e = (ViewModelEvent) result;
            if(e.code == FriendListViewModel.CallbackCode.UPDATE_FRIEND_LIST_EMPTY_SEARCH_RESULT
                    || e.code == FriendListViewModel.CallbackCode.UPDATE_FRIEND_LIST_EMPTY
                    || e.code == FriendListViewModel.CallbackCode.UPDATE_FRIEND_LIST){
                // Only the three list-update codes change the badge; it is shown while the view
                // model's hasFriends is true and hidden otherwise.
                addFriendsButton.badgeView.setVisibility(this.viewModel.hasFriends ?View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v == addFriendsButton) {
            this.startActivity(AddFriendsActivity.createIntent(this));
        }else if(v == createGroupButton){
            // Request code 1001 identifies the group-creation result.
            startActivityForResult(CreateGroupActivity.createIntent(this), 1001);
        }
    }
}
