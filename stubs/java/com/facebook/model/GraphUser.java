/*
 * Stand-in for the Facebook SDK 3.x sign-in service (not rebuilt): the user a "me" request
 * answers, read by property name.
 */
package com.facebook.model;

public interface GraphUser {
    Object getProperty(String name);
}
