package report.encoding;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Writes an Identifier's single value under the "identifier" field name. INSTANCE holds no state,
 * so one copy is shared.
 */
public final class IdentifierEncoder implements ObjectEncoder {

    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();

    public static final FieldDescriptor identifierDescriptor = FieldDescriptor.of("identifier");

    @Override
    public final void encode(Object o, Object o2) throws IOException {
        Identifier instance = (Identifier) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        objectEncoderContext.add(identifierDescriptor, instance.identifier);
    }

}
