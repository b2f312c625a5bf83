/*
 * Read accessors shared by the protobuf-lite message TSR and its builder, all for string fields.
 */
package org.jalbetro.play.product.ma.business.data.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TSROrBuilder extends MessageLiteOrBuilder {

  MessageLite getDefaultInstanceForType();

  String getSrd();

  /**
   * Each ByteString getter returns the same field as its String twin, as raw UTF-8 bytes.
   */
  com.google.protobuf.ByteString
      getSrdBytes();

  String getStr();

  com.google.protobuf.ByteString
      getStrBytes();

  String getSud();

  com.google.protobuf.ByteString
      getSudBytes();

  @Override
  boolean isInitialized();
}
