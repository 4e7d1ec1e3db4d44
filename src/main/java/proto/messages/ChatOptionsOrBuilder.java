package proto.messages;

import com.google.protobuf.L1;

/**
 * Marker interface only; it declares nothing beyond what L1 brings in.
 */
public interface ChatOptionsOrBuilder extends L1 {}
