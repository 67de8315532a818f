/*
 * Stand-in for the app's server: discover: company and trademark search and details.
 */
package server;

public final class DiscoverRoutes implements Routes {
    @Override
    public void register(Server s) {
    }
}
