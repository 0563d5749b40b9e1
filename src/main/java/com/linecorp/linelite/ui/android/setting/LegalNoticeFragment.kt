/*
 * Shows the text of the NOTICE.txt asset in one TextView and sets the activity title from XLT.
 */
package com.linecorp.linelite.ui.android.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.core.AppRuntime
import app.res.XLT
import app.util.FileUtil

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.ui.android.runSafely

class LegalNoticeFragment : BaseFragment() {
    @FieldViewId(R.id.tv_legal_notice)
    lateinit var tvContent: TextView

    override fun canPop(): Boolean {
        return false
    }

    override fun onResult(data: Any) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(activity) {
            // Inside with(activity), title refers to the host activity's title.
            title = XLT.get(451)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_legal_notice, container, false).apply {
            // tvContent is bound by @FieldViewId and is read further down in this block, so
            // injectViewIds has to run before that read.
            injectViewIds(this@LegalNoticeFragment, this)
            injectClickListeners(this@LegalNoticeFragment, this)
            injectViewIdArrays(this@LegalNoticeFragment, this)

            // The whole asset is read into a String on the calling thread before the view is
            // returned, and both the read and the assignment sit inside runSafely.
            runSafely {
                tvContent.text = FileUtil.readString(AppRuntime.resourceOpener.openAsset("NOTICE.txt"))
            }
        }
    }
}
