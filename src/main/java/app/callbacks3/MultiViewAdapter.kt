/*
 * Binds one of three row kinds into a list: transaction records, menu items or bill history
 * records. The constructor that is used fixes the kind. onCreateViewHolder inflates that kind's
 * layout and wires each holder field to a view id. onBindViewHolder then casts the holder and the
 * item at each position to the matching types and copies record fields into the views. Both steps
 * share items and extra. extra holds a Context for the first two kinds, and the third kind reads
 * it as a String code.
 */
package app.callbacks3

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recharge.BillViewHolder
import app.recharge.HistoryRecord
import app.servicelogo.MenuViewHolder
import com.nornenix.MainActivity
import com.nornenix.R
import app.model.MenuItem3
import app.model.TransactionRecord
import populateMenu.BaseViewHolder

class MultiViewAdapter : populateMenu.BaseRecyclerAdapter {

    // Fixed by the constructor; selects the row layout and binding used for every item
    val viewType: Int
    /**
     * Each element must be of the record type the current viewType expects, because binding casts
     * it without checking, so a mismatched element throws ClassCastException.
     */
    var items: ArrayList<Any>? = null
    /**
     * The first two constructors store a Context here. Bill history binding instead casts this
     * value to a String.
     */
    var extra: Any? = null

    /**
     * Selects viewType 0, the transaction rows. Their layout is later inflated with this stored
     * Context rather than with the parent's.
     */
    constructor(items: ArrayList<Any>, context: Context) {
        viewType = 0
        this.items = items
        this.extra = context
        MainActivity()
    }

    /**
     * The same parameters in the opposite order select viewType 1, the menu rows.
     */
    constructor(context: Context, items: ArrayList<Any>) {
        viewType = 1
        this.items = items
        this.extra = context
    }

    /**
     * Selects viewType 2 but leaves items and extra null. The caller must assign items and a
     * String extra before the list is counted or bound, or the !! and the cast throw.
     */
    constructor() {
        viewType = 2
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items!!.size
            1 -> items!!.size
            else -> items!!.size
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val vh = holder as TransactionViewHolder
                val record = items!![position] as TransactionRecord

                vh.statusView.text = record.statusDescription
                vh.operatorView.text = record.serviceName
                vh.amountView.text = record.amount
                vh.referenceView.text = record.transactionNo
                vh.dateView.text = record.transactionDate
                vh.mobileView.text = record.customerNo
                vh.remarkView.text = record.statusMessage
                vh.balanceView.text = record.balance
                vh.transactionIdView.text = record.operatorId
                vh.commissionView.text = record.commission
                vh.timeView.text = record.time

                // The test is exact and case-sensitive; the button shows only when the status is
                // exactly "Success".
                if (record.statusDescription.equals("Success", ignoreCase = false)) {
                    vh.detailsButton.visibility = View.VISIBLE
                } else {
                    vh.detailsButton.visibility = View.GONE
                }

                // The listener is attached whether or not the button is visible. It receives this
                // adapter, the code 0 and the row's record.
                vh.detailsButton.setOnClickListener(ClickDispatcher(this,0,record))
            }

            1 -> {
                val vh = holder as app.servicelogo.MenuViewHolder
                val item = items!![position] as MenuItem3
                vh.titleView.text = item.title
                vh.iconView.setImageResource(item.iconResId)
                // The arguments come in another order here: the menu item, the code 10, then this
                // adapter. The whole row is the click target.
                val listener = ClickDispatcher(item,10,this)
                vh.rowView.setOnClickListener(listener)
            }

