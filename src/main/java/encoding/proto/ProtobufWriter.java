/*
 * Writes protobuf wire format for ObjectEncoders: each add call turns a descriptor's tag and a
 * value into a key varint (tag shifted left three bits, ored with the wire type) followed by a
 * varint, fixed-width or length-prefixed payload. encodeObject dispatches on the value's runtime
 * type, recursing into collections, map entries and nested objects. Nested messages go through
 * writeNested, which swaps output for a counting stream during a measuring pass, so object
 * encoders must write through this writer and produce the same bytes on both passes.
 */
package encoding.proto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

import z8.EncodingException;
import z8.FieldDescriptor;
import z8.ObjectEncoder;
import z8.ObjectEncoderContext;
import z8.ValueEncoder;

public final class ProtobufWriter implements ObjectEncoderContext {

  /**
   * Strings are prefixed with their UTF-8 byte count, not their char count, so é is one char but a
   * length of 2.
   */
  public static final Charset UTF_8 = Charset.forName("UTF-8");
  /**
   * Descriptors named key and value, with tags 1 and 2.
   */
  public static final FieldDescriptor KEY_DESCRIPTOR =
      new FieldDescriptor(
          "key", androidx.activity.f_2.f(androidx.activity.e.h(Protobuf.class, new ProtobufConfig(1))));
  public static final FieldDescriptor VALUE_DESCRIPTOR =
      new FieldDescriptor(
          "value", androidx.activity.f_2.f(androidx.activity.e.h(Protobuf.class, new ProtobufConfig(2))));

  /** Encoder used for the entries of map values. */
  public static final MapEntryEncoder MAP_ENTRY_ENCODER =
      new MapEntryEncoder();

  /**
   * Not final because writeNested points it at a counting stream during its measuring pass and
   * then restores it.
   */
  public OutputStream output;
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;

