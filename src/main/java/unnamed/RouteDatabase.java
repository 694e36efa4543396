/*
 * Records okhttp3 Route objects as failed ones, with every method synchronized on the instance so
 * adds, removals and lookups from different threads do not interleave.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Route;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RouteDatabase {
    /**
     * Adding a route that is already present leaves one entry, and iteration follows insertion
     * order.
     */
    public final Set<Route> routes = new LinkedHashSet();

    public final synchronized void removeRoute(@NonNull Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        this.routes.remove(route);
    }

    public final synchronized void addFailedRoute(@NonNull Route failedRoute) {
        Intrinsics.checkNotNullParameter(failedRoute, "failedRoute");
        this.routes.add(failedRoute);
    }

    public final synchronized boolean containsRoute(@NonNull Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        return this.routes.contains(route);
    }
}
