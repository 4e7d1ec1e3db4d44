package proto.messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface with no members; everything it offers comes from MessageLiteOrBuilder.
 */
public interface ProductOptionsOrBuilder extends MessageLiteOrBuilder {}
