/*
 * Stand-in for JPush's cn.jpush.android.api.CustomMessage, written from the app's calls (the JPush
 * push service is an outside service that can't be had here).
 * A custom message as JPush hands it to the app's receiver: the text the server sent.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
}
