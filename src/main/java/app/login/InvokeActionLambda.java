package app.login;

public final class InvokeActionLambda extends Fc.j implements Lc.e_2 {
    public final Lc.a_2 $action;

    public InvokeActionLambda(Lc.a_2 function0, Dc.d_2 continuation) {
        super(2, continuation);
        this.$action = function0;
    }

    @Override
    public final Dc.d_2 create(Object obj, Dc.d_2 continuation) {
        return new InvokeActionLambda(this.$action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke builds a fresh instance through create, so no state carries over between
        // calls.
        return ((InvokeActionLambda) create(obj, (Dc.d_2) continuation)).invokeSuspend(yc.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        io.channel.com.bumptech.glide.c_2.J(obj);
        // Runs the action once and discards its return value.
        this.$action.invoke();
        return yc.l_2.a;
    }
}
