/*
 * Read accessors shared by the protobuf-lite message PPLQ and its builder.
 */
package org.jalbetro.play.product.ma.business.data.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PPLQOrBuilder extends MessageLiteOrBuilder {

  MessageLite getDefaultInstanceForType();

  String getSd();

  /**
   * Returns the same field as getSd, as raw UTF-8 bytes.
   */
  com.google.protobuf.ByteString
      getSdBytes();

  @Override
  boolean isInitialized();
}
