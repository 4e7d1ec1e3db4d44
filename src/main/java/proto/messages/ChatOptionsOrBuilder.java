package proto.messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker interface only; it declares nothing beyond what MessageLiteOrBuilder brings in.
 */
public interface ChatOptionsOrBuilder extends MessageLiteOrBuilder {}
