package alerts

/** The dialog of the app's styled alert builder, under the name the Kotlin handlers use. */
typealias AlertDialogBase = android.app.Dialog
