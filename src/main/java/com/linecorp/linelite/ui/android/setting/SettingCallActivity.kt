/*
 * Call settings screen with two toggles: allowing incoming calls and using a hardware codec. The
 * incoming-call toggle runs NotificationCallToggleTask through SettingsViewModel. The activity
 * registers itself as a listener in onCreate and removes itself in onDestroy. The codec toggle
 * flips a local preference directly. refreshSettings redraws both items after the initial load,
 * after each result and after each codec toggle.
 */
package com.linecorp.linelite.ui.android.setting

import android.os.Bundle
import android.view.View

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel
import com.linecorp.linelite.ui.android.widget.SettingCheckableListItem02

import app.annotations.FieldViewId
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.NotificationCallToggleTask
import app.util.LoadingErrorListener
import app.ui.base.BaseActivity
import app.ui.bitmap.UiUtil
import app.res.XLT
import app.prefs.PrefKeys
import app.core.media.Universe

class SettingCallActivity : BaseActivity(), View.OnClickListener {
    @FieldViewId(value = R.id.setting_call_btn_allow_receive_call)
    lateinit var btnAllowReceiveCall: SettingCheckableListItem02

    @FieldViewId(value = R.id.setting_call_btn_use_hw_codec)
    lateinit var btnUseHwCodec: SettingCheckableListItem02

    private val viewModel: SettingsViewModel

    init {
        this.viewModel = ViewModelRegistry.instance.getViewModel(SettingsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_setting_call)

        this.title = XLT.get(462)

        btnAllowReceiveCall.tvTitle.setText(XLT.get(532))
        btnAllowReceiveCall.tvContent.setText(XLT.get(533))
        btnUseHwCodec.tvTitle.setText(XLT.get(460))
        btnUseHwCodec.tvContent.setText(XLT.get(461))

        // Both items share this activity as click listener, and onClick tells them apart by view
        // id.
        setOnClickListeners(this, btnAllowReceiveCall, btnUseHwCodec)

        viewModel.addListener(this)

        // The refresh right after loadSettings shows whatever the view model holds at that moment;
        // a later result triggers another refresh through onResult.
        viewModel.loadSettings()

        refreshSettings()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.removeListener(this)
    }

    private fun refreshSettings() {
        val checkBoxAllowReceiveCall = btnAllowReceiveCall.checkbox
        val state = viewModel.notificationIncomingCall
        checkBoxAllowReceiveCall.setChecked(state)

        // When the properties report inactive, the codec item is hidden and its stored preference
        // is left unchanged.
        val hwVideoCodecSettings = Universe.getProperties(applicationContext)

        if (hwVideoCodecSettings.isActive()) {
            UiUtil.showAll(btnUseHwCodec)
            val checkBoxUseHwCodec = btnUseHwCodec.checkbox
            checkBoxUseHwCodec.setChecked(PrefKeys.callUseHwCodec.get())
        } else {
            UiUtil.hideAll(btnUseHwCodec)
        }
    }


    override fun onResult(resultData: Any) {
        // Dismiss the dialog and refresh the screen
        dismissProgressDialog()
        refreshSettings()
    }

    override fun onException(t: Throwable) {
        // On error, dismiss the dialog and show error message
        dismissProgressDialog()
        UiUtil.showExceptionDialog(this, t, null)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.setting_call_btn_allow_receive_call -> {
                // The checkbox is not flipped here; its new state appears only when a later result
                // refreshes the screen.
                viewModel.taskExecutor.execute(NotificationCallToggleTask(viewModel, LoadingErrorListener(this)))
            }
            R.id.setting_call_btn_use_hw_codec -> {
                // Flipping the preference and then refreshing re-reads it, so the checkbox shows
                // the new value without a view model round trip.
                PrefKeys.callUseHwCodec.toggle()
                refreshSettings()
            }
        }
    }


}
