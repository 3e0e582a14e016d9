// Stand-in for Flutter's locale string attribute.
package io.flutter.view;

public final class j_2 extends l_2 {

    public String d;
}