  public ProtobufWriter(
      ByteArrayOutputStream output,
      Map<Class<?>, ObjectEncoder<?>> objectEncoders,
      Map<Class<?>, ValueEncoder<?>> valueEncoders,
      ObjectEncoder<Object> fallbackEncoder) {
    this.output = output;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Throws EncodingException when the descriptor has no Protobuf config; the config must be a
   * ProtobufConfig for the cast to succeed.
   */
  public static int tagOf(FieldDescriptor fieldDescriptor) {
    Protobuf protobufConfig =
        (Protobuf) fieldDescriptor.b.get(Protobuf.class);
    if (protobufConfig == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    return ((ProtobufConfig) protobufConfig).tag;
  }

  /**
   * One adapter per writer, reused for every value-encoder call; encodeObject resets its fields
   * before each use.
   */
  public final LanguageAdapter context = new LanguageAdapter(this);

  @Override
  public ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException {
    // Zero is skipped, so a field set to 0 writes no bytes at all.
    writeIntField(fieldDescriptor, value, true);
    return this;
  }

  @Override
  public ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException {
    // Zero is skipped; a nonzero value writes a key and a 64-bit varint, so a negative long takes
    // ten bytes.
    if (value != 0L) {
      Protobuf protobufConfig =
          (Protobuf) fieldDescriptor.b.get(Protobuf.class);
      if (protobufConfig == null) {
        throw new EncodingException("Field has no @Protobuf config");
      }
      int tag = ((ProtobufConfig) protobufConfig).tag;
      int wireType = 0 ;
      // Example: tag 1 with wire type 0 gives key (1 << 3) | 0 = 8, the single byte 0x08.
      writeVarint32((tag << 3) | wireType);
      writeVarint64(value);
    }
    return this;
  }

  @Override
  public ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean value)
      throws IOException {
    // false maps to 0 and is therefore omitted.
    writeIntField(fieldDescriptor, value ? 1 : 0, true);
    return this;
  }

  @SuppressWarnings("unchecked")
  public ProtobufWriter encodeObject(
      FieldDescriptor fieldDescriptor, Object value, boolean skipDefault) throws IOException {
    if (value == null) {
      return this;
    }
    // Check order matters: Double and Float come before the general Number branch, and the
    // registries are consulted only for values no built-in branch claims.
    if (value instanceof CharSequence) {
      CharSequence str = (CharSequence) value;
      if (skipDefault && str.length() == 0) {
        return this;
      }
      int wireType = 2;
      writeVarint32((tagOf(fieldDescriptor) << 3) | wireType);
      byte[] bytes = str.toString().getBytes(UTF_8);
      writeVarint32(bytes.length);
      output.write(bytes);

    } else if (value instanceof Collection) {
      for (Object element : (Collection<?>) value) {
        // Each element is written as a repeated field under the same tag with skipDefault false,
        // so empty strings and zero numbers in a list still appear.
        encodeObject(fieldDescriptor, element, false);
      }
    } else if (value instanceof Map) {
      for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
        // Each entry becomes its own length-prefixed message, again with skipDefault false, so
        // even an empty entry writes its key and a zero length.
        writeNested(MAP_ENTRY_ENCODER, fieldDescriptor, entry, false);
      }
    } else if (value instanceof Double) {
      double doubleValue = (Double) value;
      // Wire type 1 holds eight little-endian bytes; for example 1.0 under tag 3 writes key 0x19
      // then 00 00 00 00 00 00 F0 3F. Negative zero compares equal to 0, so it is skipped too.
      if (!skipDefault || doubleValue != 0) {
        int wireType = 1;
        writeVarint32((tagOf(fieldDescriptor) << 3) | wireType);
        byte[] bytes =
            ByteBuffer.allocate(8)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putDouble((double) value)
                .array();
        output.write(bytes);
      }
    } else if (value instanceof Float) {
      float floatValue = (Float) value;
      if (!skipDefault || floatValue != 0) {
        // Wire type 5 holds the float's four little-endian bytes.
        int wireType = 5;
        writeVarint32((tagOf(fieldDescriptor) << 3) | wireType);
        byte[] bytes =
            ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array();
        output.write(bytes);
      }
    } else if (value instanceof Number) {
      // Integer, Long, Short, Byte and other Number types are widened to long, so a negative value
      // is sign-extended and written as a ten-byte varint.
      long longValue = ((Number) value).longValue();
      if (!skipDefault || longValue != 0L) {
        Protobuf protobufConfig =
            (Protobuf) fieldDescriptor.b.get(Protobuf.class);
        if (protobufConfig == null) {
          throw new EncodingException("Field has no @Protobuf config");
        }
        int tag = ((ProtobufConfig) protobufConfig).tag;
        int wireType = 0;
        writeVarint32((tag << 3) | wireType);
        writeVarint64(longValue);
      }
    } else if (value instanceof Boolean) {
      writeIntField(fieldDescriptor, (boolean) value ? 1 : 0, skipDefault);
    } else if (value instanceof byte[]) {
      byte[] bytes = (byte[]) value;
      if (skipDefault && bytes.length == 0) {
        return this;
      }
      int wireType = 2;
      writeVarint32((tagOf(fieldDescriptor) << 3) | wireType);
      writeVarint32(bytes.length);
      output.write(bytes);
    } else {
      // Object encoders are looked up by exact runtime class before value encoders.
      ObjectEncoder<Object> objectEncoder =
          (ObjectEncoder<Object>) objectEncoders.get(value.getClass());
      if (objectEncoder != null) {
        writeNested(objectEncoder, fieldDescriptor, value, skipDefault);
      } else {
        ValueEncoder<Object> valueEncoder =
            (ValueEncoder<Object>) valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
          LanguageAdapter ctx = context;
          // Reset before each call because the single adapter is shared across fields.
          ctx.encoded = false;
          ctx.field = fieldDescriptor;
          ctx.skipDefault = skipDefault;
          valueEncoder.encode(value, ctx);
        } else if (value instanceof IntValued) {
          // Both of these paths pass true, so a zero int value or an enum's first constant writes
          // nothing, even inside a collection.
          writeIntField(fieldDescriptor, ((IntValued) value).intValue(), true);
        } else if (value instanceof Enum<?>) {
          writeIntField(fieldDescriptor, ((Enum<?>) value).ordinal(), true);
        } else {
          // Anything still unmatched is written as a nested message by fallbackEncoder.
          writeNested(fallbackEncoder, fieldDescriptor, value, skipDefault);
        }
      }
    }
    return this;
  }

  @Override
  public ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object o) throws IOException {
    return encodeObject(fieldDescriptor, o, true);
  }

  public void writeIntField(FieldDescriptor key, int value, boolean skipDefault)
      throws IOException {
    // A negative int goes through writeVarint32, whose unsigned shift ends after five bytes.
    if (skipDefault && value == 0) {
      return;
    }
    Protobuf protobufConfig = (Protobuf) key.b.get(Protobuf.class);
    if (protobufConfig == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    int tag = ((ProtobufConfig) protobufConfig).tag;
    int wireType = 0;
    writeVarint32((tag << 3) | wireType);
    writeVarint32(value);
  }

  // Encodes once into a counting stream to get the length prefix, then encodes again for real.
  @SuppressWarnings("unchecked")
  public void writeNested(
      ObjectEncoder<?> encoder, FieldDescriptor fieldDescriptor, Object value, boolean skipDefault)
      throws IOException {
    long size;

    // try-with-resources closes the counting stream, and the inner finally restores output even
    // when the encoder throws, so later writes never reach the counter.
    try (CountingOutputStream sos = new CountingOutputStream()) {
      OutputStream old = output;
      this.output = sos;
      try {
        ((ObjectEncoder<Object>) encoder).encode(value, this);
      } finally {
        this.output = old;
      }

      size = sos.length;
    }

    // With skipDefault set, an object whose encoding is empty writes neither key nor length.
    if (skipDefault && size == 0L) return;

    int wireType = 2;
    writeVarint32((tagOf(fieldDescriptor) << 3) | wireType);

    // The length prefix comes before the second, real encoding; since every nesting level encodes
    // its contents twice, a message nested d levels deep is encoded 2^d times.
    writeVarint64(size);

    ((ObjectEncoder<Object>) encoder).encode(value, this);
  }


  public void writeVarint32(int value) throws IOException {
    while (true) {
      // Example: 300 writes 0xAC (low seven bits 0x2C plus the continuation bit) and then 0x02;
      // any value below 128 is a single byte.
      if ((value & ~0x7F) == 0) {
        output.write(value);
        return;
      } else {
        output.write((value & 0x7F) | 0x80);
        // The unsigned shift lets negative ints terminate: -1 takes five bytes, the last being
        // 0x0F.
        value >>>= 7;
      }
    }
  }


  public void writeVarint64(long value) throws IOException {
    while (true) {
      // The same seven-bit grouping applies to longs, so a negative long needs ten bytes.
      if ((value & ~0x7FL) == 0) {
        output.write((int) value);
        return;
      } else {
        output.write(((int) value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }
}
