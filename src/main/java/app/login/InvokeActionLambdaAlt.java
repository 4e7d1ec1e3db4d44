package app.login;

public final class InvokeActionLambdaAlt extends Fc.j implements Lc.e_2 {

    public final Lc.a_2 action;

    public InvokeActionLambdaAlt(Lc.a_2 action, Dc.d_2 continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Dc.d_2 create(Object obj, Dc.d_2 continuation) {
        return new InvokeActionLambdaAlt(action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Every call goes through create, which gives a new instance holding only the action.
        return ((InvokeActionLambdaAlt) create(obj, (Dc.d_2) continuation)).invokeSuspend(yc.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        io.channel.com.bumptech.glide.c_2.J(obj);
        // The action's return value is ignored, and yc.l_2.a is always returned.
        this.action.invoke();
        return yc.l_2.a;
    }
}
