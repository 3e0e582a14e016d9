// Stand-in for Play services' listener key.
package listeners;

public final class HandleKey {
}
