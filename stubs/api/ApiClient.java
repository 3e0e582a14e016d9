// Stand-in for Play services' API client.
package api;

import android.content.Context;
import android.os.Looper;

import listeners.ApiManager;

public class ApiClient {

    public final Looper looper;
    public final ApiManager manager;

    /**
     * Settings ignored here, unlike Play services.
     */
    public ApiClient(Context context, ApiSettings settings) {
        this.looper = context.getMainLooper();
        this.manager = new ApiManager(looper);
    }
}
