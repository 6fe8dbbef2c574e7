/*
 * Checks two things about the report value types. First, a JSON encoder built from their per-type
 * encoders writes each value as an object with named fields in a fixed order, and hands nested
 * values and list elements to their own registered encoders. Second, values with the same fields
 * are equal, hash alike and print every field.
 */
package report.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.List;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import org.junit.Test;

/**
 * The report encoders, called as their caller does, and the report values.
 */
public class ReportEncodingTest {

    /**
     * RolloutVariant and RolloutAssignment are registered although only RolloutsState is encoded
     * at the top level, because its list elements and their nested variant are written through
     * those encoders; DeviceInfo is left out since it is only compared, never encoded.
     */
    final DataEncoder json = new JsonDataEncoderBuilder()
            .registerEncoder(Identifier.class, IdentifierEncoder.INSTANCE)
            .registerEncoder(LogEvent.class, LogEncoder.INSTANCE)
            .registerEncoder(OperatingSystem.class, OperatingSystemEncoder.INSTANCE)
            .registerEncoder(RolloutVariant.class, RolloutVariantEncoder.INSTANCE)
            .registerEncoder(RolloutAssignment.class, RolloutAssignmentEncoder.INSTANCE)
            .registerEncoder(RolloutsState.class, RolloutsStateEncoder.INSTANCE)
            .build();

    @Test
    public void encodersWriteEachFieldByNameInOrder() {
        assertEquals("{\"identifier\":\"report-1\"}", json.encode(new Identifier("report-1")));
        assertEquals("{\"content\":\"started\"}", json.encode(new LogEvent("started")));
        // Expected strings are compared whole, so a renamed or reordered field fails; numbers and
        // booleans appear unquoted.
        assertEquals("{\"platform\":1,\"version\":\"14\",\"buildVersion\":\"UP1A\",\"jailbroken\":true}",
                json.encode(new OperatingSystem(1, "14", "UP1A", true)));

        // the nested variant and each assignment of the list go through their own encoders
        RolloutVariant variant = new RolloutVariant("r1", "v2");
        List<RolloutAssignment> assignments = List.of(new RolloutAssignment(variant, "color", "blue", 7L));
        // The long 7L comes out as a bare 7 under templateVersion.
        assertEquals("{\"assignments\":[{\"rolloutVariant\":{\"rolloutId\":\"r1\",\"variantId\":\"v2\"},"
                        + "\"parameterKey\":\"color\",\"parameterValue\":\"blue\",\"templateVersion\":7}]}",
                json.encode(new RolloutsState(assignments)));
    }

    @Test
    public void valuesWithTheSameFieldsAreEqualHashAlikeAndPrintTheirFields() {
        // Each row holds two separately built values with the same fields; later checks pick rows
        // by index: row 0 is DeviceInfo, 2 OperatingSystem, 4 the assignment and 5 the state.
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
        // Only the last field changes, diskUsed from 200 to 201, so equality must take every field
        // into account.
        assertNotEquals(pairs[0][0], new DeviceInfo(0.5, 2, true, 1, 100L, 201L));
        assertNotEquals(pairs[2][0], new OperatingSystem(1, "14", "b", true));
        // DeviceInfo prints under the prefix Device, not its class name.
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
        // Checked both ways, null against 0.0 and 0.0 against null, so a null on either side of
        // equals is covered.
        assertNotEquals(unknown, new DeviceInfo(0.0, 0, false, 0, 0L, 0L));
        assertNotEquals(new DeviceInfo(0.0, 0, false, 0, 0L, 0L), unknown);
    }
}
