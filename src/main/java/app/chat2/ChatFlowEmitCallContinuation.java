package app.chat2;

public final class ChatFlowEmitCallContinuation extends Fc.c_2 {
    public Object result;
    public int label;
    public final ChatFlow owner;

    public ChatFlowEmitCallContinuation(ChatFlow continuation, Dc.d_2 continuation2) {
        super(continuation2);
        this.owner = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags a resumption for emit; the value passed is null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
