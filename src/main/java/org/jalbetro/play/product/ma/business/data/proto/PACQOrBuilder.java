/*
 * Read accessors shared by the protobuf-lite message PACQ and its builder.
 */
package org.jalbetro.play.product.ma.business.data.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PACQOrBuilder extends MessageLiteOrBuilder {

  MessageLite getDefaultInstanceForType();

  String getSr();

  /**
   * Returns the same field as getSr, as raw UTF-8 bytes.
   */
  com.google.protobuf.ByteString
      getSrBytes();

  @Override
  boolean isInitialized();
}
