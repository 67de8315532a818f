/*
 * Stand-in for the app's server: the "My" tab: addresses, regions, orders and payment, likes, subscriptions, feedback.
 */
package server;

public final class MyRoutes implements Routes {
    @Override
    public void register(Server s) {
    }
}
