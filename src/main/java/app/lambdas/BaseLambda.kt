/*
 * Abstract base for one-argument lambdas over Any? values, with arity fixed at 1.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda

abstract class BaseLambda protected constructor() : Lambda<Any?>(1), Function1<Any?, Any?>
