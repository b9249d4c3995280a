package cc.moov.sharedlib.onboarding;

/**
 * Provide constant related to Onboarding and Registration.
 */
public class Constant {
    // Constant for minimum password length.
    public static final int MINIMUM_PASSWORD_LENGHT = 6;
    /**
     * Intent extra key for passing a prefilled email between onboarding screens.
     */
    public static final String PARAM_EMAIL = "paramEmail";
}
