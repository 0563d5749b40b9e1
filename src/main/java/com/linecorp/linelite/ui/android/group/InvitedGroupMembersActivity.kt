/*
 * Shows the members of one group in a grid, titled with the group's name. onCreate reads the group
 * id from the "gid" extra, sets a title from cached group info, and runs LoadGroupMembersTask on
 * the view model's lock. The loaded name and member items come back through onResult while the
 * activity is registered as a view model listener, from onCreate until onDestroy.
 */
package com.linecorp.linelite.ui.android.group

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import app.annotations.FieldViewId
import app.list.adapter.ItemAdapter
import app.viewmodel.ViewModelRegistry as LViewModelManager
import app.viewmodel.ViewModelResult
import app.viewmodel.task.GroupInfo
import app.viewmodel.task.LoadGroupMembersTask
import app.ui.base.BaseActivity
import java.util.ArrayList

class InvitedGroupMembersActivity : BaseActivity() {

    @FieldViewId(R.id.invited_group_member_listview)
    lateinit var recyclerView: RecyclerView

    lateinit var listAdapter: ItemAdapter
    lateinit var layoutManager: AutoSpanGridLayoutManager
    lateinit var groupId: String
    val viewModel = LViewModelManager.getInstance().getViewModel(GroupViewModel::class.java) as GroupViewModel

    /**
     * UPDATE_LOAD_INFO replaces the title with the loaded name, and UPDATE_LOAD_MEMBERS replaces
     * all grid items. Other callbacks and results that are not a ViewModelResult are ignored.
     */
    override fun onResult(result: Any?) {
        if (result is ViewModelResult) {
            when (result.callback) {
                GroupViewModel.CallbackType.UPDATE_LOAD_INFO -> title = (result.value as GroupInfo).name
                GroupViewModel.CallbackType.UPDATE_LOAD_MEMBERS -> listAdapter.setItems(result.value as ArrayList<RecyclerItemView<*>>)
                else -> {
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invited_group_member)

        // A launch without the "gid" extra throws here.
        groupId = intent.getStringExtra("gid")!!

        // This is null when the group info is not cached. The title is then set by an
        // UPDATE_LOAD_INFO result.
        title = viewModel.getGroupInfo(groupId)?.name

        listAdapter = ItemAdapter()
        layoutManager = AutoSpanGridLayoutManager(this)
        recyclerView.adapter = listAdapter
        recyclerView.layoutManager = layoutManager
        // The listener is registered before the task starts, so the task's results can reach
        // onResult.
        viewModel.addListener(this)

        viewModel.lock.execute(LoadGroupMembersTask(viewModel, groupId, eventBus, viewModel))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.removeListener(this)
    }

    companion object {
        const val INITIAL_VALUE = 0

        /** Opens the invited members of group gid; onCreate reads it from the "gid" extra. */
        @JvmStatic
        fun createIntent(context: android.content.Context, gid: String): android.content.Intent =
            android.content.Intent(context, InvitedGroupMembersActivity::class.java).putExtra("gid", gid)
    }
}
