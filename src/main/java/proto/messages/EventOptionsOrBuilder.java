package proto.messages;

import com.google.protobuf.L1;

/**
 * Declares nothing itself; it exists only as a type extending L1.
 */
public interface EventOptionsOrBuilder extends L1 {}
