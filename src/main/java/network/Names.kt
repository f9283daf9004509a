package network

import app.tasks.ConfigBuilder

/** The request factory of the screens (AppConfig.newRequest and kin), under the name NPAeps uses. */
typealias RequestFactory = app.util.AppConfig

/** The number the answer's callback tells this request by (ConfigBuilder.flags). */
var ConfigBuilder.requestId: Int
    get() = flags
    set(value) { flags = value }
