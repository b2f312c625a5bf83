/*
 * Read accessors shared by the protobuf-lite message PALQ and its builder.
 */
package org.jalbetro.play.product.ma.business.data.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PALQOrBuilder extends MessageLiteOrBuilder {

  MessageLite getDefaultInstanceForType();

  String getSdi();

  /**
   * Returns the same field as getSdi, as raw UTF-8 bytes.
   */
  com.google.protobuf.ByteString
      getSdiBytes();

  @Override
  boolean isInitialized();
}
