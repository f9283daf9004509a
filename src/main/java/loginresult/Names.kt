package loginresult

/** The sign-in answer's listener (told the status code), under the name PaymentResponseHandler uses. */
typealias LoginResultListener = callbacks.BankListCallback

/** Tells the listener the sign-in status code (onMessage). */
fun LoginResultListener.onLoginResult(statusCode: String?) = onMessage(statusCode)
