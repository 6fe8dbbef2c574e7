/*
 * Firebase ObjectEncoder that writes a RolloutsState as a single field, assignments. It hands the
 * whole list to the context, which encodes it as a collection and encodes each element with the
 * encoder it has for that element's type.
 */
package report.encoding;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RolloutsStateEncoder implements ObjectEncoder<RolloutsState> {

    public static final RolloutsStateEncoder INSTANCE = new RolloutsStateEncoder();

    public static final FieldDescriptor assignmentsDescriptor = FieldDescriptor.of("assignments");

    @Override
    public final void encode(RolloutsState instance, ObjectEncoderContext objectEncoderContext) throws IOException {
        objectEncoderContext.add(assignmentsDescriptor, instance.assignments);
    }

}
