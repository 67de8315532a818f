/*
 * Stand-in for the app's server: one area's endpoints, registered on the server at its start.
 */
package server;

public interface Routes {
    void register(Server server);
}
