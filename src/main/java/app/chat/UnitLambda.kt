/*
 * Declares nine singleton callbacks with no parameters, whose invoke does nothing and returns
 * Unit. Because they are objects, each is one shared instance, so passing one allocates nothing
 * and every reference to it is identical.
 */
package app.chat

object ComposeEffectLambda6 : () -> Unit {
    override fun invoke() {
        return Unit
    }
}

object ComposeEffectLambda8 : () -> Unit {
    override fun invoke() {
        return Unit
    }
}

object ComposeEffectLambda3 : () -> Unit {
    override fun invoke() {
        return Unit
    }
}

object ComposeEffectLambda2 : () -> Unit {
    override fun invoke() {
        return Unit
    }
}

object ComposeEffectLambda4 : () -> Unit {
    override fun invoke() {
        return Unit
    }
}

object ComposeEffectLambda7 : () -> Unit {
    override fun invoke() {
        return Unit
    }
}

object ComposeEffectLambda5 : () -> Unit {
    override fun invoke() {
        return Unit
    }
}

object ComposeEffectLambda1 : () -> Unit {
    override fun invoke() {
        return Unit
    }
}

object ComposeEffectLambda9 : () -> Unit {
    override fun invoke() {
        return Unit
    }
}
