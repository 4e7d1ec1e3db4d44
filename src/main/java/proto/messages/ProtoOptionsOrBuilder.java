package proto.messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface with no members of its own; it only extends MessageLiteOrBuilder.
 */
public interface ProtoOptionsOrBuilder extends MessageLiteOrBuilder {}
