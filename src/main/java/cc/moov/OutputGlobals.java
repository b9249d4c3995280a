/*
 * Routes log messages from Java code to OutputMessageBridge.nativeOutputMessage, tagging each one
 * with a numeric category, a severity level, and the source file and line of the calling code.
 * Callers either use a category's named helper (plain for info, _w for warning, _e for severe,
 * each with an optional format-argument overload) or pass category numbers to the generic methods;
 * logEvent builds a name=...&key=value record at event level. Every path except outputMessageF
 * goes through outputMessageRaw, which reads the current thread's stack to find the caller. For
 * that reason, the number of wrapper frames between user code and outputMessageRaw must match the
 * stackOffset passed in. All members are static and the only fields are final constants.
 */
package cc.moov;

import cc.moov.androidbridge.OutputMessageBridge;

/**
 * Holds no instance state, so callers use the class name directly, for example
 * OutputGlobals.ble("connected") or OutputGlobals.ble_w("rssi %d", rssi).
 */
public class OutputGlobals {

    /**
     * Category numbers are passed unchanged as the category argument of nativeOutputMessage; the
     * receiving side is what groups or filters by them. Values here run from 0 up to 63 and are
     * declared out of numeric order, so check the whole list before picking a number for a new
     * category.
     */
    public static final int OUTPUT_CATEGORY_UPLOADER = 0;

    /**
     * Each helper group further down is bound to one of these constants, so changing a value here
     * changes the category of every message that group sends, with no other edit needed.
     */
    public static final int OUTPUT_CATEGORY_SENSOR_DATA_CALIBRATION = 1;
    public static final int OUTPUT_CATEGORY_SENSOR_DATA_PROCESSING = 3;
    public static final int OUTPUT_CATEGORY_SENSOR_INTELLIGENCE = 4;

    public static final int OUTPUT_CATEGORY_AUX_SENSOR = 5;
    public static final int OUTPUT_CATEGORY_LOCATIONS = 1;

    /**
     * BLE output is spread over 7 here, the sensor pipeline pair at 8 and 9, and BLE_SPAM at 10,
     * so a consumer can handle the _SPAM variants apart from the others by number alone.
     */
    public static final int OUTPUT_CATEGORY_BLE = 7;
    public static final int OUTPUT_CATEGORY_OAD = 16;
    public static final int OUTPUT_CATEGORY_RENDER = 11;
    public static final int OUTPUT_CATEGORY_COACH_AI = 40;

    public static final int OUTPUT_CATEGORY_RENDER_ERROR = 12;
    public static final int OUTPUT_CATEGORY_CAMERA = 13;
    public static final int OUTPUT_CATEGORY_NUMERICAL = 14;
    public static final int OUTPUT_CATEGORY_PHYSICS = 15;
    /**
     * 63 is the highest category value in the class, one below OUTPUT_CATEGORY_COUNT, so it fills
     * the last slot of the 0..63 range.
     */
    public static final int OUTPUT_CATEGORY_TEMP = 63;

    public static final int OUTPUT_CATEGORY_IMPORTANT_SENSOR_INFO = 6;
	public static final int OUTPUT_CATEGORY_BATTERY = 28;
    public static final int OUTPUT_CATEGORY_DATA_STORE = 19;

	public static final int OUTPUT_CATEGORY_AUDIO_SESSION = 25;

	public static final int OUTPUT_CATEGORY_FITNESS_ANALYSIS = 26;
    /**
     * Each _SPAM constant has its own number (30 here, 9 and 10 for BLE, 29 for battery), distinct
     * from its base category, so the two streams stay separable.
     */
    public static final int OUTPUT_CATEGORY_FITNESS_ANALYSIS_SPAM = 30;
	public static final int OUTPUT_CATEGORY_USER_SAYS = 46;
	public static final int OUTPUT_CATEGORY_BLE_SENSOR_PIPELINE = 8;
	public static final int OUTPUT_CATEGORY_BLE_SENSOR_PIPELINE_SPAM = 9;
	public static final int OUTPUT_CATEGORY_BLE_SPAM = 10;

	public static final int OUTPUT_CATEGORY_TIMER = 20;
	public static final int OUTPUT_CATEGORY_COMMAND = 21;
	public static final int OUTPUT_CATEGORY_SOUND = 22;
	public static final int OUTPUT_CATEGORY_TTS = 23;
	/**
	 * Holds 23, the value of OUTPUT_CATEGORY_TTS, so messages from tts_dispatcher and from tts
	 * arrive under one category number.
	 */
	public static final int OUTPUT_CATEGORY_TTS_DISPATCHER = 23;
	public static final int OUTPUT_CATEGORY_CLOUD = 18;

    public static final int OUTPUT_CATEGORY_MULTI_CHANNEL_RECORDING = 39;
    public static final int OUTPUT_CATEGORY_CONSOLE = 42;
	public static final int OUTPUT_CATEGORY_SYSTEM = 45;

