package receiptdata

/** The bill row whose receipt is shown, under the name PaymentResponseHandler reads it. */
typealias ReceiptTarget = app.model.TransactionRecord
