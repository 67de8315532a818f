/*
 * Stand-in for the NetEase NIM UIKit's TeamProvider, written from the app's calls (NetEase IM is an outside service that can't be had here).
 * Answers from the teams the in-memory NimCloud knows.
 */
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;

public interface TeamProvider {

    /** null when the team is unknown here */
    Team getTeamById(String teamId);
}
