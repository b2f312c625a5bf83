/*
 * Read accessors shared by the protobuf-lite message AVCRP and its builder.
 */
package org.jalbetro.play.product.ma.business.data.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AVCRPOrBuilder extends MessageLiteOrBuilder {

  MessageLite getDefaultInstanceForType();

  int getIce();

  org.jalbetro.play.product.ma.business.data.proto.AVCRP.RT getRt();

  String getSmg();

  com.google.protobuf.ByteString
      getSmgBytes();

  String getSrd();

  com.google.protobuf.ByteString
      getSrdBytes();

  /**
   * getRt returns the default RT instance when unset, so only hasRt tells absence apart.
   */
  boolean hasRt();

  @Override
  boolean isInitialized();
}
