package proto.messages;

import com.google.protobuf.L1;
import com.google.protobuf.U0_2;
import com.google.protobuf.b1_2;

/**
 * Adds no fields or methods; the message is handed straight to the superclass.
 */
public final class SearchResponse extends U0_2 implements L1 {
    public SearchResponse(b1_2 message) {
        super(message);
    }
}
