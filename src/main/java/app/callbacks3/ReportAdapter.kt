/*
 * Shows one of five report row kinds in a list, fixed by the viewType given to or implied by the
 * constructor. The kinds are payment transactions, bank names, two layouts for report records, and
 * a summary with a coloured status. onCreateViewHolder inflates that kind's layout and assigns the
 * holder fields to view ids. onBindViewHolder casts the holder and the item at each position to
 * the matching types and copies record fields into text. The items list is set once at
 * construction and read by both steps.
 */
package app.callbacks3

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.servicelogo.ChartViewHolder
import app.servicelogo.ReportViewHolder
import app.servicelogo.SimpleViewHolder
import app.servicelogo.SummaryViewHolder
import com.nornenix.R
import app.model.BankEntry
import app.model.PaytmTransaction
import app.model.ReportRecord
import app.model.SummaryRecord
import populateMenu.BaseViewHolder

class ReportAdapter : populateMenu.BaseRecyclerAdapter {

    // Fixed by the constructor; selects the row layout and binding used for every item
    val viewType: Int
    /**
     * Each element must be the record class that the viewType binds, because binding casts it
     * without checking.
     */
    val items: ArrayList<Any>

    /**
     * Any integer is accepted: 0 to 3 pick their own kind, and every other value falls through to
     * the chart kind. Every branch stores the list the same way, and the context is not kept.
     */
    constructor(context: Context, items: ArrayList<Any>, i: Int) {
        viewType = i
        when (viewType) {
            2 -> this.items = items
            3 -> this.items = items
            4 -> this.items = items
            else -> this.items = items
        }
    }

    /**
     * Shortcut for viewType 0, the payment transaction rows. The context is again unused.
     */
    constructor(items: ArrayList<Any>, context: Context) {
        viewType = 0
        this.items = items
    }

