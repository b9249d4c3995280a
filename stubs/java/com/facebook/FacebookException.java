/*
 * Stand-in for the Facebook SDK 3.x sign-in service (not rebuilt): the error a refused sign-in or
 * a request on a session that is not open reports.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
