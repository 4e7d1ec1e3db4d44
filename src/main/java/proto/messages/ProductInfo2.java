/*
 * Protobuf message type that only hands its b1_2 argument to the U0_2 superclass.
 */
package proto.messages;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.U0_2;
import com.google.protobuf.b1_2;

public final class ProductInfo2 extends U0_2 implements MessageLiteOrBuilder {
    public ProductInfo2(b1_2 message) {
        super(message);
    }
}
