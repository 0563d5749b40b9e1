/*
 * A row in a country picker list: it shows the country name with the search keyword highlighted,
 * and a tap posts the country code as a SelectedCountryItemEvent on the injected bus rather than
 * the default one.
 */
package com.linecorp.linelite.ui.android.chat

import org.greenrobot.eventbus.EventBus
import android.view.View
import android.widget.TextView
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.binding.FieldId
import com.linecorp.linelite.ui.android.common.BaseListItem
import app.ui.bitmap.UiUtil as UIUtil

class CountryItemView(private val eventBus: EventBus, private val countryCode: String, private val countryName: String, private val keyword: String) : BaseListItem(),
        View.OnClickListener {

    /**
     * This is lateinit, so bindView throws if it was not assigned beforehand.
     */
    @FieldId(id = R.id.tv_country)
    lateinit var tvText: TextView

    override fun bindView(convertView: View) {
        tvText.setText(UIUtil.highlightMatch(countryName, keyword))
        convertView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        eventBus.post(SelectedCountryItemEvent(countryCode))
    }

    public override fun getLayoutResId(): Int {
        return R.layout.select_country_itemview
    }
}
