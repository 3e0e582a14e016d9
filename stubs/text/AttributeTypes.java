// Stand-in for Flutter's string attribute types.
package text;

public enum AttributeTypes {
    SPELLOUT, LOCALE
}
