// Stand-in for Play services' preconditions.
package checks;

import java.util.Objects;

public final class Checks {

    public static Object requireNonNull(Object value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
