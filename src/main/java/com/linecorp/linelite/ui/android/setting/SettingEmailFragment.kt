/*
 * Shows the account's current email identifier and lets the user change it or remove it. The
 * shared SettingsViewModel is fetched from ViewModelRegistry when the fragment is constructed, and
 * the fragment registers itself as a listener on it; onDestroy removes that listener. onCreateView
 * inflates the layout, binds the annotated fields and click handlers, then fills in the texts. The
 * change button pushes UpdateEmailInputFragment. The remove button asks for confirmation, then
 * runs RemoveIdentifierTask on the view model's executor.
 */
package com.linecorp.linelite.ui.android.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.ui.dialog.FinishActivityRunnable
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.RemoveIdentifierTask
import app.ui.bitmap.UiUtil
import app.res.Localization

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel
import com.linecorp.linelite.app.module.base.util.LoadingResultListener
import com.linecorp.linelite.ui.android.widget.SettingListItem01

import constant.LiteThemeColor

class SettingEmailFragment : BaseFragment() {

    /**
     * The listener is added in the property initializer, so it is registered as soon as the
     * fragment object exists, even before any view is created; onDestroy is the matching removal.
     */
    val viewModel: SettingsViewModel = ViewModelRegistry.instance.getViewModel(SettingsViewModel::class.java).apply {
        addListener(this@SettingEmailFragment)
    }

    /**
     * These lateinit fields are filled by injectViewIds in onCreateView, so touching them earlier
     * throws UninitializedPropertyAccessException.
     */
    @FieldViewId(R.id.setting_email_tv_my_email)
    lateinit var tvMyEmail: TextView
    @FieldViewId(R.id.setting_email_btn_change)
    lateinit var btnChange: SettingListItem01
    @FieldViewId(R.id.setting_email_btn_remove)
    lateinit var btnRemove: SettingListItem01

    @MethodViewIds(R.id.setting_email_btn_change)
    fun onClickChange() {
        showFragment(UpdateEmailInputFragment())
    }

    @MethodViewIds(R.id.setting_email_btn_remove)
    fun onClickRemove() {
        // The removal is started only from the dialog's callback block, so nothing is sent until
        // the user answers the prompt.
        UiUtil.askOkCancelShort(context, Localization.getMessage(313)) {
            // The email sent is the displayed text, which onCreateView set from
            // viewModel.identifier.
            val email = tvMyEmail.text.toString()
            val listener = object : LoadingResultListener(context) {
                override fun onSuccess(`object`: Any?) {
                    // After success, the dialog is given a FinishActivityRunnable for the hosting
                    // activity.
                    UiUtil.informDialogWithRetry(context, Localization.getMessage(316),
                            FinishActivityRunnable(activity))
                }

                override fun onException(ex: Throwable) {
                    UiUtil.showOneButtonDialog(context, ex, null)
                }
            }
            // The outcome comes back through the listener above, not through onResult.
            viewModel.taskExecutor.execute(RemoveIdentifierTask(viewModel, listener, email))
        }
    }


    override fun onResult(result: Any)  {

    }

    /**
     * The return inside the also block exits onCreateView directly, so the inflated view is
     * returned only after injection and text setup.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        inflater.inflate(R.layout.fragment_setting_email, container, false).also {
            // Injection must run before the lateinit fields below are read.
            injectViewIds(this, it)
            injectClickListeners(this, it)
            injectViewIdArrays(this, it)

            activity.setTitle(Localization.getMessage(425))

            tvMyEmail.text = viewModel.identifier

            btnChange.tvTitle.text = Localization.getMessage(423)
            btnRemove.tvTitle.text = Localization.getMessage(424)

            LiteThemeColor.FG2.apply(tvMyEmail)

            return it
        }
    }

    override fun canPop(): Boolean {
        return false
    }

    override fun onDestroy() {
        // This removes the listener before calling super, balancing the addListener done at
        // construction.
        viewModel.removeListener(this)
        super.onDestroy()
    }
}
