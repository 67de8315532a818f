/*
 * Stand-in for the NetEase IM (NIM) SDK's result codes, written from the app's calls (the NetEase
 * IM cloud is an outside service that can't be had here). Only the codes the stand-in answers.
 */
package com.netease.nimlib.sdk;

public class ResponseCode {

    public static final int RES_SUCCESS = 200;
    /** wrong account or token */
    public static final int RES_EUNAUTH = 302;
    /** not logged in */
    public static final int RES_UNLOGIN = 403;
    /** no such object (a file to send that isn't there) */
    public static final int RES_ENONEXIST = 404;
    public static final int RES_EXCEPTION = 1000;
}
