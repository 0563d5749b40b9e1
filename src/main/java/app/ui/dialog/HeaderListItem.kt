/*
 * A list row that writes a fixed title into the header text view of list_item_header each time
 * initViews runs. tvText must already be assigned by then, because it is a lateinit field.
 */
package app.ui.dialog

import android.view.View
import android.widget.TextView
import app.annotations.FieldViewId
import com.linecorp.linelite.R

class HeaderListItem(private val title: String) : ListItemBase() {

    @FieldViewId(R.id.li_tv_header)
    lateinit var tvText: TextView

    override fun initViews(convertView: View) {
        tvText.text = title
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_header
    }
}