    /**
     * Every kind reports the full list size.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            3 -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val vh = holder as DetailViewHolder
                val record = items[position] as PaytmTransaction

                vh.titleView.text = record.title
                vh.dateView.text = record.date
                vh.orderView.text = record.order
                vh.nameView.text = record.name
                vh.mobileView.text = record.mobile
                vh.amountView.text = record.amount
                vh.statusView.text = record.status
            }

            1 -> {
                val vh = holder as SimpleViewHolder
                // Only the bank entry's name is shown.
                val record = items[position] as BankEntry
                vh.textView.text = record.name
            }

            2 -> {
                val vh = holder as ReportViewHolder
                val record = items[position] as ReportRecord

                vh.codeView.text = record.code
                vh.titleView.text = record.title
                vh.subtitleView.text = record.subtitle
                vh.countView.text = record.count
                vh.totalView.text = record.total
                vh.amountView.text = record.amount
                vh.successView.text = record.success
                vh.refundedView.text = record.refunded
                vh.failedView.text = record.failed
                vh.noteView.text = record.note
            }

            3 -> {
                val vh = holder as SummaryViewHolder
                // Kinds 2 and 3 both read ReportRecord, so one list can feed either layout. This
                // kind shows only six of the fields, each passed through toString().
                val record = items[position] as ReportRecord

                vh.codeView.text = record.code.toString()
                vh.titleView.text = record.title.toString()
                vh.subtitleView.text = record.subtitle.toString()
                vh.countView.text = record.count.toString()
                vh.totalView.text = record.total.toString()
                vh.amountView.text = record.amount.toString()
            }

            else -> {
                val vh = holder as ChartViewHolder
                val record = items[position] as SummaryRecord

                vh.titleView.text = record.title
                vh.subtitleView.text = record.subtitle
                vh.codeView.text = record.code
                vh.countView.text = record.count
                vh.totalView.text = record.total
                // An amount of 250 displays as "Rs : 250".
                vh.amountView.text = "Rs : ${record.amount}"
                vh.noteView.text = record.note
                vh.pendingView.text = record.pending
                vh.statusView.text = record.status
                vh.balanceView.text = record.balance

                // Matching ignores case, so "success" gives dark green rgb(0, 100, 0). An unknown
                // status returns from the method at once. Since all text is already set, only the
                // colour change is skipped, and the view keeps its previous colour.
                val color = when {
                    record.status.equals("PENDING", ignoreCase = true) ->
                        Color.parseColor("#0096ff")

                    record.status.equals("SUCCESS", ignoreCase = true) ->
                        Color.rgb(0, 100, 0)

                    record.status.equals("FAILED", ignoreCase = true) ->
                        Color.RED

                    record.status.equals("Hold", ignoreCase = true) ->
                        Color.parseColor("#a020f0")

                    record.status.equals("Refunded", ignoreCase = true) ->
                        Color.parseColor("#F880A9")

                    // Blue is set first, but the branch yields CYAN, which the final setTextColor
                    // applies, so the row ends cyan.
                    record.status.equals("Under Queue", ignoreCase = true) -> {
                        vh.statusView.setTextColor(Color.BLUE)
                        Color.CYAN
                    }
                    else -> return
                }

                vh.statusView.setTextColor(color)
            }
        }
    }

    /**
     * The viewType argument is ignored. The constructor's viewType decides the layout for every
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.report_frame_layout, parent, false)
                // DetailViewHolder finds its own views in its constructor, so report_frame_layout
                // must hold all seven ids or creation throws.
                DetailViewHolder(view)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.listview_raw, parent, false)
                val vh = SimpleViewHolder(view)
                vh.textView = view.findViewById(R.id.historyAdapterLayout_opName)
                vh
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.transaction_report_item, parent, false)
                val vh = ReportViewHolder(view)
                // Several fields take ids named for other columns. countView is
                // report_success_count, amountView is report_pending_count, successView is
                // report_total_count, refundedView is report_total_amount and noteView is
                // report_success_amount. As a result, record.success appears in the
                // report_total_count view.
                vh.titleView = view.findViewById(R.id.opList_name)
                vh.subtitleView = view.findViewById(R.id.txtReportSubtitle)
                vh.codeView = view.findViewById(R.id.txtReportCode)
                vh.countView = view.findViewById(R.id.report_success_count)
                vh.totalView = view.findViewById(R.id.report_failed_count)
                vh.amountView = view.findViewById(R.id.report_pending_count)
                vh.failedView = view.findViewById(R.id.report_refunded_count)
                vh.successView = view.findViewById(R.id.report_total_count)
                vh.refundedView = view.findViewById(R.id.report_total_amount)
                vh.noteView = view.findViewById(R.id.report_success_amount)
                vh
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.summary_report_item, parent, false)
                val vh = SummaryViewHolder(view)
                vh.titleView = view.findViewById(R.id.txtAccount)
                // txtReportSubtitle, txtReportCode and report_failed_count are the same ids the
                // kind-2 layout uses. countView is report_view and amountView is summary_amount.
                vh.subtitleView = view.findViewById(R.id.txtReportSubtitle)
                vh.codeView = view.findViewById(R.id.txtReportCode)
                vh.countView = view.findViewById(R.id.report_view)
                vh.totalView = view.findViewById(R.id.report_failed_count)
                vh.amountView = view.findViewById(R.id.summary_amount)
                vh
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chart_report_item, parent, false)
                val vh = ChartViewHolder(view)
                vh.titleView = view.findViewById(R.id.chart_register_name)
                vh.subtitleView = view.findViewById(R.id.register_name)
                vh.codeView = view.findViewById(R.id.chart_balance_status)
                // Looked up but never bound
                view.findViewById<TextView>(R.id.chart_bank)
                vh.countView = view.findViewById(R.id.chart_register_mobile)
                vh.totalView = view.findViewById(R.id.chart_register_number)
                // The amount, prefixed with "Rs : ", lands in chart_accont_no. The next two fields
                // fill chart_accont_ifsc and chart_ifsc.
                vh.amountView = view.findViewById(R.id.chart_accont_no)
                vh.noteView = view.findViewById(R.id.chart_accont_ifsc)
                vh.pendingView = view.findViewById(R.id.chart_ifsc)
                // txt_status is the view whose colour the bind step sets from the status.
                vh.statusView = view.findViewById(R.id.txt_status)
                vh.balanceView = view.findViewById(R.id.txt_status_date)
                vh
            }
        }
    }
}
