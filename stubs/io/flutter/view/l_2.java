// Stand-in for Flutter's string attribute.
package io.flutter.view;

import text.AttributeTypes;

public class l_2 {

    public int a;
    public int b;
    public AttributeTypes c;
}
