package encoders;

import java.io.IOException;

/**
 * Stand-in for the encoding library's context: where an encoder writes each named field. The
 * caller of an encoder supplies it.
 */
public interface ObjectEncoderContext {
    void add(FieldDescriptor field, Object value) throws IOException;
}
