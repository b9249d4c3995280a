/*
 * Part of the start (not the app): a user already logged in, kept as the app keeps one after login
 * (User.setCurrentUser stores it in the AccountManager) with a complete profile, so that the start
 * (-Dstart.user=<name>) and the tests can begin on the home screen without the login screens.
 */
package stubs;

import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.onboarding.UserProfile;
import java.util.Date;

public final class SignedInUser {
    private SignedInUser() {
    }

    /** Logs in user 1 named name; the access token stays valid for a year (no refresh call). */
    public static User store(String name) {
        UserProfile profile = new UserProfile();
        profile.setUserId("1");
        profile.setName(name);
        profile.setGender(UserProfile.GENDER_MALE);
        profile.setBirthday(new Date(0));
        profile.setHeight(1800);
        profile.setWeight(75000);
        User user = new User();
        user.setUserId("1");
        user.setEmail(name.toLowerCase() + "@example.com");
        user.setType(User.UserType.EMAIL_USER);
        user.setAccessToken("token-1");
        user.setAccessTokenExpiryTime(System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
        user.setUserProfile(profile);
        User.setCurrentUser(user);
        return user;
    }
}
