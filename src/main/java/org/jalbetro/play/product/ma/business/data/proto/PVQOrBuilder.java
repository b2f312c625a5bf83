/*
 * Read accessors shared by the protobuf-lite message PVQ and its builder, both for string fields.
 */
package org.jalbetro.play.product.ma.business.data.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PVQOrBuilder extends MessageLiteOrBuilder {

  MessageLite getDefaultInstanceForType();

  String getSd();

  /**
   * Each ByteString getter returns the same field as its String twin, as raw UTF-8 bytes.
   */
  com.google.protobuf.ByteString
      getSdBytes();

  String getSn();

  com.google.protobuf.ByteString
      getSnBytes();

  @Override
  boolean isInitialized();
}
