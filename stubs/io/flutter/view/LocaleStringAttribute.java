// Stand-in for Flutter's locale string attribute.
package io.flutter.view;

public final class LocaleStringAttribute extends StringAttribute {

    public String locale;
}
