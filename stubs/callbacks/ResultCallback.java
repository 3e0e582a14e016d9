// Stand-in for Flutter's method call result.
package callbacks;

public interface ResultCallback {

    /**
     * Only notImplemented exists here. Flutter's result also has success and error.
     */
    void notImplemented();
}
