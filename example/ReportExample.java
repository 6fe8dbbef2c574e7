/*
 * Builds one JSON DataEncoder from the four report classes, each paired with its encoder's shared
 * INSTANCE. It then prints the JSON text for an Identifier, an OperatingSystem and a
 * RolloutAssignment that holds a RolloutVariant. Each class must be registered before build() for
 * its values to be encoded.
 */
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import report.encoding.Identifier;
import report.encoding.IdentifierEncoder;
import report.encoding.OperatingSystem;
import report.encoding.OperatingSystemEncoder;
import report.encoding.RolloutAssignment;
import report.encoding.RolloutAssignmentEncoder;
import report.encoding.RolloutVariant;
import report.encoding.RolloutVariantEncoder;

/**
 * A caller of the report encoders: a JSON encoder that they are registered with, one per class.
 */
public class ReportExample {
    public static void main(String[] args) throws Exception {
        // The built encoder picks an encoder for each value by the value's class, so the four
        // registrations decide which types encode can handle.
        DataEncoder json = new JsonDataEncoderBuilder()
                .registerEncoder(Identifier.class, IdentifierEncoder.INSTANCE)
                .registerEncoder(OperatingSystem.class, OperatingSystemEncoder.INSTANCE)
                .registerEncoder(RolloutAssignment.class, RolloutAssignmentEncoder.INSTANCE)
                .registerEncoder(RolloutVariant.class, RolloutVariantEncoder.INSTANCE)
                .build();

        System.out.println(json.encode(new Identifier("report-42")));
        System.out.println(json.encode(new OperatingSystem(1, "14", "UP1A", false)));
        // The variant is made first because the assignment on the next line takes it as an
        // argument.
        RolloutVariant variant = new RolloutVariant("rollout_1", "variant_b");
        System.out.println(json.encode(new RolloutAssignment(variant, "color", "blue", 3L)));
    }
}
