/*
 * Holds one Long key and, as a plain class, compares by identity.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView

class ViewKey(val key: Long, vh: RecyclerView.ViewHolder){

}
