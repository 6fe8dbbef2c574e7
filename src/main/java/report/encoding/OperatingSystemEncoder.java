/*
 * Firebase ObjectEncoder that writes an OperatingSystem as four named fields, platform, version,
 * buildVersion and jailbroken, with one add call each on the encoder context. The descriptor
 * strings become the output keys, so renaming one changes the encoded form.
 */
package report.encoding;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OperatingSystemEncoder implements ObjectEncoder<OperatingSystem> {

    public static final OperatingSystemEncoder INSTANCE = new OperatingSystemEncoder();

    public static final FieldDescriptor platformDescriptor = FieldDescriptor.of("platform");
    public static final FieldDescriptor versionDescriptor = FieldDescriptor.of("version");
    public static final FieldDescriptor buildVersionDescriptor = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor jailbrokenDescriptor = FieldDescriptor.of("jailbroken");

    @Override
    public final void encode(OperatingSystem instance, ObjectEncoderContext objectEncoderContext) throws IOException {
        // The int and boolean fields go through the context's primitive add overloads, and the two
        // strings go through the Object overload.
        objectEncoderContext.add(platformDescriptor, instance.platform);
        objectEncoderContext.add(versionDescriptor, instance.version);
        objectEncoderContext.add(buildVersionDescriptor, instance.buildVersion);
        objectEncoderContext.add(jailbrokenDescriptor, instance.jailbroken);
    }

}
