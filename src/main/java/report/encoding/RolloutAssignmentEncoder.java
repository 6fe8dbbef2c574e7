/*
 * Firebase ObjectEncoder that writes a RolloutAssignment as four named fields. The nested
 * rolloutVariant is handed to the context as an object, so its output depends on the encoder the
 * context has for that variant's type, such as RolloutVariantEncoder for RolloutVariant.
 */
package report.encoding;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RolloutAssignmentEncoder implements ObjectEncoder<RolloutAssignment> {

    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

    public static final FieldDescriptor rolloutVariantDescriptor = FieldDescriptor.of("rolloutVariant");
    public static final FieldDescriptor parameterKeyDescriptor = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor parameterValueDescriptor = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor templateVersionDescriptor = FieldDescriptor.of("templateVersion");

    @Override
    public final void encode(RolloutAssignment instance, ObjectEncoderContext objectEncoderContext) throws IOException {
        objectEncoderContext.add(rolloutVariantDescriptor, instance.rolloutVariant);
        objectEncoderContext.add(parameterKeyDescriptor, instance.parameterKey);
        objectEncoderContext.add(parameterValueDescriptor, instance.parameterValue);
        // templateVersion goes through the long overload, so it is written as a primitive value,
        // not as a nested object.
        objectEncoderContext.add(templateVersionDescriptor, instance.templateVersion);
    }

}
