package proto.messages;

import com.google.protobuf.L1;

/**
 * Marker interface with no members; everything it offers comes from L1.
 */
public interface ProductOptionsOrBuilder extends L1 {}
