package report.encoding;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Writes a LogEvent's content under the "content" field name. INSTANCE holds no state, so it can
 * be shared.
 */
public final class LogEncoder implements ObjectEncoder {

    public static final LogEncoder INSTANCE = new LogEncoder();

    public static final FieldDescriptor contentDescriptor = FieldDescriptor.of("content");

    @Override
    public final void encode(Object o, Object o2) throws IOException {
        LogEvent instance = (LogEvent) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        objectEncoderContext.add(contentDescriptor, instance.content);
    }

}
