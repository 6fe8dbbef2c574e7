/*
 * Firebase ObjectEncoder that writes a RolloutVariant as two string fields, rolloutId then
 * variantId. It holds no state beyond its static descriptors, so the shared INSTANCE serves every
 * call.
 */
package report.encoding;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RolloutVariantEncoder implements ObjectEncoder<RolloutVariant> {

    public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();

    public static final FieldDescriptor rolloutIdDescriptor = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor variantIdDescriptor = FieldDescriptor.of("variantId");

    @Override
    public final void encode(RolloutVariant instance, ObjectEncoderContext objectEncoderContext) throws IOException {
        objectEncoderContext.add(rolloutIdDescriptor, instance.rolloutId);
        objectEncoderContext.add(variantIdDescriptor, instance.variantId);
    }

}
