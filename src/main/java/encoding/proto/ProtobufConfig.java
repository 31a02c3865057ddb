/*
 * Runtime instance of the Protobuf annotation that carries only a field tag and always reports the
 * DEFAULT int encoding.
 */
package encoding.proto;

import java.lang.annotation.Annotation;

public final class ProtobufConfig implements Protobuf {
  public final int tag;
  public ProtobufConfig(int tag) {
    this.tag = tag;
  }


  @Override
  public Class<? extends Annotation> annotationType() {
    return Protobuf.class;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Protobuf)) return false;
    Protobuf other = (Protobuf) o;
    // Equality rests on the tag alone, since both sides of the encoding comparison are the same
    // DEFAULT constant.
    return tag == ((ProtobufConfig) other).tag && Protobuf.IntEncoding.DEFAULT.equals(Protobuf.IntEncoding.DEFAULT);
  }

  @Override
  public int hashCode() {
    // Combines the tag with the DEFAULT encoding's hash, so configs with equal tags hash equally,
    // as equals requires.
    return (0xde0d66 ^ tag)
        + (0x79ad669e ^ Protobuf.IntEncoding.DEFAULT.hashCode());
  }

  @Override
  public String toString() {
    return "@com.google.firebase.encoders.proto.Protobuf("
        + "tag="
        + tag
        + "intEncoding="
        + Protobuf.IntEncoding.DEFAULT
        + ")";
  }
}
