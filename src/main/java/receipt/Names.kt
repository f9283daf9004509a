package receipt

import android.content.Context
import app.callbacks3.ReceiptAdapter
import app.model.TransactionRecord
import com.nornenix.MainActivity

/** The bill receipt list (ReceiptAdapter) under the name PaymentResponseHandler reads it. */
typealias ReceiptPresenter = ReceiptAdapter

/** Shows the receipt of a paid bill (ReceiptAdapter.loadReceipt). */
fun ReceiptAdapter.showReceipt(
    record: TransactionRecord, amount: String, firmName: String, transactionDate: String,
    billerId: String, transactionId: String, paymentMode: String, customerName: String,
    billPeriod: String, billNumber: String, billDate: String, dueDate: String,
    convenienceFee: String, billerName: String, initiatingChannel: String,
    approvalNumber: String, status: String, mobileNo: String
) = loadReceipt(
    record, amount, firmName, transactionDate, billerId, transactionId, paymentMode, customerName,
    billPeriod, billNumber, billDate, dueDate, convenienceFee, billerName, initiatingChannel,
    approvalNumber, status, mobileNo
)

/** The status alert (MainActivity.showStatusDialog), called on an instance. */
fun MainActivity.showStatusDialog(context: Context, icon: Int, message: String) =
    MainActivity.showStatusDialog(context, icon, message)
