/*
 * Stand-in for the Facebook SDK 3.x sign-in service (not rebuilt): the outcome of a Graph request,
 * carrying its error or null.
 */
package com.facebook;

public class Response {
    private final FacebookException mError;

    Response(FacebookException error) {
        mError = error;
    }

    /**
     * Gives a FacebookException here, where the SDK gives a FacebookRequestError.
     */
    public FacebookException getError() {
        return mError;
    }
}
