// Stand-in for Play services' API settings.
package api;

public final class ApiSettings {

    public static final ApiSettings DEFAULT = new ApiSettings();
}
