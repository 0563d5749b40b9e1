/*
 * Shows a second yes/no question in registration, reached from the yes answer of
 * RegisterAsk01Activity, and routes to a login or an email registration screen. It inflates the
 * same activity_register_ask01 layout with the same view ids and only swaps in different texts.
 * Checking a radio button enables the next button. The click then starts SecondaryLoginActivity
 * for yes or RegisterWithEmailActivity for no.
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

class RegisterAsk02Activity : BaseActivity(), RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, RegisterAsk02Activity::class.java)
        }
    }

    /**
     * The bindings use the register_ask01 ids because this screen inflates the same layout as the
     * first question.
     */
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

        tvAskTitle.text = getStringResource(206)
        tvAskDesc.text = getStringResource(207)
        rbYes.text = getStringResource(223)
        rbNo.text = getStringResource(208)
        btnNext.text = getStringResource(273)

        rgYesNo.setOnCheckedChangeListener(this)
        setOnClickListeners(this, btnNext)
        LiteThemeColor.FG1.apply(tvAskTitle)
        LiteThemeColor.FG2.apply(tvAskDesc, rbYes, rbNo)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            // Either answer enables next; a -1 from a cleared group falls through without effect.
            rbYes.id, rbNo.id -> btnNext.isEnabled = true
        }
    }

    /**
     * The view parameter is nullable here; a null view matches no branch and is ignored.
     */
    override fun onClick(view: View?) {
        when (view) {
            btnNext -> {
                val checkedId = rgYesNo.checkedRadioButtonId
                // An unchecked group yields -1, and the click then starts nothing.
                when (checkedId) {
                    rbYes.id -> startActivity(SecondaryLoginActivity.createIntent(context))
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
