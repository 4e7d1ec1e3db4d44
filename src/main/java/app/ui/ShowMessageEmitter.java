package app.ui;

import Fc.j;
import Lc.e_2;
import Dc.d_2;
import Wc.y_2;
import android.content.Context;
import yc.l_2;

public final class ShowMessageEmitter extends j implements e_2 {

    public final Context context;
    public final NumberFormatValidator state;

    public ShowMessageEmitter(Context context, NumberFormatValidator state, d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.state = state;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        // Returns a new instance per continuation so none is shared; context and state are reused.
        return new ShowMessageEmitter(context, state, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The incoming value is only cast, never otherwise used.
        return ((ShowMessageEmitter) create((y_2) value, (d_2) continuation)).invokeSuspend(l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        io.channel.com.bumptech.glide.c_2.J(result);
        // state.message is read when this runs, so changes made before then are what gets shown.
        android.support.v4.media.session.a_2.i0(
                context,
                0,
                state.message
        );
        return l_2.a;
    }

}
