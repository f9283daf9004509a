/*
 * Keeps the adapter's filter list in step with one bill item's checkbox, then has the
 * NPUtilityDetails screen recompute its total from that list.
 */
package app.servicelogo

import android.widget.CompoundButton
import app.recharge.BillAdapter
import app.model.BillAvenueItem
import com.nornenix.NPUtilityDetails

class BillAvenueCheckListener(
    private val adapter: BillAdapter,
    private val item: BillAvenueItem
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val list = adapter.filter as ArrayList<Any>
        val context = adapter.context

        if (isChecked) {
            // Repeated checks add the name again, while remove drops only one occurrence.
            list.add(item.name!!)
        } else {
            list.remove(item.name)
        }

        (context as NPUtilityDetails).updateTotalAmount(list)
    }

}
