/*
 * Shows the members of one group in a grid, for the group id passed as the "gid" extra by
 * createIntent. onCreate attaches the shared GroupViewModel, sets the title from cached info when
 * present, installs the adapter and then calls joinGroup. Results arrive in onResult2 as
 * ViewModelEvents: UPDATE_LOAD_INFO sets the title and UPDATE_LOAD_MEMBERS hands the member list
 * to the adapter. onDestroy detaches the model from this activity.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import java.util.ArrayList;
import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel$CallbackType;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModelData;
import com.linecorp.linelite.ui.android.binding.FieldId;

public class GroupMemberActivity extends BaseActivity {
    @FieldId(id = R.id.invited_group_member_listview)
    GridView gridView;

    private GroupViewModel viewModel;
    private addon.headergrid.a memberAdapter;
    private String groupId;

    /**
     * The "gid" key must match the one read in onCreate, and a null id is passed through
     * unchecked.
     */
    public static Intent createIntent(Context aContext, String aGroupId) {
        Intent intent = new Intent(aContext, GroupMemberActivity.class);
        intent.putExtra("gid", aGroupId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);
        setContentView(R.layout.activity_invited_group_member);
        groupId = getIntent().getStringExtra("gid");
        
        viewModel = (GroupViewModel) ViewModelCache.getInstance().attach(GroupViewModel.class, this);
        // getGroupInfo may return null when the info is not cached yet; the title then comes from
        // UPDATE_LOAD_INFO.
        GroupViewModelData gi = viewModel.getGroupInfo(groupId);

        if (gi != null) {
            getActionBar().setTitle(gi.groupName);
        }
        // The adapter is created and set before joinGroup, so a member update delivered during or
        // after that call finds memberAdapter non-null.
        memberAdapter = new addon.headergrid.a(this);

        gridView.setAdapter(memberAdapter);
        viewModel.joinGroup(groupId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewModelCache.getInstance();
        // Pairs with the attach in onCreate, undoing the link between the cached model and this
        // activity.
        ViewModelCache.detach(viewModel, this);
    }

    @Override
    public final void onResult2(Object aMessage) {
        if(aMessage instanceof ViewModelEvent) {
            final ViewModelEvent event = (ViewModelEvent) aMessage;
            // A matched code either returns or ends the method, so one event updates one thing;
            // other codes and non-event messages are ignored.
            if(GroupViewModel$CallbackType.UPDATE_LOAD_INFO == event.code) {
                final GroupViewModelData data = (GroupViewModelData) event.data;
                getActionBar().setTitle(data.groupName);
                return;
            }

            if(GroupViewModel$CallbackType.UPDATE_LOAD_MEMBERS == event.code) {
                // The data for this code is cast to ArrayList; any other type throws
                // ClassCastException.
                memberAdapter.a((ArrayList) event.data);
            }
        }
    }
    
    @Override
    public void onException(Throwable e) {
        super.onException(e);
    }
}
