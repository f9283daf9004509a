package U3

/** A listener told that the transaction status has loaded. */
typealias P_2 = java.lang.Runnable

/** The list item clicks of the app's screens (kind 12: the bank list of NPSelfBank). */
typealias ItemClickListener = app.recharge.ItemClickListener

/** The answer and error handler of the app's requests (kind 23: the services of NPOtherUtilityService). */
typealias ResponseRouter = app.recharge.ResponseRouter
