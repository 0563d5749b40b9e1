/*
 * Lets the user name a new group, choose its members and pick a profile image, then creates the
 * group and uploads the image before opening its chat room. onCreate fills the name and member
 * list from the launching intent, writes a default image to a temp file, and registers for UI
 * events and view model callbacks, which onDestroy removes. Saving runs in two steps on the view
 * model's lock: CreateChatTask yields the group id, then submitGroup sends the image with
 * SendGroupImageTask. Adding and removing members arrive as EventHub events, and each rebuilds the
 * grid through updateMemberList.
 */
package com.linecorp.linelite.ui.android.group

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.main.dataprovider.DefaultGroupProfileImageStore
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel
import com.linecorp.linelite.app.module.base.util.LoadingResultListener
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity
import com.linecorp.linelite.ui.android.chat.text.melderel.MelderelEditText
import com.linecorp.linelite.ui.android.common.PickerActivity
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import com.linecorp.linelite.ui.android.widget.CircleImageView
import constant.LiteThemeButton
import constant.LiteThemeColor
import app.annotations.FieldViewId
import app.ui.dialog.ContextErrorHandler
import app.list.adapter.ItemAdapter
import app.ui.listitem.CreateGroupMemberItem
import app.callback.GalleryMenu
import app.callback.PickerLauncher
import app.main.menu.CommonActionBar
import app.viewmodel.ViewModelRegistry as LViewModelManager
import app.viewmodel.task.CreateChatTask
import app.viewmodel.task.SendGroupImageTask
import app.util.FileUtil
import app.util.LoadingErrorListener
import app.util.StringUtil
import app.ui.base.BaseActivity
import app.ui.bitmap.MaxLengthInputFilter
import app.ui.bitmap.TextWatcherAdapter
import app.ui.bitmap.UiUtil
import app.ui.bitmap.BitmapUtil
import app.chat.api.isErrorCode
import app.chat.api.formatResource
import app.chat.api.decodeSampledBitmap
import app.chat.api.saveBitmapToTempFile
import app.server.config.ServerConfigLimits
import app.res.Localization
import app.core.AppRuntime
import app.event.EventHubListener
import app.rpc.result.ErrorCode
import app.image.ImageRotator
import java.io.ByteArrayInputStream
import java.io.File
import java.util.ArrayList
import java.util.Objects
import java.util.Random

class CreateGroupActivity : BaseActivity(), View.OnClickListener, EventHubListener {

    @FieldViewId(R.id.gv_selected_member) private lateinit var recyclerView: RecyclerView
    @FieldViewId(R.id.create_group_et_group_name) lateinit var etGroupName: MelderelEditText
    @FieldViewId(R.id.create_group_btn_delete_group_name) lateinit var btnDeleteName: Button
    @FieldViewId(R.id.create_group_iv_thumbnail) private lateinit var ivThumbnail: CircleImageView
    @FieldViewId(R.id.create_group_tv_members) private lateinit var tvMembers: TextView
    @FieldViewId(R.id.create_group_btn_save) lateinit var btnSave: Button

