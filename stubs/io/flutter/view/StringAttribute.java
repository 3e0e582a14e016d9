// Stand-in for Flutter's string attribute.
package io.flutter.view;

import text.AttributeTypes;

public class StringAttribute {

    public int start;
    public int end;
    public AttributeTypes type;
}