	public static final int OUTPUT_CATEGORY_GPS_TRACKER = 27;
	public static final int OUTPUT_CATEGORY_BATTERY_SPAM = 29;
	public static final int OUTPUT_CATEGORY_DOWNLOAD = 31;
	public static final int OUTPUT_CATEGORY_MOVIE_PLAYER = 32;
	public static final int OUTPUT_CATEGORY_HARDWARE_AND_OS = 33;
	public static final int OUTPUT_CATEGORY_POWER = 34;
	public static final int OUTPUT_CATEGORY_FILE = 35;
	public static final int OUTPUT_CATEGORY_FACTORY = 36;
	public static final int OUTPUT_CATEGORY_OFFLINE_MODE = 38;

    public static final int OUTPUT_CATEGORY_CONTENT_ERROR = 41;
	public static final int OUTPUT_CATEGORY_REPORT = 43;
	public static final int OUTPUT_CATEGORY_PHONE = 44;
    public static final int OUTPUT_CATEGORY_DEFAULT = 61;
    public static final int OUTPUT_CATEGORY_DEBUG = 62;

    /**
     * Levels are plain ints handed on as given and ascend with severity (INFO 800, EVENT 850,
     * WARNING 900, SEVERE 1000). A comparison such as level >= 900 therefore selects warnings and
     * severe messages and leaves out info and events.
     */
    public static final int OUTPUT_LEVEL_INFO = 800;
    public static final int OUTPUT_LEVEL_WARNING = 900;
    public static final int OUTPUT_LEVEL_SEVERE = 1000;
    /**
     * Used only by logEvent in this class, which places event records between info and warning in
     * the ordering.
     */
    public static final int OUTPUT_LEVEL_EVENT = 850;
    /**
     * One more than the highest category value shown (63), so every category here is a valid index
     * into an array of this size; a new category must stay below 64 to keep that true.
     */
    public static final int OUTPUT_CATEGORY_COUNT = 64;

	/**
	 * Formats with String.format in the default locale before logging at info level. A specifier
	 * that does not match its argument throws an IllegalFormatException in the caller, and nothing
	 * is logged. Example: outputMessage(OUTPUT_CATEGORY_BLE, "rssi %d", -60) logs "rssi -60" under
	 * category 7.
	 */
	public static void outputMessage(int category, String message, Object... values) {
		// Passing 1 as stackOffset skips this method's own frame, so the reported file and line
		// belong to the code that called outputMessage.
		outputMessageRaw(1, category, OUTPUT_LEVEL_INFO, String.format(message, values));
	}

	/**
	 * Java picks this fixed-arity overload over the varargs one whenever only a message is given.
	 * Text containing '%' such as "100% done" is therefore logged verbatim; in String.format a
	 * lone % would be parsed as a specifier and throw.
	 */
	public static void outputMessage(int category, String message) {
		outputMessageRaw(1, category, OUTPUT_LEVEL_INFO, message);
	}

	/**
	 * Skips both the stack lookup and formatting. The message goes out unchanged, with "?" as file
	 * name and 0 as line, at whatever level the caller passes. Because it does not count frames,
	 * it behaves the same however deeply it is wrapped.
	 */
	public static void outputMessageF(int category, int level, String message) {
		OutputMessageBridge.nativeOutputMessage("?", 0, category, level, message);
	}

	// Reports the file and line of the frame stackOffset levels above the direct caller of this method.
	private static void outputMessageRaw(int stackOffset, int category, int level, String message) {
		// getStackTrace captures the whole stack of the current thread on every message, so this
		// cost grows with stack depth and is paid even for info messages.
		StackTraceElement[] es = Thread.currentThread().getStackTrace();
		// If the stack has fewer than 4 + stackOffset frames, this index throws
		// ArrayIndexOutOfBoundsException. getFileName can return null when no source information
		// is present, and getLineNumber returns a negative number when the line is unknown; both
		// are passed on as is.
		StackTraceElement e = es[3 + stackOffset];
		OutputMessageBridge.nativeOutputMessage(e.getFileName(), e.getLineNumber(), category, level, message);
	}

	// values are key/value pairs, appended as "&key=value".
	public static void logEvent(int category, String name, Object... values) {
		int count = values.length;
		// The assert only fires when assertions are enabled. With them off, an odd count reaches
		// the loop: for count 3, the second pass reads values[3] and throws
		// ArrayIndexOutOfBoundsException before anything is logged.
		assert(count % 2 == 0):"Invalid args count: "+count;
		StackTraceElement[] es = Thread.currentThread().getStackTrace();
		StackTraceElement e = es[3];
		// All pairs are collected into one builder, so the event goes out as a single record
		// rather than one record per pair.
		StringBuilder sb = new StringBuilder();
		sb.append("name="+name);
		for(int i = 0; i < count; i += 2){
			// values[i] is the key and values[i+1] its value, so argument order matters: swapping
			// two arguments swaps key and value in the output.
			sb.append(String.format("&%s=%s", values[i], values[i+1]));
		}
		// Calls outputMessageRaw directly with offset 1, so the reported frame is logEvent's
		// caller, just as for the per-category helpers.
		outputMessageRaw(1, category, OUTPUT_LEVEL_EVENT, sb.toString());
	}