    lateinit var adapter: ItemAdapter
    /**
     * Member mids chosen so far. The picker callback returns this same list from getSelected, and
     * its onPicked appends to it.
     */
    var selectedMids = ArrayList<String>()
    lateinit var layoutManager: AutoSpanGridLayoutManager
    /**
     * Temp file holding the image to upload. A gallery pick replaces it and deletes the previous
     * file.
     */
    lateinit var profileImage: File
    /**
     * Stays null until CreateChatTask reports a String id. Once set, Save skips group creation and
     * only runs the image step.
     */
    var groupId: String? = null
    val viewModel = LViewModelManager.getInstance().getViewModel(GroupViewModel::class.java) as GroupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_group)
        val actionBar = CommonActionBar(this)
        actionBar.tvTitle.text = Localization.getString(24)
        setActionBarView(actionBar)

        // A launch through newIntent(context) has no list extra, so the screen starts with no
        // members.
        intent.getStringArrayListExtra(SELECTED_MID_LIST)?.let { selectedMids.addAll(it) }

        etGroupName.hint = Localization.getString(6)
        etGroupName.filters = arrayOf<InputFilter>(MaxLengthInputFilter(50))
        // Save is enabled and the clear button shown only for names that are not blank after
        // trimming, so "  " keeps Save disabled.
        etGroupName.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val name = etGroupName.text.toString().trim { it <= ' ' }
                val isEmpty = StringUtil.isEmpty(name)
                btnSave.isEnabled = !isEmpty
                btnDeleteName.visibility = if (isEmpty) View.GONE else View.VISIBLE
            }
        })
        // This runs after the watcher is attached, so a prefilled name also sets the Save and
        // clear button state.
        etGroupName.setText(intent.getStringExtra(GROUP_NAME))

        btnSave.text = Localization.getString(29)

        adapter = ItemAdapter()
        adapter.setHasStableIds(true)
        layoutManager = AutoSpanGridLayoutManager(this, resources.getDimensionPixelSize(R.dimen.edit_group_member_span))
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager

        setOnClickListeners(this, ivThumbnail, btnDeleteName, btnSave)
        updateMemberList()
        AppRuntime.eventHub.register(EventHub.Category.UI, null, this)
        viewModel.addListener(this)

        // Use a random stored default group image, or the bundled asset when none is stored
        DefaultGroupProfileImageStore.listAll().let {
            // Only a refresh of the stored defaults is requested here. The choice below uses the
            // files listed before this call.
            viewModel.requestUpdateDefaultGroupProfiles()
            val stream = if (it.isEmpty()) {
                LineApplication.instance.assets.open("group/group_profile_default.png")
            } else {
                // The index is random in 0 until size, so with 3 stored files it is 0, 1 or 2.
                val filename = it[Random().nextInt(it.size)]
                ByteArrayInputStream(DefaultGroupProfileImageStore.fileStore.readBytes(filename, null))
            }
            // Either source is copied to a temp file because submitGroup uploads by file path.
            profileImage = FileUtil.writeToTempFile(stream)
        }
        ivThumbnail.setImageBitmap(BitmapUtil.decodeFile(profileImage.absolutePath))

        LiteThemeColor.FG2.apply(tvMembers)
        LiteThemeColor.EDIT_COMMON.apply(etGroupName)
        LiteThemeButton.COMMON.apply(btnSave)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppRuntime.eventHub.unregister(EventHub.Category.UI, null, this)
        viewModel.removeListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.create_group_iv_thumbnail -> {
                // Two callback stages run here: the menu delivers the chosen uri, then the rotator
                // delivers the rotated image's uri.
                GalleryMenu.instance.showGroupImageMenu(this, object : ContextErrorHandler(this@CreateGroupActivity) {
                    override fun onUriReady(uri: Uri?) {
                        ImageRotator.instance.rotateImage(uri, object : ContextErrorHandler(Objects.requireNonNull<CreateGroupActivity>(this@CreateGroupActivity)) {
                            override fun onUriReady(uri: Uri?) {
                                try {
                                    // The image is decoded down-sampled for 200 by 200 and saved
                                    // at quality 95. The old file is deleted only after the new
                                    // one is saved, so any exception keeps the previous image and
                                    // shows a dialog.
                                    val bitmap = uri!!.decodeSampledBitmap(200, 200)!!
                                    val newImage = bitmap.saveBitmapToTempFile(95)
                                    profileImage.delete()
                                    profileImage = newImage
                                    ivThumbnail.setImageBitmap(bitmap)
                                } catch (e: Exception) {
                                    UiUtil.showExceptionDialog(this@CreateGroupActivity, e, null)
                                }

                            }
                        })
                    }
                })
            }
            // Clearing the text fires the watcher, which disables Save and hides this button.
            R.id.create_group_btn_delete_group_name -> etGroupName.setText("")
            R.id.create_group_btn_save ->
                if (groupId != null) {
                    submitGroup()
                } else {
                    val groupName = etGroupName.text.toString().trim { it <= ' ' }
                    val listener = object : LoadingResultListener(this@CreateGroupActivity) {
                        override fun onSuccess(result: Any) {
                            // Only a String result is taken as the new group id.
                            if (result is String) {
                                groupId = result
                            }
                            submitGroup()
                        }

                        override fun onException(ex: Throwable) {
                            // Two server codes get their own message. INVALID_LENGTH shows the
                            // maximum group size minus one, so a limit of 500 is shown as 499. Any
                            // other failure shows the generic exception dialog.
                            if (ex.isErrorCode(ErrorCode.EXCESSIVE_ACCESS)) {
                                UiUtil.informDialog(context, Localization.getString(700))
                                return
                            }
                            if (ex.isErrorCode(ErrorCode.INVALID_LENGTH)) {
                                UiUtil.informDialog(context, formatResource(302, ServerConfigLimits.getMaxGroupSize() - 1))
                                return
                            }
                            UiUtil.showExceptionDialog(context, ex, null)
                        }
                    }
                    // The same listener object is passed for both listener arguments of the task.
                    viewModel.lock.execute(CreateChatTask(viewModel, groupName, selectedMids, listener, listener))
                }
        }
    }


    override fun onEvent2(eventCategory: EventHub.Category, eventType: EventHub.Type, data: Any?) {
        when (eventType) {
            EventHub.Type.UI_create_group_add_member -> {
                // The picker reads its title, limit and current selection through this shared
                // callback, so it must be set before PickerActivity starts.
                PickerLauncher.instance.callback = object : PickerLauncher.PickerCallback {
                    override fun getTitle(): String {
                        return formatResource(302, ServerConfigLimits.getMaxGroupSize() - 1)
                    }

                    override fun getLimit(): Int {
                        // The limit is the number of free member slots, e.g. 500 - 3
                        // selected = 497.
                        return ServerConfigLimits.getMaxGroupSize() - selectedMids.size
                    }

                    override fun onPicked(mids: ArrayList<String>) {
                        selectedMids.addAll(mids)
                        updateMemberList()
                    }

                    override fun getSelected(): ArrayList<String> {
                        return selectedMids
                    }
                }
                startActivity(PickerActivity.createIntent(this, 402))
            }
            EventHub.Type.UI_create_group_del_member -> {
                // Removes the first equal mid. A null or unknown data leaves the list unchanged.
                selectedMids.remove(data)
                updateMemberList()
            }
            else -> {}
        }
    }

    /**
     * Item 0 is always CreateGroupMemberItem(null), followed by one item per mid in list order.
     * For example, 2 mids give 3 items and the label count 2.
     */
    fun updateMemberList() {
        val items = ArrayList<RecyclerItemView<*>>()
        items.add(CreateGroupMemberItem(null))
        for (mid in selectedMids) {
            items.add(CreateGroupMemberItem(mid))
        }
        tvMembers.text = Localization.getString(7) + " " + selectedMids.size
        adapter.setItems(items)
    }

    /**
     * Requires groupId to be set, because the !! throws otherwise. Uploads the current
     * profileImage file, and on success opens the group's chat room and closes this screen.
     */
    fun submitGroup() {
        val id = groupId!!
        val imagePath = profileImage.absolutePath
        val listener = object : LoadingErrorListener(this@CreateGroupActivity) {
            override fun onSuccess(result: Any?) {
                ChatRoomActivity.start(this@CreateGroupActivity, groupId)
                finish()
            }
        }
        viewModel.lock.execute(SendGroupImageTask(id, imagePath, listener, listener))

    }

    companion object {

        const val INITIAL_VALUE = 0
        private val SELECTED_MID_LIST = "includeMidList"
        private val GROUP_NAME = "groupTitle"

        /** Opens the screen empty: no name and no members chosen yet. */
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, CreateGroupActivity::class.java)

        /**
         * Opens the screen with the group name and member list prefilled; onCreate reads them back
         * under the same extra keys.
         */
        @JvmStatic
        fun newIntent(context: Context, title: String, includeMids: ArrayList<String>): Intent {
            val intent = Intent(context, CreateGroupActivity::class.java)
            intent.putExtra(GROUP_NAME, title)
            intent.putStringArrayListExtra(SELECTED_MID_LIST, includeMids)
            return intent
        }
    }
}
