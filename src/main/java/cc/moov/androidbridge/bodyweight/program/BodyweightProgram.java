/*
 * Maps the integer exercise type constants to display names through a fixed array that a static
 * initializer fills once and that is indexed directly by type.
 */
package cc.moov.androidbridge.bodyweight.program;

public class BodyweightProgram
{
    /**
     * Sets the length of the name array, so every type constant below must be smaller than it. A
     * new type needs this raised too, or the static initializer throws
     * ArrayIndexOutOfBoundsException when the class loads.
     */
    public static final int PROGRAM_COUNT = 14;

    public static final int UNKNOWN = 0;
    public static final int JUMPING_JACK = 1;
    public static final int SQUAT = 2;
    public static final int PUSH_UP = 3;
    public static final int PLANK = 4;
    public static final int LUNGE = 5;
    public static final int CRUNCH = 6;
    public static final int SUPERMAN = 7;
    public static final int BURPEE = 8;
    public static final int DIAMOND_PUSHUP = 9;
    public static final int REVERSE_PLANK = 10;
    public static final int TRICEP_EXTENSION = 11;
    public static final int SQUAT_HOLD = 12;
    public static final int PIKE_PUSHUP = 13;

    /**
     * Slot i holds the name for type i, and each index from 0 to 13 gets a value in the
     * initializer below.
     */
    private static final String[] programNames = new String[PROGRAM_COUNT];

    static
    {
        programNames[UNKNOWN] = "Unknown";
        programNames[JUMPING_JACK] = "Jumping Jacks";
        programNames[SQUAT] = "Squats";
        programNames[PUSH_UP] = "Push Ups";
        programNames[PLANK] = "Plank";
        programNames[LUNGE] = "Lunges";
        programNames[CRUNCH] = "Crunches";
        programNames[SUPERMAN] = "Superman";
        programNames[BURPEE] = "Burpee";
        programNames[DIAMOND_PUSHUP] = "Diamond Push up";
        programNames[REVERSE_PLANK] = "Reverse Plank";
        programNames[TRICEP_EXTENSION] = "Tricep Extension";
        programNames[SQUAT_HOLD] = "Squat Hold";
        programNames[PIKE_PUSHUP] = "Pike Push Up";
    }

    public static String getNameByType(int type)
    {
        // There is no range check, so a type below 0 or at 14 or above throws
        // ArrayIndexOutOfBoundsException. For example, getNameByType(9) returns "Diamond Push up".
        return programNames[type];
    }
}
