/*
 * Read accessors shared by the protobuf-lite message CVR and its builder: one long and several
 * string fields.
 */
package org.jalbetro.play.product.ma.business.data.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CVROrBuilder extends MessageLiteOrBuilder {

  MessageLite getDefaultInstanceForType();

  /**
   * getLcd has no has-method, so an unset value reads as 0.
   */
  long getLcd();

  String getSan();

  /**
   * Each ByteString getter returns the same field as its String twin, as raw UTF-8 bytes.
   */
  com.google.protobuf.ByteString
      getSanBytes();

  String getSdd();

  com.google.protobuf.ByteString
      getSddBytes();

  String getSen();

  com.google.protobuf.ByteString
      getSenBytes();

  String getSig();

  com.google.protobuf.ByteString
      getSigBytes();

  String getSrd();

  com.google.protobuf.ByteString
      getSrdBytes();

  String getSur();

  com.google.protobuf.ByteString
      getSurBytes();

  @Override
  boolean isInitialized();
}
