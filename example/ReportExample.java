import encoders.ObjectEncoderContext;
import report.encoding.Identifier;
import report.encoding.IdentifierEncoder;
import report.encoding.OperatingSystem;
import report.encoding.OperatingSystemEncoder;
import report.encoding.RolloutAssignment;
import report.encoding.RolloutAssignmentEncoder;
import report.encoding.RolloutVariant;

/**
 * A caller of the report encoders: it hands them a context of its own that prints each field.
 */
public class ReportExample {
    public static void main(String[] args) throws Exception {
        ObjectEncoderContext print = (field, value) -> System.out.println(field.name + " = " + value);

        IdentifierEncoder.INSTANCE.encode(new Identifier("report-42"), print);
        OperatingSystemEncoder.INSTANCE.encode(new OperatingSystem(1, "14", "UP1A", false), print);
        RolloutVariant variant = new RolloutVariant("rollout_1", "variant_b");
        RolloutAssignmentEncoder.INSTANCE.encode(new RolloutAssignment(variant, "color", "blue", 3L), print);
    }
}
