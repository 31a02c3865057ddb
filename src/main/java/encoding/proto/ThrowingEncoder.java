package encoding.proto;

import z8.EncodingException;
import z8.ObjectEncoder;
import z8.ObjectEncoderContext;

// Fallback encoder: fails for any type that has no registered encoder.
public final class ThrowingEncoder implements ObjectEncoder {
  @Override
  public final void encode(Object obj, Object ctxRaw) {
    ObjectEncoderContext ctx = (ObjectEncoderContext) ctxRaw;
    // Reached only for objects with no registered encoder that are neither IntValued nor an Enum.
    throw new EncodingException(androidx.activity.f_2.d("Couldn't find encoder for type ")
        .append(obj.getClass().getCanonicalName()).toString());
}}
