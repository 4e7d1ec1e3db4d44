package proto.messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares nothing itself; it exists only as a type extending MessageLiteOrBuilder.
 */
public interface EventOptionsOrBuilder extends MessageLiteOrBuilder {}
