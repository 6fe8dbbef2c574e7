package encoders;

import java.io.IOException;

/**
 * Stand-in for the encoding library's object encoder: writes an object's fields to the context
 * its caller hands in.
 */
public interface ObjectEncoder {
    void encode(Object o, Object context) throws IOException;
}
