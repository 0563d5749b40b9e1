/*
 * Shows a yes/no question screen in the registration flow and routes to the next screen based on
 * the answer. onCreate inflates the layout and fills the title, description, both radio buttons
 * and the next button with text looked up by numeric resource id. It then registers the activity
 * as both listeners. Checking either radio button enables the next button. Pressing next reads the
 * group's checked id and starts RegisterAsk02Activity for yes or RegisterWithEmailActivity for no.
 */
package com.linecorp.linelite.ui.android.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.chat.api.getStringResource
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity
import com.linecorp.linelite.ui.android.annotation.BindView
import constant.LiteThemeColor

class RegisterAsk01Activity : BaseActivity(), RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, RegisterAsk01Activity::class.java)
        }
    }

    @BindView(id = R.id.register_ask01_radio_group_yes_no)
    internal lateinit var rgYesNo: RadioGroup

    @BindView(id = R.id.register_ask01_radio_no)
    internal lateinit var rbNo: RadioButton

    @BindView(id = R.id.register_ask01_radio_yes)
    internal lateinit var rbYes: RadioButton

    @BindView(id = R.id.register_ask01_btn_next)
    internal lateinit var btnNext: Button

    @BindView(id = R.id.register_ask01_title)
    internal lateinit var tvAskTitle: TextView

    @BindView(id = R.id.register_ask01_desc)
    internal lateinit var tvAskDesc: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_ask01)

        tvAskTitle.text = getStringResource(209)
        tvAskDesc.text = getStringResource(210)
        rbYes.text = getStringResource(212)
        rbNo.text = getStringResource(211)
        btnNext.text = getStringResource(273)

        // The activity is its own listener, so onCheckedChanged and onClick below receive these
        // events.
        rgYesNo.setOnCheckedChangeListener(this)
        setOnClickListeners(this, btnNext)
        LiteThemeColor.FG1.apply(tvAskTitle)
        LiteThemeColor.FG2.apply(tvAskDesc, rbYes, rbNo)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            // Checking either answer enables next, and nothing here disables it again; a checkedId
            // of -1 from a cleared group matches neither branch.
            rbYes.id, rbNo.id -> btnNext.isEnabled = true
        }
    }

    override fun onClick(view: View) {
        when (view) {
            btnNext -> {
                val checkedId = rgYesNo.checkedRadioButtonId
                // With nothing checked, checkedRadioButtonId is -1, so the click starts no
                // activity.
                when (checkedId) {
                    rbYes.id -> startActivity(RegisterAsk02Activity.createIntent(context))
                    rbNo.id -> startActivity(RegisterWithEmailActivity.newIntent(context))
                }
            }
        }
    }

    override fun onResult2(obj: Any) {

    }

    override fun onException(ex: Throwable) {

    }
}
