/*
 * Read accessors shared by the protobuf-lite message PALR and its builder, both for string fields.
 */
package org.jalbetro.play.product.ma.business.data.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PALROrBuilder extends MessageLiteOrBuilder {

  MessageLite getDefaultInstanceForType();

  String getSdd();

  /**
   * Each ByteString getter returns the same field as its String twin, as raw UTF-8 bytes.
   */
  com.google.protobuf.ByteString
      getSddBytes();

  String getSrd();

  com.google.protobuf.ByteString
      getSrdBytes();

  @Override
  boolean isInitialized();
}
