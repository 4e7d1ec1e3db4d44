/*
 * Holds three shared static X.c_2 instances, each built from a fixed integer, false, and a content
 * or use-case object.
 */
package app.login;

public abstract class CallbackKeys {

    public static final X.c_2 sendbirdKeyA = new X.c_2(-1476432640, false, LoginComposables.contentD);
    public static final X.c_2 sendbirdKeyB = new X.c_2(-1290999575, false, LoginComposables.contentG);
    public static final X.c_2 sendbirdKeyC = new X.c_2(-566822999, false, MainTabUseCase.INSTANCE);

}
