/*
 * Holds one report row's seven text views, found once at construction so that binding can set them
 * directly.
 */
package app.callbacks3

import android.view.View
import android.widget.TextView
import com.nornenix.R

class DetailViewHolder(view: View) : populateMenu.BaseViewHolder(view) {
    /**
     * Every lookup uses !!, so a layout that lacks any of these ids throws when the holder is
     * built.
     */
    val titleView: TextView = view.findViewById(R.id.txtTitle)!!
    val dateView: TextView = view.findViewById(R.id.txtDate)!!
    val orderView: TextView = view.findViewById(R.id.txtOredId)!!
    val nameView: TextView = view.findViewById(R.id.txtName)!!
    val mobileView: TextView = view.findViewById(R.id.txtMobile)!!
    val amountView: TextView = view.findViewById(R.id.txtAmount)!!
    val statusView: TextView = view.findViewById(R.id.txtStatus)!!
}