            else -> {
                val holder1 = holder as BillViewHolder
                val record = items!![position] as HistoryRecord

                holder1.serviceName.text = record.serviceName
                holder1.mobileNumber.text = record.mobileNumber
                holder1.amountView.text = record.amount
                holder1.numberView.text = record.number
                holder1.dateView.text = record.date
                holder1.statusView.text = record.state
                holder1.detailView5.text = record.detail
                holder1.customerName.text = record.customerName
                // Strips the label so only the value remains, so "ACC Bal:1500" becomes "1500".
                // Text without the label passes through unchanged.
                holder1.detailView1.text = record.balanceText.replace("ACC Bal:", "")
                // A percentValue of 2.5 shows as "2.5%", and a rupeeAmount of 100 on the next line
                // shows as "Rs : 100".
                holder1.detailView2.text = "${record.percentValue}%"
                holder1.detailView3.text = "Rs : ${record.rupeeAmount}"

                // The extra code picks the label of the number field. "97" and "25" each set their
                // own text, and any other code leaves the label as it already is.
                val type2 = extra as String
                val view6 = holder1.detailView6
                if (type2 == "97") view6.text = "Credit Card No :"
                if (type2 == "25") view6.text = "Aadhaar Card No :"

                val statusText = record.status
                val statusView = holder1.detailView4
                // Matching ignores case, so "pending" and "PENDING" both turn blue. A status that
                // matches none of the six leaves the colour the view already had, which for a
                // recycled row is the earlier item's colour.
                when {
                    statusText.equals("PENDING", ignoreCase = true) -> statusView.setTextColor(Color.BLUE)
                    statusText.equals("Success", ignoreCase = true) -> statusView.setTextColor(Color.rgb(0, 100, 0))
                    statusText.equals("Failed", ignoreCase = true) -> statusView.setTextColor(Color.RED)
                    statusText.equals("Hold", ignoreCase = true) -> statusView.setTextColor(Color.parseColor("#CA9400"))
                    statusText.equals("Refunded", ignoreCase = true) -> statusView.setTextColor(Color.MAGENTA)
                    statusText.equals("Under Queue", ignoreCase = true) -> statusView.setTextColor(Color.CYAN)
                }
                statusView.text = statusText
            }
        }
    }

    /**
     * The viewType argument is ignored. The kind fixed at construction decides the layout, so
     * every row of one adapter shares a layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(extra as Context)
                    .inflate(R.layout.transaction_item, parent, false)
                val vh = TransactionViewHolder(view)
                // Field names and ids do not line up one to one. For example, amountView is
                // txtOperatorDetail and timeView is txtOperatorRemak2, so record.time is written
                // into txtOperatorRemak2.
                vh.operatorView = view.findViewById(R.id.txtOperatorName)
                vh.amountView = view.findViewById(R.id.txtOperatorDetail)
                vh.statusView = view.findViewById(R.id.txtOperatorStatus)
                vh.referenceView = view.findViewById(R.id.txtOperatorTxnId)
                vh.dateView = view.findViewById(R.id.txtOperatorDate)
                vh.mobileView = view.findViewById(R.id.txtOperatorNumber)
                vh.transactionIdView = view.findViewById(R.id.txtOperatorWallet)
                vh.commissionView = view.findViewById(R.id.txtOperatorProfit)
                vh.balanceView = view.findViewById(R.id.txtOperatorBal)
                vh.remarkView = view.findViewById(R.id.txtOperatorRemak)
                vh.timeView = view.findViewById(R.id.txtOperatorRemak2)
                vh.detailsButton = view.findViewById(R.id.btnOperatorStatus)
                vh
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.history_adapter_layout, parent, false)
                val vh = app.servicelogo.MenuViewHolder(view)
                vh.titleView = view.findViewById(R.id.historyAdapterLayout_title)
                vh.iconView = view.findViewById(R.id.historyAdapterLayout_circleImageView)
                vh.rowView = view
                vh
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.service_operator_list, parent, false)
                val vh = BillViewHolder(view)
                // record.state goes to statusView (accountHome_recentImg1), while the coloured
                // record.status goes to detailView4 (opListDetailHeader). The number label goes to
                // detailView6 (register_otp).
                vh.serviceName = view.findViewById(R.id.opListDetailHeader2)
                vh.mobileNumber = view.findViewById(R.id.accountHome_title1)
                vh.amountView = view.findViewById(R.id.service_optSubTitle)
                vh.numberView = view.findViewById(R.id.optListFrag_view2)
                vh.dateView = view.findViewById(R.id.optListFrag_subTitle)
                vh.statusView = view.findViewById(R.id.accountHome_recentImg1)
                vh.detailView5 = view.findViewById(R.id.optListFrag_detail2)
                vh.customerName = view.findViewById(R.id.operatorDateAndTime)
                vh.detailView1 = view.findViewById(R.id.accountHome_recentImg2)
                vh.detailView2 = view.findViewById(R.id.optListFrag_subTitle2)
                vh.detailView3 = view.findViewById(R.id.optListFrag_detail)
                vh.detailView4 = view.findViewById(R.id.opListDetailHeader)
                vh.detailView6 = view.findViewById(R.id.register_otp)
                vh
            }
        }
    }
}
