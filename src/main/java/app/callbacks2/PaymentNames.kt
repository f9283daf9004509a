package app.callbacks2

/** The coroutines mutex under the name the library branch of PaymentResponseHandler uses. */
typealias SimpleMutex = kotlinx.coroutines.sync.Mutex
