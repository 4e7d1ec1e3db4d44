/*
 * Holds one shared E1_2, built once at class load with O2_2.STRING as both type arguments and an
 * empty string value.
 */
package proto.messages;

import com.google.protobuf.E1_2;
import com.google.protobuf.K2_2;
import com.google.protobuf.O2_2;

public abstract class ProtoFieldDefaults {
    public static final E1_2 EMPTY_STRING_FIELD;

    static {
        K2_2 stringType = O2_2.STRING;
        EMPTY_STRING_FIELD = new E1_2(stringType, stringType, "");
    }
}
