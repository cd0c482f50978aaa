/*
 * Int join status for a mission; 0 is unknown, then 1, 2.
 */
package com.renrazo.dravovik.model.nano;

public interface JoinMissionStatus {
    int HasJoined = 2;
    int ToJoin = 1;
    int UnknownJoinMissionStatus = 0;
}
