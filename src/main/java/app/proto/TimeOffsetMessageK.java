/*
 * Final message type whose only member passes a b1_2 builder to the U0_2 superclass constructor.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.U0_2;
import com.google.protobuf.b1_2;

public final class TimeOffsetMessageK extends U0_2 implements MessageLiteOrBuilder {
    public TimeOffsetMessageK(b1_2 builder) {
        super(builder);
    }
}
