/*
 * Stand-in for the app's server: contacts, friend requests and groups.
 */
package server;

public final class ReceiveRoutes implements Routes {
    @Override
    public void register(Server s) {
    }

    /** How many friends the user has (the "My" header shows it). */
    public int friendCount(String userId) {
        return 0;
    }
}
