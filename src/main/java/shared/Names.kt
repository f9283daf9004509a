package shared

import kotlin.jvm.internal.Ref

/** A boxed value shared with a handler (the box SubmitClickListener gives PaymentResponseHandler). */
typealias ValueRef = Ref.ObjectRef<*>

/** The boxed value. */
val ValueRef.value: Any? get() = element
