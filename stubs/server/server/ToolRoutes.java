/*
 * Stand-in for the app's server: the tools tab and the trademark market (brand pond).
 */
package server;

public final class ToolRoutes implements Routes {
    @Override
    public void register(Server s) {
    }
}
