/*
 * Read accessors shared by the protobuf-lite message AVCR and its builder, all for string fields.
 */
package org.jalbetro.play.product.ma.business.data.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AVCROrBuilder extends MessageLiteOrBuilder {

  MessageLite getDefaultInstanceForType();

  String getSdd();

  /**
   * Each ByteString getter returns the same field as its String twin, as raw UTF-8 bytes.
   */
  com.google.protobuf.ByteString
      getSddBytes();

  String getSig();

  com.google.protobuf.ByteString
      getSigBytes();

  String getSrd();

  com.google.protobuf.ByteString
      getSrdBytes();

  @Override
  boolean isInitialized();
}
