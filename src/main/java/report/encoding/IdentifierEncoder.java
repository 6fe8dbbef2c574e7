/*
 * Firebase ObjectEncoder that writes an Identifier as one field, its identifier value, under the
 * key "identifier". The single INSTANCE can be shared because the class holds only static
 * descriptors and no other state.
 */
package report.encoding;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class IdentifierEncoder implements ObjectEncoder<Identifier> {

    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();

    public static final FieldDescriptor identifierDescriptor = FieldDescriptor.of("identifier");

    @Override
    public final void encode(Identifier instance, ObjectEncoderContext objectEncoderContext) throws IOException {
        objectEncoderContext.add(identifierDescriptor, instance.identifier);
    }

}
