/*
 * Stand-in for the app's API server (the real one cannot be had): a small HTTP server on 127.0.0.1,
 * on a free port, that does the server's plain work in memory: accounts (salted password hashes),
 * sessions (the MOOV_SESSIONID cookie), signed access tokens, profiles and avatars, workouts and
 * their session data files, firmware images, user feedback, and whatever the upload queue sends
 * (recorded, then handed to the endpoint its URL names). Requests and
 * answers have the forms the app's request classes send and read (UserApiHelper,
 * UserProfileApiHelper, FileDownloader, CyclingWorkoutSyncManager, FirmwareLoader, UploadQueue).
 * start() points the setting "moov.server.url" (read by the native-core stand-in for the server
 * and dev-contract URLs) at it; the start and the tests use the accessors below to seed and read
 * its state.
 */
package stubs.server;

import com.facebook.Session;
import com.fenlero.UserFeedback;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ServerStandIn {
    /** The setting the native-core stand-in reads for the server and the dev-contract URL. */
    public static final String URL_PROPERTY = "moov.server.url";

    private static final String HOST = "127.0.0.1";
    private static final String SESSION_COOKIE = "MOOV_SESSIONID";
    private static final String TOKEN_HEADER = "X-Moov-Api-Session";
    private static final long TOKEN_LIFETIME_MS = 30L * 24 * 60 * 60 * 1000;
    private static final long DEVELOPER_ID = 0;
    /** Workouts per page of a workout list. */
    private static final int WORKOUT_PAGE_SIZE = 20;

    // error codes the app knows (UserApiHelper, ErrorMessageHelper)
    private static final int ERROR_NOT_LOGGED_IN = 734;
    private static final int ERROR_ACCOUNT_EXIST = 743;
    private static final int ERROR_INVALID_EMAIL = 744;
    private static final int ERROR_ACCESS_DENIED = 745;
    private static final int ERROR_INVALID_ACCESS_TOKEN = 746;
    private static final int ERROR_ACCOUNT_NOT_EXIST = 762;

    private static final String[] PROFILE_KEYS = {"name", "gender", "height", "height_unit", "weight",
            "weight_unit", "birthday", "unit", "location"};

    private static ServerStandIn sRunning;

    /** One request the upload queue sent, as it arrived. */
    public static class Upload {
        public final String method;
        /** path and query, as sent */
        public final String url;
        /** the X-Moov-Api-Session header, or null */
        public final String apiSignature;
        /** the user the signature names when it is valid, else null */
        public final String userId;
        public final byte[] content;
        /** the status answered */
        public final int status;

        Upload(String method, String url, String apiSignature, String userId, byte[] content, int status) {
            this.method = method;
            this.url = url;
            this.apiSignature = apiSignature;
            this.userId = userId;
            this.content = content;
            this.status = status;
        }
    }

    private static class Account {
        String id;
        String email;
        String name;
        byte[] salt;
        byte[] passwordHash; // null for an account made by a Facebook sign-in
    }

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final String mUrl;
    private final byte[] mSecret = new byte[32];
    private final SecureRandom mRandom = new SecureRandom();

    private final Map<String, Account> mAccountsByEmail = new HashMap<>();
    private final Map<String, Account> mAccountsById = new HashMap<>();
    private final Map<String, String> mSessions = new HashMap<>(); // session id -> user id
    private final Map<String, JsonObject> mProfiles = new HashMap<>();
    private final Map<String, byte[]> mAvatars = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> mWorkouts = new HashMap<>(); // user -> session id -> data
    private final Map<String, byte[]> mSessionFiles = new HashMap<>(); // "user/session" -> bytes
    private final Map<String, byte[]> mFirmware = new HashMap<>();
    private final List<Upload> mUploads = new ArrayList<>();
    private final List<UserFeedback.user_log> mFeedback = new ArrayList<>();
    private int mUploadFailures;
    private int mNextUserId = 1001;
    private long mLastTick;

    /**
     * Returns the running server (starting one on a free port if none runs) and points the
     * "moov.server.url" setting at it.
     */
    public static synchronized ServerStandIn start() {
        if (sRunning == null) {
            try {
                sRunning = new ServerStandIn();
            } catch (IOException e) {
                throw new IllegalStateException("server stand-in could not start", e);
            }
        }
        System.setProperty(URL_PROPERTY, sRunning.mUrl);
        return sRunning;
    }

    private ServerStandIn() throws IOException {
        mRandom.nextBytes(mSecret);
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 0), 0);
        mExecutor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "server-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
        // the dispatcher thread takes the daemon flag of the thread that starts it: the server does
        // not keep the JVM alive when a run or the tests end
        Thread starter = new Thread(mServer::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mUrl = "http://" + HOST + ":" + mServer.getAddress().getPort();
    }

    public void stop() {
        synchronized (ServerStandIn.class) {
            if (sRunning == this) {
                sRunning = null;
                System.clearProperty(URL_PROPERTY);
            }
        }
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    public String getUrl() {
        return mUrl;
    }

    // ---- seeding and inspecting ----

    /** Adds an account as register does; returns its user id. */
    public synchronized String addAccount(String email, String password) {
        Account account = newAccount(email, null);
        setPassword(account, password);
        return account.id;
    }

    /** A valid access token for the user, as my_access_token gives it. */
    public synchronized String issueAccessToken(String userId) {
        return accessTokenFor(userId, System.currentTimeMillis() + TOKEN_LIFETIME_MS);
    }

    /** The stored profile (server keys and numbering), or null before one was posted. */
    public synchronized JsonObject getProfile(String userId) {
        JsonObject profile = mProfiles.get(userId);
        return profile == null ? null : profile.deepCopy();
    }

    /** Stores the given profile fields (server keys and numbering) as a profile post does. */
    public synchronized void putProfile(String userId, JsonObject fields) {
        mergeProfile(userId, fields);
    }

    public synchronized byte[] getAvatar(String userId) {
        return mAvatars.get(userId);
    }

    /** The user's workouts (deleted ones included, with is_deleted), oldest update first. */
    public synchronized List<JsonObject> getWorkouts(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject workout : sortedWorkouts(userId)) {
            out.add(workout.deepCopy());
        }
        return out;
    }

    /** Stores a workout (JSON keys as the app sends them) as a workout post does. */
    public synchronized void putWorkout(String userId, JsonObject workout) {
        storeWorkout(userId, workout.get("session_id").getAsString(), workout);
    }

    public synchronized byte[] getSessionFile(String userId, String sessionId) {
        return mSessionFiles.get(userId + "/" + sessionId);
    }

    public synchronized void putSessionFile(String userId, String sessionId, byte[] data) {
        mSessionFiles.put(userId + "/" + sessionId, data);
    }

    /** Adds a firmware image, served under its file name (e.g. "dat_v52_swim_a.bin"). */
    public synchronized void addFirmware(String name, byte[] data) {
        mFirmware.put(name, data);
    }

    public synchronized List<Upload> getUploads() {
        return new ArrayList<>(mUploads);
    }

    /** The feedback the users sent, oldest first. */
    public synchronized List<UserFeedback.user_log> getFeedback() {
        return new ArrayList<>(mFeedback);
    }

    /** What the server holds, in a line (for the start's printout). */
    public synchronized String summary() {
        int workouts = 0;
        int deleted = 0;
        for (Map<String, JsonObject> user : mWorkouts.values()) {
            for (JsonObject w : user.values()) {
                workouts++;
                deleted += w.get("is_deleted").getAsBoolean() ? 1 : 0;
            }
        }
        StringBuilder feedback = new StringBuilder();
        for (UserFeedback.user_log log : mFeedback) {
            feedback.append(" \"").append(log.getContent()).append('"');
        }
        return String.format("%d accounts, %d workouts (%d deleted), %d session data files, %d upload-queue requests, feedback:%s",
                mAccountsById.size(), workouts, deleted, mSessionFiles.size(), mUploads.size(), feedback);
    }

    /** The next count upload-queue requests are answered with a server error (500). */
    public synchronized void failUploads(int count) {
        mUploadFailures = count;
    }

    /** Forgets everything (accounts, sessions, profiles, workouts, files, firmware, uploads). */
    public synchronized void reset() {
        mAccountsByEmail.clear();
        mAccountsById.clear();
        mSessions.clear();
        mProfiles.clear();
        mAvatars.clear();
        mWorkouts.clear();
        mSessionFiles.clear();
        mFirmware.clear();
        mUploads.clear();
        mFeedback.clear();
        mUploadFailures = 0;
    }

    // ---- requests ----

    private static final Pattern EMAIL_AVAILABLE = Pattern.compile("/api/v1/account/email_available/(.+)");
    private static final Pattern PROFILE_BASIC = Pattern.compile("/api/v1/profile/basic/([^/]+)");
    private static final Pattern PROFILE_AVATAR = Pattern.compile("/api/v1/profile/avatar/([^/]+)");
    private static final Pattern WORKOUT = Pattern.compile("/api/v1/workout/([^/]+)/([^/]+)");
    private static final Pattern WORKOUT_LIST = Pattern.compile("/api/v1/workout/([^/]+)");
    private static final Pattern SESSION_FILE =
            Pattern.compile("/api/v1/running_session/([^/]+)/([^/]+)/running_session_graph\\.pb");
    private static final Pattern FIRMWARE = Pattern.compile("/api/v1/uploaded/contract/([^/]+)");

    private static class Reply {
        int status;
        byte[] body;
        String contentType = "application/json";
        Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, JsonElement json) {
            this.status = status;
            this.body = json == null ? null : json.toString().getBytes(StandardCharsets.UTF_8);
        }

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                reply = route(exchange, body);
            }
        } catch (RuntimeException e) {
            reply = error(400, 400, "bad request: " + e);
        }
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        boolean noBody = reply.body == null || reply.body.length == 0
                || "HEAD".equals(exchange.getRequestMethod()) || reply.status == 304;
        if (!noBody) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply route(HttpExchange exchange, byte[] body) {
        String method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        Map<String, String> query = parseForm(uri.getRawQuery());

        if (query.containsKey("upload_unique_id")) {
            return upload(exchange, method, path, query, body);
        }
        return endpoint(exchange, method, path, query, body);
    }

    private Reply endpoint(HttpExchange exchange, String method, String path, Map<String, String> query, byte[] body) {
        Matcher m;
        if ((m = EMAIL_AVAILABLE.matcher(path)).matches() && method.equals("GET")) {
            return emailAvailable(m.group(1));
        }
        switch (method + " " + path) {
            case "POST /api/v1/account/register":
                return register(parseForm(new String(body, StandardCharsets.UTF_8)));
            case "POST /api/v1/account/login":
                return login(parseForm(new String(body, StandardCharsets.UTF_8)));
            case "POST /api/v1/account/facebook_login":
                return facebookLogin(parseForm(new String(body, StandardCharsets.UTF_8)));
            case "GET /api/v1/my_access_token":
                return myAccessToken(exchange);
            case "POST /api/v1/account/send_reset_password_email":
                return resetPassword(parseForm(new String(body, StandardCharsets.UTF_8)));
            case "POST /api/v1/running_session":
                return uploadSessionFile(exchange, query.get("user_id"), body);
            case "POST /api/v1/user_feedback":
                return feedback(exchange, body);
            default:
                break;
        }
        if ((m = PROFILE_BASIC.matcher(path)).matches()) {
            return profile(exchange, method, m.group(1), body);
        }
        if ((m = PROFILE_AVATAR.matcher(path)).matches()) {
            return avatar(exchange, method, m.group(1), body);
        }
        if ((m = WORKOUT.matcher(path)).matches()) {
            return workout(exchange, method, m.group(1), m.group(2), body);
        }
        if ((m = WORKOUT_LIST.matcher(path)).matches() && method.equals("GET")) {
            return workoutList(exchange, m.group(1), query);
        }
        if ((m = SESSION_FILE.matcher(path)).matches() && (method.equals("GET") || method.equals("HEAD"))) {
            return sessionFile(exchange, m.group(1), m.group(2));
        }
        if ((m = FIRMWARE.matcher(path)).matches() && method.equals("GET")) {
            byte[] image = mFirmware.get(m.group(1));
            return image == null ? error(404, 404, "no such file") : new Reply(200, image, "application/octet-stream");
        }
        return error(404, 404, "no such endpoint: " + method + " " + path);
    }

    // ---- accounts and sessions ----

    private Reply emailAvailable(String email) {
        if (mAccountsByEmail.containsKey(normalize(email))) {
            return error(200, ERROR_ACCOUNT_EXIST, "email already taken");
        }
        return new Reply(200, new JsonObject());
    }

    private Reply register(Map<String, String> form) {
        String email = form.get("email");
        String password = form.get("password");
        if (!isEmail(email)) {
            return error(200, ERROR_INVALID_EMAIL, "invalid email address");
        }
        if (password == null || password.isEmpty()) {
            return error(200, ERROR_ACCESS_DENIED, "a password is needed");
        }
        if (mAccountsByEmail.containsKey(normalize(email))) {
            return error(200, ERROR_ACCOUNT_EXIST, "email already taken");
        }
        Account account = newAccount(email, form.get("user_name"));
        setPassword(account, password);
        return new Reply(200, new JsonObject());
    }

    private Reply login(Map<String, String> form) {
        Account account = mAccountsByEmail.get(normalize(form.get("email")));
        String password = form.get("password");
        if (account == null || account.passwordHash == null || password == null
                || !MessageDigest.isEqual(account.passwordHash, hash(account.salt, password))) {
            return error(200, ERROR_ACCESS_DENIED, "wrong email or password");
        }
        return loggedIn(account);
    }

    private Reply facebookLogin(Map<String, String> form) {
        String email = Session.getAccountOfToken(form.get("access_token"));
        if (email == null) {
            return error(200, ERROR_INVALID_ACCESS_TOKEN, "invalid Facebook access token");
        }
        Account account = mAccountsByEmail.get(normalize(email));
        if (account == null) {
            account = newAccount(email, null);
        }
        return loggedIn(account);
    }

    /** Opens a session: the cookie, and user_info as login answers it. */
    private Reply loggedIn(Account account) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        mSessions.put(sessionId, account.id);
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("id", account.id);
        userInfo.addProperty("email", account.email);
        JsonObject out = new JsonObject();
        out.add("user_info", userInfo);
        Reply reply = new Reply(200, out);
        reply.headers.put("Set-Cookie", SESSION_COOKIE + "=" + sessionId + "; Path=/");
        return reply;
    }

    private Reply myAccessToken(HttpExchange exchange) {
        String userId = userOfSessionCookie(exchange);
        if (userId == null) {
            return error(200, ERROR_NOT_LOGGED_IN, "not logged in");
        }
        long expireTick = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
        String token = accessTokenFor(userId, expireTick);
        JsonObject parameters = new JsonObject();
        parameters.addProperty("domain", HOST);
        parameters.addProperty("user_id", userId);
        parameters.addProperty("expire_tick", expireTick);
        parameters.addProperty("developer_id", DEVELOPER_ID);
        JsonObject set = new JsonObject();
        set.add("parameters", parameters);
        set.addProperty("signature", token.substring(token.indexOf(';') + 1));
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.add("api_access_signature_set", set);
        return new Reply(200, out);
    }

    private Reply resetPassword(Map<String, String> form) {
        if (!mAccountsByEmail.containsKey(normalize(form.get("email")))) {
            return error(200, ERROR_ACCOUNT_NOT_EXIST, "no account with this email");
        }
        // the mail itself is not sent: there is no mail service here
        return new Reply(200, new JsonObject());
    }

    private Account newAccount(String email, String name) {
        Account account = new Account();
        account.id = String.valueOf(mNextUserId++);
        account.email = email.trim();
        account.name = name;
        mAccountsByEmail.put(normalize(email), account);
        mAccountsById.put(account.id, account);
        return account;
    }

    private void setPassword(Account account, String password) {
        account.salt = new byte[16];
        mRandom.nextBytes(account.salt);
        account.passwordHash = hash(account.salt, password);
    }

    // ---- tokens and credentials ----

    /** The form ApiAccessSignatureSet.deserialize reads: base64(expire;user;developer;domain);signature */
    private String accessTokenFor(String userId, long expireTick) {
        String data = expireTick + ";" + userId + ";" + DEVELOPER_ID + ";" + HOST;
        String parameters = Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8));
        return parameters + ";" + sign(parameters);
    }

    /** The user a token was given to, or null when it is forged, expired or for an unknown user. */
    private String userOfToken(String token) {
        if (token == null) {
            return null;
        }
        int separator = token.indexOf(';');
        if (separator <= 0) {
            return null;
        }
        String parameters = token.substring(0, separator);
        byte[] signature = token.substring(separator + 1).getBytes(StandardCharsets.UTF_8);
        if (!MessageDigest.isEqual(sign(parameters).getBytes(StandardCharsets.UTF_8), signature)) {
            return null;
        }
        String[] fields = new String(Base64.getMimeDecoder().decode(parameters), StandardCharsets.UTF_8).split(";");
        if (fields.length < 4 || Long.parseLong(fields[0]) < System.currentTimeMillis()
                || !mAccountsById.containsKey(fields[1])) {
            return null;
        }
        return fields[1];
    }

    private String userOfSessionCookie(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList())) {
            for (String pair : header.split("[;,]")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).trim().equals(SESSION_COOKIE)) {
                    String user = mSessions.get(pair.substring(eq + 1).trim().replace("\"", ""));
                    if (user != null) {
                        return user;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Null when the request carries the access token or the session cookie of the user; else the
     * refusal (401).
     */
    private Reply refusedUnlessUser(HttpExchange exchange, String userId) {
        String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        if (userId.equals(userOfToken(token)) || userId.equals(userOfSessionCookie(exchange))) {
            return null;
        }
        if (token == null && userOfSessionCookie(exchange) == null) {
            return error(401, ERROR_NOT_LOGGED_IN, "not logged in");
        }
        return error(401, ERROR_INVALID_ACCESS_TOKEN, "not allowed for this user");
    }

    // ---- profiles ----

    private Reply profile(HttpExchange exchange, String method, String userId, byte[] body) {
        Reply refused = refusedUnlessUser(exchange, userId);
        if (refused != null) {
            return refused;
        }
        if (method.equals("POST")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!json.isJsonObject()) {
                return error(400, 400, "a JSON object is needed");
            }
            mergeProfile(userId, json.getAsJsonObject());
        } else if (!method.equals("GET")) {
            return error(405, 405, "method not allowed");
        }
        JsonObject profile = mProfiles.get(userId);
        return profile == null ? error(404, 404, "no profile") : new Reply(200, profile);
    }

    private void mergeProfile(String userId, JsonObject fields) {
        JsonObject profile = mProfiles.computeIfAbsent(userId, id -> new JsonObject());
        for (String key : PROFILE_KEYS) {
            if (fields.has(key)) {
                profile.add(key, fields.get(key));
            }
        }
    }

    private Reply avatar(HttpExchange exchange, String method, String userId, byte[] body) {
        Reply refused = refusedUnlessUser(exchange, userId);
        if (refused != null) {
            return refused;
        }
        if (method.equals("POST")) {
            byte[] image = multipartFile(exchange.getRequestHeaders().getFirst("Content-Type"), body, "avatar");
            if (image == null) {
                return error(400, 400, "no avatar part");
            }
            mAvatars.put(userId, image);
            Reply reply = new Reply(200, new JsonObject());
            reply.headers.put("Etag", eTag(image));
            return reply;
        }
        if (!method.equals("GET")) {
            return error(405, 405, "method not allowed");
        }
        byte[] image = mAvatars.get(userId);
        if (image == null) {
            return error(404, 404, "no avatar");
        }
        String eTag = eTag(image);
        Reply reply = eTag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))
                ? new Reply(304, null, null) : new Reply(200, image, "image/jpeg");
        reply.headers.put("Etag", eTag);
        return reply;
    }

    /** The file part of a multipart/form-data body with the given field name. */
    private static byte[] multipartFile(String contentType, byte[] body, String field) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + boundary, headersEnd < 0 ? start : headersEnd);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = text.substring(start, headersEnd);
            if (headers.contains("name=\"" + field + "\"")) {
                return java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            }
            start = next + 2;
        }
        return null;
    }

    // ---- workouts and their data files ----

    private Reply workout(HttpExchange exchange, String method, String userId, String sessionId, byte[] body) {
        Reply refused = refusedUnlessUser(exchange, userId);
        if (refused != null) {
            return refused;
        }
        Map<String, JsonObject> workouts = mWorkouts.computeIfAbsent(userId, id -> new HashMap<>());
        if (method.equals("POST")) {
            JsonObject workout = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            if (workout.has("user_id") && !workout.get("user_id").getAsString().equals(userId)
                    || workout.has("session_id") && !workout.get("session_id").getAsString().equals(sessionId)) {
                return error(400, 400, "user_id and session_id must match the URL");
            }
            return new Reply(200, storeWorkout(userId, sessionId, workout));
        }
        if (method.equals("DELETE")) {
            JsonArray out = new JsonArray();
            JsonObject workout = workouts.get(sessionId);
            if (workout != null) {
                workout.addProperty("is_deleted", true);
                workout.addProperty("updated_at", nextTick());
                mSessionFiles.remove(userId + "/" + sessionId);
                out.add(workout);
            }
            return new Reply(200, out);
        }
        return error(405, 405, "method not allowed");
    }

    private JsonObject storeWorkout(String userId, String sessionId, JsonObject workout) {
        Map<String, JsonObject> workouts = mWorkouts.computeIfAbsent(userId, id -> new HashMap<>());
        JsonObject old = workouts.get(sessionId);
        JsonObject stored = workout.deepCopy();
        stored.addProperty("session_id", sessionId);
        stored.addProperty("user_id", Long.parseLong(userId));
        stored.addProperty("created_at", old != null && old.has("created_at")
                ? old.get("created_at").getAsLong() : System.currentTimeMillis());
        stored.addProperty("updated_at", nextTick());
        if (!stored.has("is_deleted")) {
            stored.addProperty("is_deleted", false);
        }
        workouts.put(sessionId, stored);
        return stored;
    }

    /**
     * One page of the user's workouts of the asked type updated at or after last_update_time,
     * oldest update first (the app pages on with the last one's time until a page ends on it).
     */
    private Reply workoutList(HttpExchange exchange, String userId, Map<String, String> query) {
        Reply refused = refusedUnlessUser(exchange, userId);
        if (refused != null) {
            return refused;
        }
        long since = query.containsKey("last_update_time") ? Long.parseLong(query.get("last_update_time")) : 0;
        String type = query.get("workout_type");
        JsonArray out = new JsonArray();
        for (JsonObject workout : sortedWorkouts(userId)) {
            if (out.size() < WORKOUT_PAGE_SIZE && workout.get("updated_at").getAsLong() >= since
                    && (type == null || workout.has("workout_type") && workout.get("workout_type").getAsString().equals(type))) {
                out.add(workout);
            }
        }
        return new Reply(200, out);
    }

    private List<JsonObject> sortedWorkouts(String userId) {
        List<JsonObject> list = new ArrayList<>(mWorkouts.getOrDefault(userId, Collections.emptyMap()).values());
        list.sort((a, b) -> Long.compare(a.get("updated_at").getAsLong(), b.get("updated_at").getAsLong()));
        return list;
    }

    /** A strictly increasing update time (ms, as created_at), so that no two updates share one. */
    private long nextTick() {
        mLastTick = Math.max(System.currentTimeMillis(), mLastTick + 1);
        return mLastTick;
    }

    private Reply sessionFile(HttpExchange exchange, String userId, String sessionId) {
        Reply refused = refusedUnlessUser(exchange, userId);
        if (refused != null) {
            return refused;
        }
        byte[] data = mSessionFiles.get(userId + "/" + sessionId);
        return data == null ? error(404, 404, "no such file") : new Reply(200, data, "application/octet-stream");
    }

    /**
     * The data file names its session in its header line ("session,<sessionId>,<startTimeSec>,
     * <userId>,..."); it is stored under that session of the user the query names.
     */
    private Reply uploadSessionFile(HttpExchange exchange, String userId, byte[] body) {
        if (userId == null) {
            return error(400, 400, "user_id is needed");
        }
        Reply refused = refusedUnlessUser(exchange, userId);
        if (refused != null) {
            return refused;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        int lineEnd = text.indexOf('\n');
        String[] header = (lineEnd < 0 ? text : text.substring(0, lineEnd)).trim().split(",");
        if (header.length < 2 || !header[0].equals("session") || header[1].isEmpty()
                || header.length > 3 && !header[3].equals(userId)) {
            return error(400, 400, "not a session data file of this user");
        }
        mSessionFiles.put(userId + "/" + header[1], body);
        return new Reply(200, new JsonObject());
    }

    // ---- upload queue ----

    /**
     * A request of the upload queue: answered with a server error while failUploads asks for one,
     * else handed to the endpoint its URL names (with the signature as its access token).
     */
    private Reply upload(HttpExchange exchange, String method, String path, Map<String, String> query, byte[] body) {
        String signature = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        String userId = userOfToken(signature);
        Reply reply;
        if (signature != null && userId == null) {
            reply = error(401, ERROR_INVALID_ACCESS_TOKEN, "invalid api signature");
        } else if (mUploadFailures > 0) {
            mUploadFailures--;
            reply = error(500, 500, "server error (asked for)");
        } else {
            query.remove("upload_unique_id");
            reply = endpoint(exchange, method, path, query, body);
        }
        mUploads.add(new Upload(method, exchange.getRequestURI().toString(), signature, userId, body, reply.status));
        return reply;
    }

    /** A user's feedback (a com.fenlero.UserFeedback.user_log), kept when it is the signed-in user's. */
    private Reply feedback(HttpExchange exchange, byte[] body) {
        UserFeedback.user_log log;
        try {
            log = UserFeedback.user_log.parseFrom(body);
        } catch (InvalidProtocolBufferException e) {
            return error(400, 400, "not a user log: " + e.getMessage());
        }
        Reply refused = refusedUnlessUser(exchange, String.valueOf(log.getUserId()));
        if (refused != null) {
            return refused;
        }
        mFeedback.add(log);
        return new Reply(200, new JsonObject());
    }

    // ---- helpers ----

    private static Reply error(int status, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add("error", error);
        return new Reply(status, out);
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> out = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return out;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String normalize(String email) {
        return email == null ? null : email.trim().toLowerCase();
    }

    private static boolean isEmail(String email) {
        return email != null && email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return digest.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(mSecret, "HmacSHA256"));
            return hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String eTag(byte[] data) {
        try {
            return "\"" + hex(MessageDigest.getInstance("SHA-1").digest(data)) + "\"";
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
