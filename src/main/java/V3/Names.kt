package V3

/*
 * The click listeners, watchers and handlers of the payment-service screens (app.callbacks3) under
 * the short package name the Kotlin screens import them from.
 */

typealias ActionClickListener = app.callbacks3.ActionClickListener
/**
 * Each alias is the same type as its target, so screens can use either name.
 */
typealias CardNumberFormatWatcher = app.callbacks3.CardNumberFormatWatcher
typealias DialogButtonListener = app.callbacks3.DialogButtonListener
typealias DialogClickListener = app.callbacks3.DialogClickListener
typealias OperatorSearchCallback = app.callbacks3.OperatorSearchCallback
typealias SelfBankResponseHandler = app.callbacks3.SelfBankResponseHandler
