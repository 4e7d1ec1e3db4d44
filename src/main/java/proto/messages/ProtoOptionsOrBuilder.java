package proto.messages;

import com.google.protobuf.L1;

/**
 * Marker interface with no members of its own; it only extends L1.
 */
public interface ProtoOptionsOrBuilder extends L1 {}
