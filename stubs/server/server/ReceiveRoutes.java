/*
 * Stand-in for the app's server: contacts, friend requests and groups.
 */
package server;

public final class ReceiveRoutes implements Routes {
    @Override
    public void register(Server s) {
    }
}
