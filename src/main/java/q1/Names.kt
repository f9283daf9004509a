package q1

/** The app's styled message dialog, under the short name the Kotlin code uses. */
typealias b_2 = app.dialog.DialogBuilder
