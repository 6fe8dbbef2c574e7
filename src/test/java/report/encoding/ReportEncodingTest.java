package report.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import org.junit.Test;

/**
 * The report encoders, called as their caller does, and the report values.
 */
public class ReportEncodingTest {

    final List<String> names = new ArrayList<>();
    final List<Object> values = new ArrayList<>();
    final ObjectEncoderContext context = (field, value) -> {
        names.add(field.name);
        values.add(value);
    };

    void encode(ObjectEncoder encoder, Object value) throws Exception {
        names.clear();
        values.clear();
        encoder.encode(value, context);
    }

    @Test
    public void encodersWriteEachFieldByNameInOrder() throws Exception {
        encode(IdentifierEncoder.INSTANCE, new Identifier("report-1"));
        assertEquals(List.of("identifier"), names);
        assertEquals(List.of("report-1"), values);

        encode(LogEncoder.INSTANCE, new LogEvent("started"));
        assertEquals(List.of("content"), names);
        assertEquals(List.of("started"), values);

        encode(OperatingSystemEncoder.INSTANCE, new OperatingSystem(1, "14", "UP1A", true));
        assertEquals(List.of("platform", "version", "buildVersion", "jailbroken"), names);
        assertEquals(List.of(1, "14", "UP1A", true), values);

        RolloutVariant variant = new RolloutVariant("r1", "v2");
        encode(RolloutVariantEncoder.INSTANCE, variant);
        assertEquals(List.of("rolloutId", "variantId"), names);
        assertEquals(List.of("r1", "v2"), values);

        encode(RolloutAssignmentEncoder.INSTANCE, new RolloutAssignment(variant, "color", "blue", 7L));
        assertEquals(List.of("rolloutVariant", "parameterKey", "parameterValue", "templateVersion"), names);
        assertSame(variant, values.get(0));
        assertEquals(List.of("color", "blue", 7L), values.subList(1, 4));

        List<RolloutAssignment> assignments = List.of(new RolloutAssignment(variant, "k", "v", 1L));
        encode(RolloutsStateEncoder.INSTANCE, new RolloutsState(assignments));
        assertEquals(List.of("assignments"), names);
        assertSame(assignments, values.get(0));
    }

    @Test
    public void valuesWithTheSameFieldsAreEqualHashAlikeAndPrintTheirFields() {
        Object[][] pairs = {
                {new DeviceInfo(0.5, 2, true, 1, 100L, 200L), new DeviceInfo(0.5, 2, true, 1, 100L, 200L)},
                {new LogEvent("a"), new LogEvent("a")},
                {new OperatingSystem(1, "14", "b", false), new OperatingSystem(1, "14", "b", false)},
                {new RolloutVariant("r", "v"), new RolloutVariant("r", "v")},
                {new RolloutAssignment(new RolloutVariant("r", "v"), "k", "x", 3L),
                        new RolloutAssignment(new RolloutVariant("r", "v"), "k", "x", 3L)},
                {new RolloutsState(List.of("a")), new RolloutsState(List.of("a"))},
        };
        for (Object[] pair : pairs) {
            assertEquals(pair[0], pair[1]);
            assertEquals(pair[0].hashCode(), pair[1].hashCode());
        }
        assertNotEquals(pairs[0][0], new DeviceInfo(0.5, 2, true, 1, 100L, 201L));
        assertNotEquals(pairs[2][0], new OperatingSystem(1, "14", "b", true));
        assertEquals("Device{batteryLevel=0.5, batteryVelocity=2, proximityOn=true, orientation=1, "
                + "ramUsed=100, diskUsed=200}", pairs[0][0].toString());
        assertEquals("RolloutAssignment{rolloutVariant=RolloutVariant{rolloutId=r, variantId=v}, "
                + "parameterKey=k, parameterValue=x, templateVersion=3}", pairs[4][0].toString());
        assertEquals("RolloutsState{rolloutAssignments=[a]}", pairs[5][0].toString());
    }

    @Test
    public void nullBatteryLevelEqualsOnlyAnotherNull() {
        DeviceInfo unknown = new DeviceInfo(null, 0, false, 0, 0L, 0L);

        assertEquals(unknown, new DeviceInfo(null, 0, false, 0, 0L, 0L));
        assertEquals(unknown.hashCode(), new DeviceInfo(null, 0, false, 0, 0L, 0L).hashCode());
        assertNotEquals(unknown, new DeviceInfo(0.0, 0, false, 0, 0L, 0L));
        assertNotEquals(new DeviceInfo(0.0, 0, false, 0, 0L, 0L), unknown);
    }
}
