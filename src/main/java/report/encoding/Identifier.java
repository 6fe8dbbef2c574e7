/*
 * Holds the single string a report identifier is encoded from.
 */
package report.encoding;

/**
 * A report's identifier, written by IdentifierEncoder.
 */
public final class Identifier {

    public final String identifier;

    public Identifier(String identifier) {
        this.identifier = identifier;
    }
}
