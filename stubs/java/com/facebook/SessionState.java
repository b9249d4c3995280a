/*
 * Stand-in for the Facebook SDK 3.x sign-in service (not rebuilt): the states a Session goes
 * through in the stand-in.
 */
package com.facebook;

/**
 * Lacks the SDK's CREATED and OPENING states; a new Session's state is null until its callback
 * runs.
 */
public enum SessionState {
    OPENED,
    CLOSED_LOGIN_FAILED,
    CLOSED
}
