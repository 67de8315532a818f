/*
 * Stand-in for the app's server: to-do lists, items, steps, notes, files and members.
 */
package server;

public final class DoneRoutes implements Routes {
    @Override
    public void register(Server s) {
    }
}