	//////////
	// One per output category.
    public static void uploader(String message){
        // Category 0 at info level 800. Like every named group below, this one offers plain, _w
        // and _e variants for levels 800, 900 and 1000, each with and without format arguments,
        // and every one passes stackOffset 1.
        outputMessageRaw(1, OUTPUT_CATEGORY_UPLOADER, OUTPUT_LEVEL_INFO, message);
    }
    /**
     * String.format runs before the call, so a bad specifier throws IllegalFormatException here
     * and nothing is logged; uploader("x") with no extra arguments resolves to the overload above
     * and is never formatted.
     */
    public static void uploader(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_UPLOADER, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    /**
     * Warning level 900 instead of 800; otherwise identical to uploader, including the single
     * frame added before outputMessageRaw.
     */
    public static void uploader_w(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_UPLOADER, OUTPUT_LEVEL_WARNING, message);
    }
    public static void uploader_w(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_UPLOADER, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void uploader_e(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_UPLOADER, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void uploader_e(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_UPLOADER, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Logs under OUTPUT_CATEGORY_LOCATIONS, value 1. The _e variants only log at level 1000; they
     * neither throw nor stop the caller, so error handling still has to be written around them.
     */
    public static void locations(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_LOCATIONS, OUTPUT_LEVEL_INFO, message);
    }
    public static void locations(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_LOCATIONS, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void locations_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_LOCATIONS, OUTPUT_LEVEL_WARNING, message);
    }
    public static void locations_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_LOCATIONS, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void locations_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_LOCATIONS, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void locations_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_LOCATIONS, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 1. A call made inside a lambda or anonymous class reports the line within that
     * body, because that body's frame is the one directly above this helper.
     */
    public static void sensor_data_calibration(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_DATA_CALIBRATION, OUTPUT_LEVEL_INFO, message);
    }
    public static void sensor_data_calibration(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_DATA_CALIBRATION, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void sensor_data_calibration_w(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_DATA_CALIBRATION, OUTPUT_LEVEL_WARNING, message);
    }
    public static void sensor_data_calibration_w(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_DATA_CALIBRATION, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void sensor_data_calibration_e(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_DATA_CALIBRATION, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void sensor_data_calibration_e(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_DATA_CALIBRATION, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 3. The formatted variants build their string on every call whatever the category or
     * level, since no filtering happens on this side, so costly toString calls in the arguments
     * always run.
     */
    public static void sensor_data_processing(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_DATA_PROCESSING, OUTPUT_LEVEL_INFO, message);
    }
    public static void sensor_data_processing(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_DATA_PROCESSING, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void sensor_data_processing_w(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_DATA_PROCESSING, OUTPUT_LEVEL_WARNING, message);
    }
    public static void sensor_data_processing_w(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_DATA_PROCESSING, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void sensor_data_processing_e(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_DATA_PROCESSING, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void sensor_data_processing_e(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_DATA_PROCESSING, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 4. A null message in the plain variants is passed on as null, while the formatted
     * variants throw NullPointerException from String.format for a null format string.
     */
    public static void sensor_intelligence(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_INTELLIGENCE, OUTPUT_LEVEL_INFO, message);
    }
    public static void sensor_intelligence(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_INTELLIGENCE, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void sensor_intelligence_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_INTELLIGENCE, OUTPUT_LEVEL_WARNING, message);
    }
    public static void sensor_intelligence_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_INTELLIGENCE, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void sensor_intelligence_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_INTELLIGENCE, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void sensor_intelligence_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_SENSOR_INTELLIGENCE, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 5. String.format ignores arguments beyond the specifiers, so aux_sensor("t=%d", 4,
     * 9) logs "t=4" and drops the 9 without error.
     */
    public static void aux_sensor(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_AUX_SENSOR, OUTPUT_LEVEL_INFO, message);
    }
    public static void aux_sensor(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_AUX_SENSOR, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void aux_sensor_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_AUX_SENSOR, OUTPUT_LEVEL_WARNING, message);
    }
    public static void aux_sensor_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_AUX_SENSOR, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void aux_sensor_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_AUX_SENSOR, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void aux_sensor_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_AUX_SENSOR, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 6. The plain variants need no escaping for a literal percent sign, but the
     * formatted ones require %%: important_sensor_info("%d%%", 80) logs "80%".
     */
    public static void important_sensor_info(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_IMPORTANT_SENSOR_INFO, OUTPUT_LEVEL_INFO, message);
    }
    public static void important_sensor_info(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_IMPORTANT_SENSOR_INFO, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void important_sensor_info_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_IMPORTANT_SENSOR_INFO, OUTPUT_LEVEL_WARNING, message);
    }
    public static void important_sensor_info_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_IMPORTANT_SENSOR_INFO, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void important_sensor_info_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_IMPORTANT_SENSOR_INFO, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void important_sensor_info_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_IMPORTANT_SENSOR_INFO, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 7. A String[] passed as the only extra argument is spread into the varargs, so
     * ble("%s/%s", new String[]{"a", "b"}) logs "a/b". An int[] is not an Object[], so it is
     * passed as one element and prints its default toString.
     */
    public static void ble(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE, OUTPUT_LEVEL_INFO, message);
    }
    public static void ble(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void ble_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE, OUTPUT_LEVEL_WARNING, message);
    }
    public static void ble_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void ble_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void ble_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 8. Each call reads the stack of the calling thread, so these helpers can be used
     * from any thread and report that thread's calling line.
     */
    public static void ble_sensor_pipeline(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SENSOR_PIPELINE, OUTPUT_LEVEL_INFO, message);
    }
    public static void ble_sensor_pipeline(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SENSOR_PIPELINE, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void ble_sensor_pipeline_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SENSOR_PIPELINE, OUTPUT_LEVEL_WARNING, message);
    }
    public static void ble_sensor_pipeline_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SENSOR_PIPELINE, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void ble_sensor_pipeline_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SENSOR_PIPELINE, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void ble_sensor_pipeline_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SENSOR_PIPELINE, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 9, separate from the pipeline's 8, so these arrive as a distinct stream at the same
     * three levels; moving a call between the two groups only changes its category number.
     */
    public static void ble_sensor_pipeline_spam(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SENSOR_PIPELINE_SPAM, OUTPUT_LEVEL_INFO, message);
    }
    public static void ble_sensor_pipeline_spam(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SENSOR_PIPELINE_SPAM, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void ble_sensor_pipeline_spam_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SENSOR_PIPELINE_SPAM, OUTPUT_LEVEL_WARNING, message);
    }
    public static void ble_sensor_pipeline_spam_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SENSOR_PIPELINE_SPAM, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void ble_sensor_pipeline_spam_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SENSOR_PIPELINE_SPAM, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void ble_sensor_pipeline_spam_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SENSOR_PIPELINE_SPAM, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 10. Frame counting assumes these helpers are called directly. If another method
     * wraps ble_spam, the wrapper's own file and line are reported instead of its caller's, and
     * since outputMessageRaw is private, code outside this class cannot pass a larger offset.
     */
    public static void ble_spam(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SPAM, OUTPUT_LEVEL_INFO, message);
    }
    public static void ble_spam(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SPAM, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void ble_spam_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SPAM, OUTPUT_LEVEL_WARNING, message);
    }
    public static void ble_spam_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SPAM, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void ble_spam_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SPAM, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void ble_spam_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BLE_SPAM, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 11. Numeric specifiers follow the default locale, so render("%.2f", 1.5) logs
     * "1,50" rather than "1.50" under a locale that uses a decimal comma.
     */
    public static void render(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_RENDER, OUTPUT_LEVEL_INFO, message);
    }
    public static void render(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_RENDER, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void render_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_RENDER, OUTPUT_LEVEL_WARNING, message);
    }
    public static void render_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_RENDER, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void render_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_RENDER, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void render_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_RENDER, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 12. The plain render_error variant still logs at info level 800; only the _w and _e
     * suffixes raise the level.
     */
    public static void render_error(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_RENDER_ERROR, OUTPUT_LEVEL_INFO, message);
    }
    public static void render_error(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_RENDER_ERROR, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void render_error_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_RENDER_ERROR, OUTPUT_LEVEL_WARNING, message);
    }
    public static void render_error_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_RENDER_ERROR, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void render_error_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_RENDER_ERROR, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void render_error_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_RENDER_ERROR, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 13. A specifier that does not fit its argument, as in camera("%d", 1.5), throws
     * IllegalFormatConversionException from String.format before outputMessageRaw runs, so the
     * exception reaches the caller and nothing is logged.
     */
    public static void camera(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_CAMERA, OUTPUT_LEVEL_INFO, message);
    }
    public static void camera(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_CAMERA, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void camera_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_CAMERA, OUTPUT_LEVEL_WARNING, message);
    }
    public static void camera_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_CAMERA, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void camera_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_CAMERA, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void camera_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_CAMERA, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 14. numerical("%d of %d", 3) throws MissingFormatArgumentException, while
     * numerical("%d of %d") with no arguments selects the plain overload and logs the specifiers
     * unchanged.
     */
    public static void numerical(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_NUMERICAL, OUTPUT_LEVEL_INFO, message);
    }
    public static void numerical(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_NUMERICAL, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void numerical_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_NUMERICAL, OUTPUT_LEVEL_WARNING, message);
    }
    public static void numerical_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_NUMERICAL, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void numerical_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_NUMERICAL, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void numerical_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_NUMERICAL, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 15. %n in the format string becomes the platform line separator, so one call can
     * send a multi-line message as a single record with one file and line attached.
     */
    public static void physics(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_PHYSICS, OUTPUT_LEVEL_INFO, message);
    }
    public static void physics(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_PHYSICS, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void physics_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_PHYSICS, OUTPUT_LEVEL_WARNING, message);
    }
    public static void physics_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_PHYSICS, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void physics_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_PHYSICS, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void physics_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_PHYSICS, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 16. The reported location is what getFileName and getLineNumber give for the
     * caller's frame: a bare source file name without package path, and a line number that may be
     * negative.
     */
    public static void oad(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_OAD, OUTPUT_LEVEL_INFO, message);
    }
    public static void oad(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_OAD, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void oad_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_OAD, OUTPUT_LEVEL_WARNING, message);
    }
    public static void oad_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_OAD, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void oad_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_OAD, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void oad_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_OAD, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 18. Every call walks the stack through outputMessageRaw, including info messages,
     * so calls inside tight loops pay that cost on each pass.
     */
    public static void cloud(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_CLOUD, OUTPUT_LEVEL_INFO, message);
    }
    public static void cloud(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_CLOUD, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void cloud_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_CLOUD, OUTPUT_LEVEL_WARNING, message);
    }
    public static void cloud_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_CLOUD, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void cloud_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_CLOUD, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void cloud_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_CLOUD, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 19. No length check or truncation happens on this side; the full string is passed
     * to OutputMessageBridge.
     */
    public static void data_store(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_DATA_STORE, OUTPUT_LEVEL_INFO, message);
    }
    public static void data_store(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_DATA_STORE, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void data_store_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_DATA_STORE, OUTPUT_LEVEL_WARNING, message);
    }
    public static void data_store_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_DATA_STORE, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void data_store_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_DATA_STORE, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void data_store_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_DATA_STORE, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 20. %s renders a null argument as "null", so timer("left %s", (Object) null) logs
     * "left null".
     */
    public static void timer(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_TIMER, OUTPUT_LEVEL_INFO, message);
    }
    public static void timer(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_TIMER, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void timer_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_TIMER, OUTPUT_LEVEL_WARNING, message);
    }
    public static void timer_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_TIMER, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void timer_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_TIMER, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void timer_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_TIMER, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 21. These helpers return nothing and catch nothing, so an exception from
     * formatting, the stack lookup or OutputMessageBridge propagates to the code that logged.
     */
    public static void command(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_COMMAND, OUTPUT_LEVEL_INFO, message);
    }
    public static void command(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_COMMAND, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void command_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_COMMAND, OUTPUT_LEVEL_WARNING, message);
    }
    public static void command_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_COMMAND, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void command_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_COMMAND, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void command_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_COMMAND, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 22. The overloads differ only in the varargs parameter, so sound(msg) logs msg as
     * is, while sound(msg, new Object[0]) runs it through String.format first.
     */
    public static void sound(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_SOUND, OUTPUT_LEVEL_INFO, message);
    }
    public static void sound(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_SOUND, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void sound_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_SOUND, OUTPUT_LEVEL_WARNING, message);
    }
    public static void sound_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_SOUND, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void sound_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_SOUND, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void sound_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_SOUND, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 23. Each variant fixes its own level, and no helper here passes OUTPUT_LEVEL_EVENT,
     * so the only way to log at 850 is logEvent.
     */
    public static void tts(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_TTS, OUTPUT_LEVEL_INFO, message);
    }
    public static void tts(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_TTS, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void tts_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_TTS, OUTPUT_LEVEL_WARNING, message);
    }
    public static void tts_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_TTS, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void tts_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_TTS, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void tts_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_TTS, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Passes OUTPUT_CATEGORY_TTS_DISPATCHER, whose value is 23, at the level given by the suffix.
     */
    public static void tts_dispatcher(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_TTS_DISPATCHER, OUTPUT_LEVEL_INFO, message);
    }
    public static void tts_dispatcher(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_TTS_DISPATCHER, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void tts_dispatcher_w(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_TTS_DISPATCHER, OUTPUT_LEVEL_WARNING, message);
    }
    public static void tts_dispatcher_w(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_TTS_DISPATCHER, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void tts_dispatcher_e(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_TTS_DISPATCHER, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void tts_dispatcher_e(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_TTS_DISPATCHER, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 25. Nothing is buffered or reordered here; each call hands its record to
     * OutputMessageBridge before returning.
     */
    public static void audio_session(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_AUDIO_SESSION, OUTPUT_LEVEL_INFO, message);
    }
    public static void audio_session(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_AUDIO_SESSION, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void audio_session_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_AUDIO_SESSION, OUTPUT_LEVEL_WARNING, message);
    }
    public static void audio_session_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_AUDIO_SESSION, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void audio_session_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_AUDIO_SESSION, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void audio_session_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_AUDIO_SESSION, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 26, with its _spam counterpart at 30 further down. Primitive arguments are
     * autoboxed into the Object array, so fitness_analysis("reps %d", 12) logs "reps 12".
     */
    public static void fitness_analysis(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_FITNESS_ANALYSIS, OUTPUT_LEVEL_INFO, message);
    }
    public static void fitness_analysis(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_FITNESS_ANALYSIS, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void fitness_analysis_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_FITNESS_ANALYSIS, OUTPUT_LEVEL_WARNING, message);
    }
    public static void fitness_analysis_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_FITNESS_ANALYSIS, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void fitness_analysis_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_FITNESS_ANALYSIS, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void fitness_analysis_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_FITNESS_ANALYSIS, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

	/**
	 * Category 27. %s on a Double uses Double.toString and ignores the locale, while %f follows
	 * the default locale, so the same value can print differently depending on the specifier.
	 */
	public static void gps_tracker(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_GPS_TRACKER, OUTPUT_LEVEL_INFO, message);
	}
	public static void gps_tracker(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_GPS_TRACKER, OUTPUT_LEVEL_INFO, String.format(message, values));
	}
	public static void gps_tracker_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_GPS_TRACKER, OUTPUT_LEVEL_WARNING, message);
	}
	public static void gps_tracker_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_GPS_TRACKER, OUTPUT_LEVEL_WARNING, String.format(message, values));
	}
	public static void gps_tracker_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_GPS_TRACKER, OUTPUT_LEVEL_SEVERE, message);
	}
	public static void gps_tracker_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_GPS_TRACKER, OUTPUT_LEVEL_SEVERE, String.format(message, values));
	}

	/**
	 * Category 28, with battery_spam at 29. battery_w("level %d%%", 15) logs "level 15%" at
	 * warning level 900 under category 28.
	 */
	public static void battery(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BATTERY, OUTPUT_LEVEL_INFO, message);
	}
	public static void battery(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BATTERY, OUTPUT_LEVEL_INFO, String.format(message, values));
	}
	public static void battery_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BATTERY, OUTPUT_LEVEL_WARNING, message);
	}
	public static void battery_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BATTERY, OUTPUT_LEVEL_WARNING, String.format(message, values));
	}
	public static void battery_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BATTERY, OUTPUT_LEVEL_SEVERE, message);
	}
	public static void battery_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BATTERY, OUTPUT_LEVEL_SEVERE, String.format(message, values));
	}

	/**
	 * Category 29. Moving a call between battery and battery_spam changes only the category
	 * number; the level, formatting and reported caller stay the same.
	 */
	public static void battery_spam(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BATTERY_SPAM, OUTPUT_LEVEL_INFO, message);
	}
	public static void battery_spam(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BATTERY_SPAM, OUTPUT_LEVEL_INFO, String.format(message, values));
	}
	public static void battery_spam_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BATTERY_SPAM, OUTPUT_LEVEL_WARNING, message);
	}
	public static void battery_spam_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BATTERY_SPAM, OUTPUT_LEVEL_WARNING, String.format(message, values));
	}
	public static void battery_spam_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_BATTERY_SPAM, OUTPUT_LEVEL_SEVERE, message);
	}
	public static void battery_spam_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_BATTERY_SPAM, OUTPUT_LEVEL_SEVERE, String.format(message, values));
	}

	/**
	 * Category 30. The frame read is 3 + 1 for every variant because each adds exactly one frame;
	 * splitting one into two nested methods would shift the reported location to the inner
	 * helper's own line.
	 */
	public static void fitness_analysis_spam(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_FITNESS_ANALYSIS_SPAM, OUTPUT_LEVEL_INFO, message);
	}
	public static void fitness_analysis_spam(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_FITNESS_ANALYSIS_SPAM, OUTPUT_LEVEL_INFO, String.format(message, values));
	}
	public static void fitness_analysis_spam_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_FITNESS_ANALYSIS_SPAM, OUTPUT_LEVEL_WARNING, message);
	}
	public static void fitness_analysis_spam_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_FITNESS_ANALYSIS_SPAM, OUTPUT_LEVEL_WARNING, String.format(message, values));
	}
	public static void fitness_analysis_spam_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_FITNESS_ANALYSIS_SPAM, OUTPUT_LEVEL_SEVERE, message);
	}
	public static void fitness_analysis_spam_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_FITNESS_ANALYSIS_SPAM, OUTPUT_LEVEL_SEVERE, String.format(message, values));
	}

	/**
	 * Category 31. Arguments are evaluated by the caller before the helper runs, so download("got
	 * %d", read()) performs read() as part of logging.
	 */
	public static void download(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_DOWNLOAD, OUTPUT_LEVEL_INFO, message);
	}
	public static void download(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_DOWNLOAD, OUTPUT_LEVEL_INFO, String.format(message, values));
	}
	public static void download_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_DOWNLOAD, OUTPUT_LEVEL_WARNING, message);
	}
	public static void download_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_DOWNLOAD, OUTPUT_LEVEL_WARNING, String.format(message, values));
	}
	public static void download_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_DOWNLOAD, OUTPUT_LEVEL_SEVERE, message);
	}
	public static void download_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_DOWNLOAD, OUTPUT_LEVEL_SEVERE, String.format(message, values));
	}

	/**
	 * Category 32. %x and %o accept integer types only: a Long argument works, but a Double throws
	 * IllegalFormatConversionException before the message is sent.
	 */
	public static void movie_player(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_MOVIE_PLAYER, OUTPUT_LEVEL_INFO, message);
	}
	public static void movie_player(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_MOVIE_PLAYER, OUTPUT_LEVEL_INFO, String.format(message, values));
	}
	public static void movie_player_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_MOVIE_PLAYER, OUTPUT_LEVEL_WARNING, message);
	}
	public static void movie_player_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_MOVIE_PLAYER, OUTPUT_LEVEL_WARNING, String.format(message, values));
	}
	public static void movie_player_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_MOVIE_PLAYER, OUTPUT_LEVEL_SEVERE, message);
	}
	public static void movie_player_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_MOVIE_PLAYER, OUTPUT_LEVEL_SEVERE, String.format(message, values));
	}

	/**
	 * Category 33. An argument used with %s is rendered through its toString, so a toString that
	 * throws will throw inside String.format and no message is logged.
	 */
	public static void hardware_and_os(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_HARDWARE_AND_OS, OUTPUT_LEVEL_INFO, message);
	}
	public static void hardware_and_os(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_HARDWARE_AND_OS, OUTPUT_LEVEL_INFO, String.format(message, values));
	}
	public static void hardware_and_os_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_HARDWARE_AND_OS, OUTPUT_LEVEL_WARNING, message);
	}
	public static void hardware_and_os_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_HARDWARE_AND_OS, OUTPUT_LEVEL_WARNING, String.format(message, values));
	}
	public static void hardware_and_os_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_HARDWARE_AND_OS, OUTPUT_LEVEL_SEVERE, message);
	}
	public static void hardware_and_os_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_HARDWARE_AND_OS, OUTPUT_LEVEL_SEVERE, String.format(message, values));
	}

	/**
	 * Category 34. The _w variant sends level 900 and the _e variant 1000; nothing else sent
	 * differs between the three levels.
	 */
	public static void power(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_POWER, OUTPUT_LEVEL_INFO, message);
	}
	public static void power(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_POWER, OUTPUT_LEVEL_INFO, String.format(message, values));
	}
	public static void power_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_POWER, OUTPUT_LEVEL_WARNING, message);
	}
	public static void power_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_POWER, OUTPUT_LEVEL_WARNING, String.format(message, values));
	}
	public static void power_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_POWER, OUTPUT_LEVEL_SEVERE, message);
	}
	public static void power_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_POWER, OUTPUT_LEVEL_SEVERE, String.format(message, values));
	}

	/**
	 * Category 35. Text that may contain % is parsed as specifiers when used as the format string,
	 * so file("open %s", path) keeps a path literal where file(path, x) would not.
	 */
	public static void file(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_FILE, OUTPUT_LEVEL_INFO, message);
	}
	public static void file(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_FILE, OUTPUT_LEVEL_INFO, String.format(message, values));
	}
	public static void file_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_FILE, OUTPUT_LEVEL_WARNING, message);
	}
	public static void file_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_FILE, OUTPUT_LEVEL_WARNING, String.format(message, values));
	}
	public static void file_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_FILE, OUTPUT_LEVEL_SEVERE, message);
	}
	public static void file_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_FILE, OUTPUT_LEVEL_SEVERE, String.format(message, values));
	}

	/**
	 * Category 36. Format flags work as in String.format, so factory("id %08X", 255) logs "id
	 * 000000FF".
	 */
	public static void factory(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_FACTORY, OUTPUT_LEVEL_INFO, message);
	}
	public static void factory(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_FACTORY, OUTPUT_LEVEL_INFO, String.format(message, values));
	}
	public static void factory_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_FACTORY, OUTPUT_LEVEL_WARNING, message);
	}
	public static void factory_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_FACTORY, OUTPUT_LEVEL_WARNING, String.format(message, values));
	}
	public static void factory_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_FACTORY, OUTPUT_LEVEL_SEVERE, message);
	}
	public static void factory_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_FACTORY, OUTPUT_LEVEL_SEVERE, String.format(message, values));
	}

	/**
	 * Category 38. This class has no switch to turn a category off, so every call here reaches
	 * OutputMessageBridge.
	 */
	public static void offline_mode(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_OFFLINE_MODE, OUTPUT_LEVEL_INFO, message);
	}
	public static void offline_mode(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_OFFLINE_MODE, OUTPUT_LEVEL_INFO, String.format(message, values));
	}
	public static void offline_mode_w(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_OFFLINE_MODE, OUTPUT_LEVEL_WARNING, message);
	}
	public static void offline_mode_w(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_OFFLINE_MODE, OUTPUT_LEVEL_WARNING, String.format(message, values));
	}
	public static void offline_mode_e(String message){
		outputMessageRaw(1, OUTPUT_CATEGORY_OFFLINE_MODE, OUTPUT_LEVEL_SEVERE, message);
	}
	public static void offline_mode_e(String message, Object... values) {
		outputMessageRaw(1, OUTPUT_CATEGORY_OFFLINE_MODE, OUTPUT_LEVEL_SEVERE, String.format(message, values));
	}

    /**
     * Category 39. %b prints true for any non-null, non-Boolean argument, so
     * multi_channel_recording("on %b", "no") logs "on true".
     */
    public static void multi_channel_recording(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_MULTI_CHANNEL_RECORDING, OUTPUT_LEVEL_INFO, message);
    }
    public static void multi_channel_recording(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_MULTI_CHANNEL_RECORDING, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void multi_channel_recording_w(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_MULTI_CHANNEL_RECORDING, OUTPUT_LEVEL_WARNING, message);
    }
    public static void multi_channel_recording_w(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_MULTI_CHANNEL_RECORDING, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void multi_channel_recording_e(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_MULTI_CHANNEL_RECORDING, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void multi_channel_recording_e(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_MULTI_CHANNEL_RECORDING, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 40. A Throwable passed with %s prints only its toString, that is, class name and
     * message; a stack trace has to be turned into a string before it is passed in.
     */
    public static void coach_ai(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_COACH_AI, OUTPUT_LEVEL_INFO, message);
    }
    public static void coach_ai(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_COACH_AI, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void coach_ai_w(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_COACH_AI, OUTPUT_LEVEL_WARNING, message);
    }
    public static void coach_ai_w(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_COACH_AI, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void coach_ai_e(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_COACH_AI, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void coach_ai_e(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_COACH_AI, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 41. As with render_error, the plain variant logs at info level 800; content_error_w
     * and content_error_e send 900 and 1000.
     */
    public static void content_error(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_CONTENT_ERROR, OUTPUT_LEVEL_INFO, message);
    }
    public static void content_error(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_CONTENT_ERROR, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void content_error_w(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_CONTENT_ERROR, OUTPUT_LEVEL_WARNING, message);
    }
    public static void content_error_w(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_CONTENT_ERROR, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void content_error_e(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_CONTENT_ERROR, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void content_error_e(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_CONTENT_ERROR, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 42. A message containing line breaks is still sent as one record, tagged with the
     * single file and line of the call.
     */
    public static void console(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_CONSOLE, OUTPUT_LEVEL_INFO, message);
    }
    public static void console(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_CONSOLE, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void console_w(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_CONSOLE, OUTPUT_LEVEL_WARNING, message);
    }
    public static void console_w(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_CONSOLE, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void console_e(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_CONSOLE, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void console_e(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_CONSOLE, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 43. logEvent(OUTPUT_CATEGORY_REPORT, ...) sends to this same number, but at level
     * 850 and in name=...&key=value form, while these helpers send free text at 800, 900 or 1000.
     */
    public static void report(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_REPORT, OUTPUT_LEVEL_INFO, message);
    }
    public static void report(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_REPORT, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void report_w(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_REPORT, OUTPUT_LEVEL_WARNING, message);
    }
    public static void report_w(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_REPORT, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void report_e(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_REPORT, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void report_e(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_REPORT, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 44. %c takes an int as a code point, so phone("%c", 65) logs "A", and an
     * out-of-range code point throws IllegalFormatCodePointException.
     */
    public static void phone(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_PHONE, OUTPUT_LEVEL_INFO, message);
    }
    public static void phone(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_PHONE, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void phone_w(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_PHONE, OUTPUT_LEVEL_WARNING, message);
    }
    public static void phone_w(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_PHONE, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void phone_e(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_PHONE, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void phone_e(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_PHONE, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 45. The lookup uses Thread.currentThread(), so a message logged from a callback run
     * on another thread reports the line inside the callback, not where the callback was
     * registered.
     */
    public static void system(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_SYSTEM, OUTPUT_LEVEL_INFO, message);
    }
    public static void system(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_SYSTEM, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void system_w(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_SYSTEM, OUTPUT_LEVEL_WARNING, message);
    }
    public static void system_w(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_SYSTEM, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void system_e(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_SYSTEM, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void system_e(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_SYSTEM, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 46. The sink receives only the category number, not the helper name, so 46 is what
     * identifies messages from this group.
     */
    public static void user_says(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_USER_SAYS, OUTPUT_LEVEL_INFO, message);
    }
    public static void user_says(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_USER_SAYS, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void user_says_w(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_USER_SAYS, OUTPUT_LEVEL_WARNING, message);
    }
    public static void user_says_w(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_USER_SAYS, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void user_says_e(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_USER_SAYS, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void user_says_e(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_USER_SAYS, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 61. outputMessage and outputMessageF never pick a category themselves, so default_
     * is the way to log here without naming the constant.
     */
    public static void default_(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_DEFAULT, OUTPUT_LEVEL_INFO, message);
    }
    public static void default_(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_DEFAULT, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void default_w(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_DEFAULT, OUTPUT_LEVEL_WARNING, message);
    }
    public static void default_w(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_DEFAULT, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void default_e(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_DEFAULT, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void default_e(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_DEFAULT, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 62. Debug calls are not compiled out or skipped in this class; each one formats its
     * message and walks the stack like any other helper.
     */
    public static void debug(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_DEBUG, OUTPUT_LEVEL_INFO, message);
    }
    public static void debug(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_DEBUG, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void debug_w(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_DEBUG, OUTPUT_LEVEL_WARNING, message);
    }
    public static void debug_w(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_DEBUG, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void debug_e(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_DEBUG, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void debug_e(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_DEBUG, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }

    /**
     * Category 63, the last slot below OUTPUT_CATEGORY_COUNT. As in every group, the six methods
     * differ only in level and in whether String.format runs first.
     */
    public static void temp(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_TEMP, OUTPUT_LEVEL_INFO, message);
    }
    public static void temp(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_TEMP, OUTPUT_LEVEL_INFO, String.format(message, values));
    }
    public static void temp_w(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_TEMP, OUTPUT_LEVEL_WARNING, message);
    }
    public static void temp_w(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_TEMP, OUTPUT_LEVEL_WARNING, String.format(message, values));
    }
    public static void temp_e(String message){
        outputMessageRaw(1, OUTPUT_CATEGORY_TEMP, OUTPUT_LEVEL_SEVERE, message);
    }
    public static void temp_e(String message, Object... values) {
        outputMessageRaw(1, OUTPUT_CATEGORY_TEMP, OUTPUT_LEVEL_SEVERE, String.format(message, values));
    }
}
