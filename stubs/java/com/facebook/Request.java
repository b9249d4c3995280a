/*
 * Stand-in for the Facebook SDK 3.x sign-in service (not rebuilt): the Graph "me" request. It
 * answers, on the main thread, the signed-in account's email (see Session), or an error when the
 * session is not open.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

public class Request {
    private final Session mSession;
    private final GraphUserCallback mCallback;
    private Bundle mParameters = new Bundle();

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private Request(Session session, GraphUserCallback callback) {
        mSession = session;
        mCallback = callback;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(session, callback);
    }

    public Bundle getParameters() {
        return mParameters;
    }

    public void setParameters(Bundle parameters) {
        mParameters = parameters;
    }

    /**
     * The request's parameters, such as "fields", are ignored: only "email" is answered, unlike
     * the SDK.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final String email = mSession.isOpened() ? Session.getAccountOfToken(mSession.getAccessToken()) : null;
                if (email == null) {
                    mCallback.onCompleted(null, new Response(new FacebookException("Session is not open")));
                } else {
                    mCallback.onCompleted(new GraphUser() {
                        @Override
                        public Object getProperty(String name) {
                            return "email".equals(name) ? email : null;
                        }
                    }, new Response(null));
                }
            }
        });
    }
}
