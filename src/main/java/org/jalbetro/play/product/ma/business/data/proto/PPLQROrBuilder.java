/*
 * Read accessors shared by the protobuf-lite message PPLQR and its builder.
 */
package org.jalbetro.play.product.ma.business.data.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PPLQROrBuilder extends MessageLiteOrBuilder {

  MessageLite getDefaultInstanceForType();

  int getIc();

  org.jalbetro.play.product.ma.business.data.proto.PPLQR.PPIL getPr();

  String getSm();

  com.google.protobuf.ByteString
      getSmBytes();

  /**
   * getPr returns the default PPIL instance when unset, so only hasPr tells absence apart.
   */
  boolean hasPr();

  @Override
  boolean isInitialized();
}
