/*
 * Shows transaction records as receipt cards in a RecyclerView and builds an HTML receipt for one
 * transaction. onCreateViewHolder inflates the receipt_instruction layout once per holder and
 * caches its views in an ItemViewHolder. onBindViewHolder then casts the row item to
 * TransactionRecord and copies its strings into those cached views. It shows the action view only
 * for successful statuses and attaches fresh RowClickListener instances to the action and icon
 * views. loadReceipt escapes every value through htmlText and places it into a fixed HTML table,
 * then loads the markup into a new WebView. The nullable @JvmField fields are never assigned
 * inside this class.
 */
package app.callbacks3

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornenix.MainActivity
import com.nornenix.R
import app.model.TransactionRecord

/**
 * Rows are typed as Any, but onBindViewHolder casts each one to TransactionRecord, so every
 * element of the list must be a TransactionRecord or binding throws ClassCastException.
 */
class ReceiptAdapter(items: ArrayList<Any>, context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The complaint reasons of the complaint dialog's spinner (PaymentCallback fills it). */
    @JvmField
    var items: ArrayList<SimpleOption>? = null
    /** The bill rows shown. */
    val records: ArrayList<Any>
    // Fields for the Java listeners and callbacks that read them directly (ResponseHandler,
    // ResponseRouter, TabSwitchListener, PaymentCallback).
    val activity: MainActivity
    @JvmField
    var filterInput: EditText? = null
    @JvmField
    var statusSpinner: Spinner? = null
    @JvmField
    var fromDateInput: EditText? = null
    @JvmField
    var toDateInput: EditText? = null
    @JvmField
    var progressDialog: Dialog? = null
    @JvmField
    val context:Context
    init {
        // The caller's list is kept by reference, so rows the caller adds or removes show up here
        // after it notifies the adapter.
        this.records = items
        this.context = context
        // A context that is not a MainActivity does not fail the cast; it falls back to a
        // MainActivity built with its constructor.
        activity = context as? MainActivity ?: MainActivity()
    }


    /**
     * An empty list gives zero, and RecyclerView then never calls onBindViewHolder.
     */
    override fun getItemCount(): Int {
         return records.size
    }

    /**
     * The cast to ItemViewHolder holds because onCreateViewHolder only ever returns that type.
     * Each `!!` requires that the matching view id exists in the inflated layout, since
     * findViewById returns null otherwise.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var itemHolder=holder as ItemViewHolder
        val i= records[position];
        val record=i as TransactionRecord
        val amt=record.amount
        itemHolder.ramount!!.setText(amt)
        val title=record.serviceName
        itemHolder.rtitle!!.setText(title)
        val subtitle= record.serviceType
        itemHolder.rsubtitle!!.setText(subtitle)
        var date=record.customerNo
        itemHolder.rdate!!.setText(date)
        var status=record.statusMessage
        itemHolder.rstatus!!.setText(status)
        val penRef= record.providerId
        itemHolder.rpenref!!.setText(penRef)
        val traid= record.transactionNo
        itemHolder.rremDC!!.setText(traid)
        val timerem= record.transactionDate
        itemHolder.rtraId!!.setText(timerem)
        val operator= record.operatorId
        itemHolder.rremarks!!.setText(operator)
        var remarks= record.statusDescription
        itemHolder.rtime!!.setText(remarks)
        val remDC= record.serviceId
        itemHolder.rsubId!!.setText(remDC)
        // The test is a case-sensitive prefix match. For example, "Success - Paid" shows the
        // action view, while "SUCCESS" or "Failed" hide it.
        if (status.startsWith("Success")) {
            itemHolder.raction!!.setVisibility( View.VISIBLE)
        }
        else {
            // Both branches set visibility because holders are recycled. Without the GONE branch,
            // a row reused from a successful record would keep showing the action view.
            itemHolder.raction!!.setVisibility( View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled holder never keeps the listener of
        // the record it showed before. Mode 1 receives the adapter and the record.
        itemHolder.raction!!.setOnClickListener(RowClickListener(this,1,record))
        // Mode 2 receives the holder and the adapter rather than the record.
        var x1=RowClickListener(itemHolder,2,this)
        itemHolder.ricon!!.setOnClickListener(x1)
    }

    /**
     * viewType is ignored, so every row uses the same layout. The view lookups run once here, not
     * on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {
       // Passing parent gives the row its layout params, and attachToRoot is false because
       // RecyclerView adds the view itself.
       val view=LayoutInflater.from(context).inflate(R.layout.receipt_instruction,parent,false)
       var itemHolder=ItemViewHolder(view)
        itemHolder.rtitle=view.findViewById(R.id.rtitle)
        itemHolder.rsubtitle=view.findViewById(R.id.rsubtitle)
        itemHolder.ramount=view.findViewById(R.id.ramount)
        itemHolder.rdate=view.findViewById(R.id.rdate)
        itemHolder.rstatus=view.findViewById(R.id.rstatus)
        itemHolder.rpenref=view.findViewById(R.id.rpenref)
        itemHolder.rremarks=view.findViewById(R.id.rremarks)
        itemHolder.rtime=view.findViewById(R.id.rtime)
        itemHolder.rtraId=view.findViewById(R.id.rtraId)
        itemHolder.rremDC=view.findViewById<TextView>(R.id.rremDC)
        itemHolder.rsubId=view.findViewById(R.id.rsubId)
        itemHolder.raction=view.findViewById(R.id.raction)
        itemHolder.ricon=view.findViewById(R.id.ricon)
        return itemHolder
    }


    // Renders the receipt of a transaction as HTML in a WebView
    fun loadReceipt(
        record: TransactionRecord,
        amount: String,
        firmName: String,
        transactionDate: String,
        billerId: String,
        transactionId: String,
        paymentMode: String,
        customerName: String,
        billPeriod: String,
        billNumber: String,
        billDate: String,
        dueDate: String,
        convenienceFee: String,
        billerName: String,
        initiatingChannel: String,
        approvalNumber: String,
        status: String,
        mobileNo: String
    ){
                // This WebView is created per call and is not added to any layout by this method.
                val webView = WebView(context)
                // The client is set before the load starts so that it receives that load's
                // callbacks.
                webView.webViewClient = PrintWebViewClient(1, this)
                // Fixed markup pieces alternate with escaped values, so the order of the appends
                // fixes the order of the receipt rows.
                val html = StringBuilder()
                // This opening fragment holds the styles, the logo loaded from the app's assets,
                // and the start of the Firm Name value cell.
                html.append("<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\">\n body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif \n }\n.auto-style2 { text-align: justify; }\n.auto-style4 {text-align: right;height: 2px;margin-top: 0px; }\ntr { border-bottom: 1px solid black;border-collapse: collapse; }\n\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif \n}\n.newStyle2 {\nborder-collapse: collapse;\n }\n</style><script type=\"text/javascript\"></script>\n</head>\n<body onload=\"gotoHtml()\">\n<table style=\"width: 400px; margin: 0px auto auto auto; border: none; height: 100px;\">\n<tr>\n<td style=\"border-bottom: none\">\n<table style=\"border-bottom: none;width:100%;\">\n<tr>\n<td class=\"auto-style2\">&nbsp;</td>\n<td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:right;\">\n<img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/bbps.png\" style=\"width:100px; height:34px;\" />\n</td>\n</tr>\n</table>\n</td>\n</tr>\n<tr>\n<td>\n<table style=\"width: 100%; padding: 2px 2px 2px 2px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\">\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Firm Name</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtfirmname \"  style=\"font-family:7px;\">")
                // Escaping keeps values from adding markup. For example, a firm name of "A & B
                // <Co>" is written as "A &amp; B &lt;Co&gt;".
                html.append(htmlText(firmName))
                html.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px\" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Biller Name</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillerName\" style=\"font-family:7px;\">")
                html.append(htmlText(billerName))
                html.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px\" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Biller ID</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillerId \" style=\"font-family:7px;\">")
                html.append(htmlText(billerId))
                html.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Customer No</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtcusmob\" style=\"font-family:7px;\">")
                // The Customer No row takes record.customerNo from the record instead of from a parameter.
                html.append(htmlText(record.customerNo))
                html.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction ID</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txttrnId \" style=\"font-family:7px;\">")
                html.append(htmlText(transactionId))
                html.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Customer Name</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" trCustName \" style=\"font-family:7px;\">")
                html.append(htmlText(customerName))
                html.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Mobile Number</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtMobileNo \" style=\"font-family:7px;\">")
                html.append(htmlText(mobileNo))
                html.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<tr id=\" trBillDate \">\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Date</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillDate \" style=\"font-family:7px;\">")
                html.append(htmlText(billDate))
                html.append("</td>\n</tr>\n<tr id=\" lineBillperiod \">\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr id=\" trBillPeriod \">\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Period</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillPeriod \" style=\"font-family:7px;\">")
                html.append(htmlText(billPeriod))
                html.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Number</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillNo \" style=\"font-family:7px;\">")
                html.append(htmlText(billNumber))
                html.append("</td>\n</tr>\n<tr id=\" tdDD \">\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr id=\" trDueDate \">\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Due Date</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtDueDate \"style=\"font-family:7px;\">")
                html.append(htmlText(dueDate))
                html.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Bill Amount</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtBillAmount \"style=\"font-family:7px;\">")
                // The Bill Amount row uses record.amount, while Total amount below uses the amount
                // argument. For example, with a bill of 100 and a fee of 5, the caller would pass
                // 105 as amount.
                html.append(htmlText(record.amount))
                html.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Customer Convenience Fees</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtSCharge \"style=\"font-family:7px;\">")
                html.append(htmlText(convenienceFee))
                // This row's label comes before the amount argument, which is appended next.
                html.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Total amount</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtTotalAmount \" style=\"font-family:7px;\">")
                html.append(htmlText(amount))
                html.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Transaction Date And Time</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtTrnDate \" style=\"font-family:7px;\">")
                html.append(htmlText(transactionDate))
                html.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Initiating Channel</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtInitChannel \" style=\"font-family:7px;\">")
                html.append(htmlText(initiatingChannel))
                html.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2 \" colspan=\"1\" style=\"font-family:7px;\">Payment Mode</td>\n<td class=\" auto -style2\">:</td>\n<td id=\"txtTrnMode\" style=\"font-family:7px;\">")
                html.append(htmlText(paymentMode))
                html.append("</td>\n</tr>\n<tr>\n</td>\n<td colspan=\"4\">\n<hr style=\"height : - 6 px \" />\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Transaction Status</td>\n<td class=\"auto -style2\">:</td>\n<td id=\" txtStatus\" style=\"font-family:7px;\">")
                html.append(htmlText(status))
                html.append("</td>\n</tr>\n<tr>\n<td colspan=\"4\">\n<hr style=\" height : - 6 px\"/>\n</td>\n</tr>\n<tr>\n<td class=\" newStyle2\" colspan=\"1\" style=\"font-family:7px;\">Approval Number</td>\n<td class=\" auto -style2\">:</td>\n<td id=\" txtApprovalNo \" style=\"font-family:7px;\">")
                html.append(htmlText(approvalNumber))
                // This fragment closes the tables and adds the fixed thank-you footer row.
                html.append("</td>\n</tr>\n</table>\n</td>\n</tr>\n        </tr>\n<td style=\" text -align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td>\n        </tr>\n    </table>\n</body>\n</html>")
                // A null base URL loads the page as about:blank, and the markup is read as UTF-8.
                webView.loadDataWithBaseURL(
                    null, html.toString(), "text/HTML", "UTF-8", null
                )
    }

    /**
     * Kotlin's toString on a null value returns "null", so a null argument appears as the text
     * null. TextUtils.htmlEncode then escapes <, >, &, ' and ".
     */
    private fun htmlText(value: Any?): String {
        return TextUtils.htmlEncode(value.toString())
    }




}
