package encoders;

/**
 * Stand-in for the encoding library's field descriptor: a field's name.
 */
public final class FieldDescriptor {

    public final String name;

    private FieldDescriptor(String name) {
        this.name = name;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name);
    }
}
