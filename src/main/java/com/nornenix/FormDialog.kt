package com.nornenix

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * A dialog of the payment-service screens whose views are given the way the SDK gives them to
 * Kotlin, so the screens use them without a null check (a missing view is still null).
 */
open class FormDialog : Dialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * The cast is unchecked: a view of another type throws ClassCastException only where it is
     * used, and a missing id still returns null despite the non-null T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T
}
