/*
 * Handles a report button click by building an XML-fragment request from date, mobile number and
 * vid inputs plus spinner selections, then sending it through the host activity's callSoapService.
 * value 0 treats the host as NPAEPSReport and routes the reply to ResponseHandler(25); any other
 * value treats it as NPAdharPayReport and routes to ResponseRouter(20). Both branches first
 * require a status spinner selection; without one they mark an error and focus the spinner instead
 * of sending.
 */
package app.callbacks3

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.recharge.ResponseHandler
import app.recharge.ResponseRouter
import com.nornenix.MainActivity
import com.nornenix.NPAEPSReport
import com.nornenix.NPAdharPayReport
import com.nornenix.R

public class ReportClickListener(activity: MainActivity,fromDate:TextView,toDate:TextView,mobileNo:EditText,vid:EditText,value:Int) : View.OnClickListener {

        val value: Int
        val activity: MainActivity
    val fromDate:TextView
    val toDate:TextView
    val mobileNo:EditText
    val vid:EditText

        /**
         * Only view references are stored; their text is read at click time, so edits made after
         * construction are included.
         */
        init {
            this.activity = activity
            this.fromDate=fromDate
            this.toDate=toDate
            this.mobileNo=mobileNo
            this.vid=vid
            this.value=value
        }
        // 0: AEPS transaction report, otherwise Aadhaar Pay report
        override fun onClick(v: View?) {
            // Only 0 takes the first branch; any other value, such as 1 or -1, goes to the else
            // branch.
            when (value) {
                0 -> {
                    // The host activity must actually be an NPAEPSReport, or this cast throws
                    // ClassCastException.
                    val reportDM = activity as NPAEPSReport
                    // A spinner with no selection reports position -1. In that case the error text
                    // is set on the spinner's first child view and no request is sent.
                    if (reportDM!!.statusSpinner!!.selectedItemPosition < 0) {
                        (reportDM.statusSpinner!!.getChildAt(0) as TextView).error =
                            reportDM.resources.getString(R.string.selectat)
                        reportDM.statusSpinner!!.requestFocus()
                    } else {
                        // The selected label is the key into statusMap, and the id it maps to is
                        // what goes into ST.
                        val item = reportDM.statusSpinner!!.selectedItem.toString()
                        reportDM.selectedStatusId =
                            reportDM.statusMap!!.get(item)
                        reportDM.fromDateDisplay=fromDate.text.toString()
                        reportDM.toDateDisplay=toDate.text.toString()
                        val mobilenum=mobileNo.text.toString()
                        val vidvalue=vid.text.toString()
                        // The transaction-type label is looked up in the same statusMap as the
                        // status label.
                        val item1 = reportDM.statusTypeSpinner!!.selectedItem.toString()
                        reportDM.selectedStatusTypeId =
                            reportDM.statusMap!!.get(item1)
                        // Values are interpolated as plain text in fixed tag order FDT, TDT,
                        // UIDVID, CMOBNO, TT, ST.
                        val xmlRequest =
                            """<REQTYPE>NPWAAEPSTR</REQTYPE><FDT>${reportDM.fromDateDisplay}</FDT><TDT>${reportDM.toDateDisplay}</TDT><UIDVID>$vidvalue</UIDVID><CMOBNO>${mobilenum}</CMOBNO><TT>${reportDM.selectedStatusTypeId}</TT><ST>${reportDM.selectedStatusId}</ST>"""
                        reportDM.callSoapService(
                            xmlRequest,
                            "NPWA_AEPSTransactionRep",
                            reportDM,
                            ResponseHandler(25, reportDM)
                        )


                    }
                }
                else -> {
                    // The host activity must be an NPAdharPayReport for this branch.
                    val reportDM = activity as NPAdharPayReport
                    if (reportDM!!.statusSpinner!!.selectedItemPosition < 0) {
                        (reportDM.statusSpinner!!.getChildAt(0) as TextView).error =
                            reportDM.resources.getString(R.string.selectat)
                        reportDM.statusSpinner!!.requestFocus()
                    } else {
                        val item = reportDM.statusSpinner!!.selectedItem.toString()
                        reportDM.selectedStatusId =
                            reportDM.statusMap!!.get(item)
                        reportDM.selectedStatusTypeId=fromDate.text.toString()
                        reportDM.fromDateDisplay=toDate.text.toString()
                        val mobilenum=mobileNo.text.toString()
                        val vidvalue=vid.text.toString()
                        // TT is fixed to AadharPay here rather than read from a spinner.
                        var xmlRequest =
                            """<REQTYPE>NPWAAEPSTR</REQTYPE><FDT>${reportDM.selectedStatusTypeId}</FDT><TDT>${reportDM.fromDateDisplay}</TDT><UIDVID>${vidvalue}</UIDVID><CMOBNO>${mobilenum}</CMOBNO><TT>AadharPay</TT><ST>${reportDM.selectedStatusId}</ST>"""
                        // This branch calls the same service as branch 0 but hands the reply to
                        // ResponseRouter(20).
                        reportDM.callSoapService(
                            xmlRequest,
                            "NPWA_AEPSTransactionRep",
                            reportDM,
                            ResponseRouter(20, reportDM)
                        )


                    }
                }
            }
        }

}
