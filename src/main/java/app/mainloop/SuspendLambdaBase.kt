package app.mainloop

import app.functions.Callback
import kotlin.jvm.internal.Lambda

/**
 * Base for zero-arity lambdas that also implement [Callback].
 */
abstract class SuspendLambdaBase protected constructor() : Lambda<Any?>(0), Callback
