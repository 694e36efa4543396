package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Every method locks this instance. The LinkedHashSet ignores duplicate routes and keeps insertion
 * order.
 */
public final class RouteDatabase {
    public final Set<pu4> routes = new LinkedHashSet();

    public final synchronized void removeRoute(@be3 pu4 route) {
        be2.p(route, "route");
        this.routes.remove(route);
    }

    public final synchronized void addFailedRoute(@be3 pu4 failedRoute) {
        be2.p(failedRoute, "failedRoute");
        this.routes.add(failedRoute);
    }

    public final synchronized boolean containsRoute(@be3 pu4 route) {
        be2.p(route, "route");
        return this.routes.contains(route);
    }
}
