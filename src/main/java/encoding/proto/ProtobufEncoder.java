/*
 * Serialises one root object into a byte stream in protobuf wire format. encode builds a
 * ProtobufWriter over the stream and the three encoder registries, then hands the root to the
 * ObjectEncoder registered for its exact class, which writes its fields through that writer. The
 * value encoders and the fallback encoder are consulted only by the writer, for nested values.
 */
package encoding.proto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import a9.EncoderConfig;
import z8.EncodingException;
import z8.ObjectEncoder;
import z8.ValueEncoder;

public final class ProtobufEncoder {

    public static final class EncoderDefaults implements EncoderConfig<EncoderDefaults> {

        public static final ThrowingEncoder FALLBACK_ENCODER = new ThrowingEncoder();
    }

    public final Map<Class<?>, ObjectEncoder<?>> encoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;

    public ProtobufEncoder(
            HashMap<Class<?>, ObjectEncoder<?>> encoders,
            HashMap<Class<?>, ValueEncoder<?>> valueEncoders,
            ThrowingEncoder fallbackEncoder) {

        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public void encode(Object toBeEncoded, ByteArrayOutputStream stream) throws IOException{

        ProtobufWriter encoderContext =
                new ProtobufWriter(
                        stream,
                        this.encoders,
                        this.valueEncoders,
                        this.fallbackEncoder);

        // A null root returns with no bytes written.
        if (toBeEncoded == null) return;

        // Lookup uses the exact runtime class, so a subclass of a registered type is not matched
        // and fails below with an EncodingException naming the class.
        ObjectEncoder<Object> encoder =
                (ObjectEncoder<Object>) encoders.get(toBeEncoded.getClass());

        if (encoder != null)
            encoder.encode(toBeEncoded, encoderContext);
        else
            throw new EncodingException(androidx.activity.f_2.d("No encoder for ").append(toBeEncoded.getClass()).toString());
    }
}
