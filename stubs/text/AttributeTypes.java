// Stand-in for Flutter's string attribute types.
package text;

public enum AttributeTypes {
    SPELLOUT, LOCALE;

    public static int ordinalOf(AttributeTypes type) {
        return type.ordinal();
    }
}
