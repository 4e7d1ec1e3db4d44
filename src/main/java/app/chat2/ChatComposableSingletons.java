/*
 * Builds four static X.c_2 instances at class load, each pairing a fixed integer key, false, and a
 * content constant.
 */
package app.chat2;

public abstract class ChatComposableSingletons {
    public static final X.c_2 lambda1;
    public static final X.c_2 lambda2;
    public static final X.c_2 lambda3;
    public static final X.c_2 lambda4;

    static {
        // lambda1 and lambda3 take the FIRST and SECOND ButtonContent values, lambda2 and lambda4
        // the matching MessageInputContent values, so each gets one shared instance.
        ButtonContent buttonContent = ButtonContent.FIRST;
        lambda1 = new X.c_2(-182911560, false, buttonContent);
        MessageInputContent messageInputContent = MessageInputContent.FIRST;
        lambda2 = new X.c_2(-1920197785, false, messageInputContent);
        ButtonContent buttonContent2 = ButtonContent.SECOND;
        lambda3 = new X.c_2(-388311920, false, buttonContent2);
        MessageInputContent messageInputContent2 = MessageInputContent.SECOND;
        lambda4 = new X.c_2(-1302583347, false, messageInputContent2);
    }
}
