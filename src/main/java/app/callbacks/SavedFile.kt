package app.callbacks

/**
 * The file the transaction slip viewer of app.recharge2.ResponseHandler saved or opened last; its
 * callback gets it after every answer.
 */
@JvmField
var X: Any? = null
