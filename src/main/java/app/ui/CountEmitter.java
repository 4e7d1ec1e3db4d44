package app.ui;

import Fc.j;
import Lc.c_2;
import Lc.e_2;
import Dc.d_2;
import Wc.y_2;
import yc.l_2;

public final class CountEmitter extends j implements e_2 {

    public final c_2 callback;
    public final NumberFormatValidator state;

    public CountEmitter(c_2 callback, NumberFormatValidator state, d_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        // A fresh instance per continuation; callback and state are shared, not copied.
        return new CountEmitter(callback, state, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The incoming value is only cast, never otherwise used.
        return ((CountEmitter) create((y_2) value, (d_2) continuation)).invokeSuspend(l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        io.channel.com.bumptech.glide.c_2.J(result);
        // Counts entries when this runs, not when the emitter was created.
        var count = new Integer(state.entries.size());
        callback.invoke(count);
        return l_2.a;
    }

}
