/*
 * Read accessors shared by the protobuf-lite message CVRP and its builder.
 */
package org.jalbetro.play.product.ma.business.data.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CVRPOrBuilder extends MessageLiteOrBuilder {

  /**
   * getBrt has no has-method, so an unset value reads as false.
   */
  boolean getBrt();

  MessageLite getDefaultInstanceForType();

  int getIce();

  String getSmg();

  com.google.protobuf.ByteString
      getSmgBytes();

  String getSrd();

  com.google.protobuf.ByteString
      getSrdBytes();

  @Override
  boolean isInitialized();
}
