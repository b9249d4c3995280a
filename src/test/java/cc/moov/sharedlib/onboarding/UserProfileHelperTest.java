/*
 * Round-trips a profile through UserProfileHelper's local and server string maps while the default
 * locale is German, and checks that fractional height and weight and the birthday survive. The
 * server map holds the birthday as whole seconds. The locale is restored in finally, so later
 * tests run under the one they started with.
 */
package cc.moov.sharedlib.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserProfileHelperTest {

    @Test
    public void profileMapsReadBackUnderADecimalCommaAndCarryTheBirthdayInSeconds() {
        Locale before = Locale.getDefault();
        // Under Locale.GERMANY the default number format writes 1750.5 as "1750,5"; the checks
        // below make sure such values still read back.
        Locale.setDefault(Locale.GERMANY);
        try {
            UserProfile profile = new UserProfile();
            profile.setUserId("7");
            profile.setHeight(1750.5f);
            profile.setWeight(70250.5f);
            profile.setBirthday(new Date(631152000000L));

            UserProfile stored = new UserProfile();
            UserProfileHelper.fillProfileFromLocalDict(stored, UserProfileHelper.toLocalDict(profile));
            assertEquals(1750.5f, stored.getHeight(), 0.01f);
            assertEquals(70250.5f, stored.getWeight(), 0.01f);

            Map<String, String> server = UserProfileHelper.toServerDict(profile);
            // 631152000000 ms divided by 1000 gives 631152000 s.
            assertEquals("631152000", server.get("birthday"));
            UserProfile fetched = new UserProfile();
            UserProfileHelper.fillProfileFromServerDict(fetched, server);
            assertEquals(631152000000L, fetched.getBirthday().getTime());
            assertEquals(70250.5f, fetched.getWeight(), 0.01f);

            UserProfile withoutBirthday = new UserProfile();
            UserProfileHelper.fillProfileFromServerDict(withoutBirthday, new HashMap<String, String>());
            // A server map without a birthday key leaves the birthday null instead of failing.
            assertNull(withoutBirthday.getBirthday());
        } finally {
            Locale.setDefault(before);
        }
    }
}
