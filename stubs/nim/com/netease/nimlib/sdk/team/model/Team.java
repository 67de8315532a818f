/*
 * Stand-in for the NetEase IM (NIM) SDK's com.netease.nimlib.sdk.team.model.Team, written from the
 * app's calls (the NetEase IM cloud is an outside service that can't be had here).
 * A group chat the in-memory cloud knows; isMyTeam turns false once the user has left it.
 */
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public class Team implements Serializable {

    private final String id;
    private boolean myTeam = true;

    public Team(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isMyTeam() {
        return myTeam;
    }

    public void setMyTeam(boolean myTeam) {
        this.myTeam = myTeam;
    }
}
