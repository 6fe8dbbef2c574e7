/*
 * Firebase ObjectEncoder that writes a LogEvent as a single field named "content" holding its
 * text. INSTANCE is one shared encoder, since the class keeps only a static descriptor.
 */
package report.encoding;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LogEncoder implements ObjectEncoder<LogEvent> {

    public static final LogEncoder INSTANCE = new LogEncoder();

    public static final FieldDescriptor contentDescriptor = FieldDescriptor.of("content");

    @Override
    public final void encode(LogEvent instance, ObjectEncoderContext objectEncoderContext) throws IOException {
        objectEncoderContext.add(contentDescriptor, instance.content);
    }

}
