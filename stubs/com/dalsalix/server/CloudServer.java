// Stand-in for the app's cloud server: a small working replacement of the user/camera/share REST API,
// the cloud-storage API and its media files, the LAN push server (setswitch/getswitch/set),
// config.json/notify.json and the web pages the app opens. Plain HTTP + JSON on loopback, state
// kept in memory (and in a JSON file when one is named). Not the vendor's server; written from the
// app's callers only.
package com.dalsalix.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One command: {@code java -cp gson.jar stubs/com/dalsalix/server/CloudServer.java [port] [stateFile]}
 * (see README.md beside this file). Tests: {@code CloudServer.start(0)} ... {@code CloudServer.stop()}.
 * start() sets the system property {@value #SERVER_PROPERTY} to this server, which the app's
 * EndPointConst reads, so every host the app names resolves here. The server routes by path only.
 */
public class CloudServer {
    public static final String SERVER_PROPERTY = "dalsalix.server";

    // Api result codes the app knows (config.HttpResponseCodeConst)
    static final int OK = 0, CAMERA_NOT_FOUND = 103, CAMERA_READD = 104, CAMERA_BOUND_BY_OTHER = 105,
            NOT_SHARED_TO_USER = 107, SHARE_SELF = 108, EMAIL_OR_PASSWORD = 201, EMAIL_EXIST = 202,
            PASSWORD_ERROR = 203, EMAIL_NOT_EXIST = 204, TOKEN_ERROR = 205, ACCOUNT_LOCKED = 206,
            EMAIL_TOO_OFTEN = 207, VALIDATION = 400, NOT_FOUND = 404, SERVER_ERROR = 500,
            CODE_EXPIRED = 600, CODE_ERROR = 601;

    private static CloudServer running;

    private final Gson gson = new GsonBuilder().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> openRoutes = new HashMap<>();
    private final Map<String, Route> userRoutes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private File stateFile;
    private State state = new State();

    /** Lifetimes, changeable by tests (e.g. a short access token to exercise the refresh flow). */
    public long accessTokenLifetimeMs = 2 * 60 * 60 * 1000L;
    public long refreshTokenLifetimeMs = 30L * 24 * 60 * 60 * 1000L;
    public long checkCodeLifetimeMs = 10 * 60 * 1000L;
    public long checkCodeIntervalMs = 60 * 1000L;
    public int maxLoginFailures = 5;
    public long lockMs = 5 * 60 * 1000L;

    // ---------------------------------------------------------------- state

    static class User {
        String id, email, passwordSalt, passwordHash, firstName, lastName, phone, region, relatedId, headPic;
        Integer gender;
        int userType;
        long createTime;
        String privateKeyHashHex;
        int loginFailures;
        long lockedUntil;
    }

    static class Token {
        String value, userId, pairId, replacedBy;
        long expiresAt;
        boolean revoked;
    }

    static class CheckCode {
        String email, validKey, code;
        int type;
        long sentAt, expiresAt;
    }

    static class CloudInfo {
        String cameraPassword, publicKey, encryptedPrivateKey, privateKeyHashHex;
        Boolean enableEventRecord, enableEventSnapshot;
    }

    static class Camera {
        String cid, ownerId, password, ipcName, vendor, cameraModel, firmwareVersion, softwareVersion,
                hardwareVersion, mac, cableMAC, pid;
        int version;
        long createTime;
        CloudInfo cloudInfo = new CloudInfo();
    }

    static class Share {
        String id, cid, ownerId, userId, shareName, ipcName;
        long createTime;
    }

    static class Invite {
        String token, cid, ownerId, name, secretKey;
        int type;
        long ts, expireAt;
    }

    static class Event {
        String msgIndex, eventIndex, keyHashHex, thumbKey;
        List<String> segmentKeys = new ArrayList<>();
        long eventTime, beginTime, endTime, duration;
        int type, state, width, height, ptsDuration;
    }

    static class State {
        long seq = 1000;
        Map<String, User> users = new LinkedHashMap<>();
        Map<String, Token> accessTokens = new HashMap<>();
        Map<String, Token> refreshTokens = new HashMap<>();
        Map<String, CheckCode> checkCodes = new HashMap<>();
        Map<String, Camera> cameras = new LinkedHashMap<>();
        Map<String, Share> shares = new LinkedHashMap<>();
        Map<String, Invite> invites = new HashMap<>();
        Map<String, List<Event>> events = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, Integer> pushStates = new HashMap<>();
        Map<String, String> pushTokens = new HashMap<>();
        Map<String, Integer> lanSwitches = new HashMap<>();
        Map<String, String> lanRegIds = new HashMap<>();
        Map<String, String> lanNames = new HashMap<>();
        Map<String, JsonObject> localCameras = new HashMap<>();
        int enableRewards = 0;
        String customServiceUrl;
        List<JsonObject> notifies = new ArrayList<>();
        List<String> feedback = new ArrayList<>();
        String latestFirmware;
    }

    // ---------------------------------------------------------------- start / stop

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        CloudServer server = new CloudServer();
        if (args.length > 1) {
            server.stateFile = new File(args[1]);
            server.load();
        }
        server.listen(port);
        System.out.println("[cloud-server] listening on " + server.getBaseUrl()
                + "  (run the app with -D" + SERVER_PROPERTY + "=" + server.getBaseUrl() + ")");
    }

    /** Starts the shared in-process server (port 0 picks a free port) and points the app at it. */
    public static synchronized CloudServer start(int port) throws IOException {
        if (running != null && (port == 0 || running.getPort() == port)) {
            return running;
        }
        stop();
        CloudServer server = new CloudServer();
        server.listen(port);
        running = server;
        System.setProperty(SERVER_PROPERTY, server.getBaseUrl());
        return server;
    }

    public static synchronized void stop() {
        if (running != null) {
            if (running.getBaseUrl().equals(System.getProperty(SERVER_PROPERTY))) {
                System.clearProperty(SERVER_PROPERTY);
            }
            running.http.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    public static synchronized CloudServer get() {
        return running;
    }

    public CloudServer() {
        registerRoutes();
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Forgets every account, camera, share, event and setting. */
    public synchronized void reset() {
        state = new State();
        save();
    }

    // ---------------------------------------------------------------- helpers for tests and operators

    /** The last check code sent to this e-mail (any type), as printed on the console; null if none. */
    public synchronized String getLastCheckCode(String email) {
        CheckCode last = null;
        for (CheckCode c : state.checkCodes.values()) {
            if (c.email.equalsIgnoreCase(email) && (last == null || c.sentAt >= last.sentAt)) {
                last = c;
            }
        }
        return last == null ? null : last.code;
    }

    /** Makes every access token expire now, so the app's next call gets 401 and refreshes. */
    public synchronized void expireAccessTokens() {
        for (Token t : state.accessTokens.values()) {
            t.expiresAt = 0;
        }
    }

    public synchronized Integer getLanSwitch(String uid, String appId) {
        return state.lanSwitches.get(uid + "|" + appId);
    }

    /** What Api/openapi/UpdateCameraInfo last reported for a guest's camera; null if nothing. */
    public synchronized JsonObject getLocalCamera(String cid) {
        return state.localCameras.get(cid);
    }

    public synchronized String getLanName(String uid) {
        return state.lanNames.get(uid);
    }

    public synchronized void setEnableRewards(int enableRewards) {
        state.enableRewards = enableRewards;
        save();
    }

    /** A fixed customer-service url for config.json; null serves this server's /customservice page. */
    public synchronized void setCustomServiceUrl(String url) {
        state.customServiceUrl = url;
        save();
    }

    /** Adds an announcement to notify.json; fields as GetRemoteNotifyResponse. */
    public synchronized void addNotify(JsonObject notify) {
        state.notifies.add(notify);
        save();
    }

    /** The firmware version Api/openapi/ota offers to cameras running an older one. */
    public synchronized void setLatestFirmware(String version) {
        state.latestFirmware = version;
        save();
    }

    /**
     * Stores a cloud event of a camera, as the camera's uploader would: the thumb and the video
     * segments are stored as given (already in the app's encrypted cloud-file form, see
     * cloudSegment) and served at the urls GetEventMsgList returns. Returns the msgIndex.
     */
    public synchronized String addCloudEvent(String cid, long eventTime, int type, long durationMs,
                                             String keyHashHex, byte[] thumb, byte[]... segments) {
        Event e = new Event();
        e.msgIndex = "msg" + (++state.seq);
        e.eventIndex = "ev" + state.seq;
        e.eventTime = eventTime;
        e.beginTime = eventTime;
        e.endTime = eventTime + durationMs;
        e.duration = durationMs;
        e.ptsDuration = (int) durationMs;
        e.type = type;
        e.width = 1920;
        e.height = 1080;
        e.keyHashHex = keyHashHex;
        e.thumbKey = "cloud/" + cid + "/" + e.msgIndex + "_thumb.bin";
        state.files.put(e.thumbKey, thumb == null ? new byte[0] : thumb);
        for (int i = 0; segments != null && i < segments.length; i++) {
            String key = "cloud/" + cid + "/" + e.msgIndex + "_" + i + ".bin";
            state.files.put(key, segments[i]);
            e.segmentKeys.add(key);
        }
        state.events.computeIfAbsent(cid, k -> new ArrayList<>()).add(e);
        save();
        return e.msgIndex;
    }

    /**
     * Same, as the camera's uploader packs its media: the thumb (one I frame) and each segment (its
     * frames) become one segment of the app's cloud-file layout (cloudSegment).
     */
    public String addEncryptedCloudEvent(String cid, String rootKeyHex, long eventTime, int type, long durationMs,
                                         CloudFrame thumb, CloudFrame[]... segments) {
        byte[][] enc = new byte[segments == null ? 0 : segments.length][];
        for (int i = 0; i < enc.length; i++) {
            enc[i] = cloudSegment(rootKeyHex, cid, segments[i]);
        }
        return addCloudEvent(cid, eventTime, type, durationMs, keyHashHex(rootKeyHex),
                thumb == null ? new byte[0] : cloudSegment(rootKeyHex, cid, thumb), enc);
    }

    /** One media frame of a cloud segment: codec id (78 H.264, 138 G.711 A-law, 140 PCM), type (0 I, 1 P, 3 audio), pts in ms. */
    public static class CloudFrame {
        final int codecId, frameType, pts;
        final byte[] data;

        public CloudFrame(int codecId, int frameType, int pts, byte[] data) {
            this.codecId = codecId;
            this.frameType = frameType;
            this.pts = pts;
            this.data = data;
        }
    }

    /**
     * One cloud-file segment in the layout the app reads (com.cloud.CloudFile): "CLD1", the key hash
     * id (8 ASCII hex), the payload length (big-endian), then the payload, AES/CBC of the frame records
     * with the camera's key and IV. A record is a 28-byte little-endian header (codec, type, flags bit 0
     * = encrypted, encrypt id, 3 reserved, pts, 12-byte nonce, length) and the frame data, AES/CTR with
     * the camera's key and the counter block nonce + 4 zero bytes.
     */
    public static byte[] cloudSegment(String rootKeyHex, String cid, CloudFrame... frames) {
        try {
            byte[] key = cameraKeyIv(rootKeyHex, cid)[0];
            SecureRandom rnd = new SecureRandom();
            ByteArrayOutputStream records = new ByteArrayOutputStream();
            for (CloudFrame f : frames) {
                byte[] nonce = new byte[12];
                rnd.nextBytes(nonce);
                byte[] counter = java.util.Arrays.copyOf(nonce, 16);
                Cipher ctr = Cipher.getInstance("AES/CTR/NoPadding");
                ctr.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(counter));
                byte[] data = ctr.doFinal(f.data);
                java.nio.ByteBuffer h = java.nio.ByteBuffer.allocate(28).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                h.putShort((short) f.codecId).put((byte) f.frameType).put((byte) 1).put((byte) 1).put(new byte[3])
                        .putInt(f.pts).put(nonce).putInt(data.length);
                records.write(h.array());
                records.write(data);
            }
            byte[] payload = encryptForCamera(rootKeyHex, cid, records.toByteArray());
            java.nio.ByteBuffer seg = java.nio.ByteBuffer.allocate(16 + payload.length);
            seg.put("CLD1".getBytes(StandardCharsets.US_ASCII))
                    .put(keyHashHex(rootKeyHex).getBytes(StandardCharsets.US_ASCII)).putInt(payload.length).put(payload);
            return seg.array();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The camera's AES key and IV: PBKDF2-HMAC-SHA1(root key bytes, uid, 1, 16), IV = PBKDF2(key, uid, 1, 16). */
    public static byte[][] cameraKeyIv(String rootKeyHex, String cid) {
        byte[] key = pbkdf2Sha1(hexToBytes(rootKeyHex), cid, 16);
        byte[] iv = pbkdf2Sha1(key, cid, 16);
        return new byte[][]{key, iv};
    }

    /** AES/CBC/PKCS5Padding with the camera's key and IV, as the app decrypts a cloud segment's payload. */
    public static byte[] encryptForCamera(String rootKeyHex, String cid, byte[] plain) {
        try {
            byte[][] keyIv = cameraKeyIv(rootKeyHex, cid);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyIv[0], "AES"), new IvParameterSpec(keyIv[1]));
            return cipher.doFinal(plain == null ? new byte[0] : plain);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The id of a root key the app compares: md5(key bytes) hex, first 8 chars. */
    public static String keyHashHex(String rootKeyHex) {
        return hex(digest("MD5", hexToBytes(rootKeyHex))).substring(0, 8);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    interface Route {
        Reply run(Req r, User user) throws Exception;
    }

    static class Req {
        String method, path;
        Headers headers;
        Map<String, String> query = new LinkedHashMap<>();
        byte[] body;
        JsonObject json;

        String q(String name) {
            return query.get(name);
        }

        String s(String name) {
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(name);
        }

        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            if (json != null && json.has(name) && json.get(name).isJsonArray()) {
                for (JsonElement e : json.getAsJsonArray(name)) {
                    if (!e.isJsonNull()) {
                        out.add(e.getAsString());
                    }
                }
            }
            return out;
        }

        String base() {
            String host = headers.getFirst("Host");
            return "http://" + (host == null ? "127.0.0.1" : host);
        }
    }

    static class Reply {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.path = ex.getRequestURI().getPath();
            r.headers = ex.getRequestHeaders();
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            r.body = readAll(ex.getRequestBody());
            String type = r.headers.getFirst("Content-Type");
            if (r.body.length > 0) {
                String text = new String(r.body, StandardCharsets.UTF_8);
                if (type != null && type.contains("x-www-form-urlencoded")) {
                    parseForm(text, r.query);
                } else {
                    try {
                        JsonElement e = JsonParser.parseString(text);
                        if (e.isJsonObject()) {
                            r.json = e.getAsJsonObject();
                        }
                    } catch (Exception ignored) {
                        // not JSON: handlers that need a body answer 400
                    }
                }
            }
            synchronized (this) {
                reply = route(r);
                if (!r.path.startsWith("/cloud/")) {
                    save();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = envelope(SERVER_ERROR, "System error", null);
            reply.status = 500;
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body);
            }
        }
        ex.close();
    }

    private Reply route(Req r) throws Exception {
        String p = r.path.toLowerCase(Locale.ROOT);
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        String key = r.method + " " + p;
        Route open = openRoutes.get(key);
        if (open != null) {
            return open.run(r, bearerUser(r));
        }
        Route withUser = userRoutes.get(key);
        if (withUser != null) {
            User user = bearerUser(r);
            if (user == null) {
                Reply reply = envelope(TOKEN_ERROR, "token invalid or expired", null);
                reply.status = 401;
                return reply;
            }
            return withUser.run(r, user);
        }
        if ("GET".equals(r.method) && p.startsWith("/cloud/")) {
            return cloudFile(r);
        }
        Reply reply = envelope(NOT_FOUND, "no such api: " + r.method + " " + r.path, null);
        reply.status = 404;
        return reply;
    }

    private void registerRoutes() {
        // account, open
        openRoutes.put("GET /api/useraccount/exist", (r, u) -> ok(state.users.containsKey(emailKey(r.s("email")))));
        openRoutes.put("GET /api/code", this::sendCheckCode);
        openRoutes.put("GET /api/code/check", this::verifyCheckCode);
        openRoutes.put("POST /api/useraccount", this::register);
        openRoutes.put("GET /api/useraccount/token", this::login);
        openRoutes.put("POST /api/userpassword/forgetpwd", this::forgetPassword);
        openRoutes.put("GET /api/userinfo/requesttoken", this::refreshToken);
        // open platform
        openRoutes.put("POST /api/openapi/updatecamerainfo", this::updateLocalCamera);
        openRoutes.put("POST /api/openapi/pushtoken", this::pushToken);
        openRoutes.put("GET /api/openapi/ota", this::ota);
        // LAN push server (raw replies, no envelope)
        openRoutes.put("POST /setswitch", this::lanSetSwitch);
        openRoutes.put("GET /getswitch", this::lanGetSwitch);
        openRoutes.put("POST /set", this::lanSetName);
        // app config
        openRoutes.put("GET /app/smarthome/config.json", this::appConfig);
        openRoutes.put("GET /app/smarthome/notify.json", (r, u) -> raw(gson.toJson(state.notifies)));
        // web pages
        openRoutes.put("GET /policy", (r, u) -> textPage("Privacy policy", POLICY));
        openRoutes.put("GET /agreement", (r, u) -> textPage("Service agreement", AGREEMENT));
        openRoutes.put("GET /advice", this::advicePage);
        openRoutes.put("POST /advice", this::advicePage);
        openRoutes.put("GET /customservice", this::customServicePage);
        openRoutes.put("POST /customservice", this::customServicePage);
        openRoutes.put("GET /html/cloudservice.html", this::cloudServicePage);
        openRoutes.put("POST /html/cloudservice.html", this::cloudServicePage);

        // with the user's access token
        userRoutes.put("POST /api/userpassword/change", this::changePassword);
        userRoutes.put("POST /api/user/logout", this::logout);
        userRoutes.put("GET /api/userinfo", (r, u) -> ok(userInfo(u, false)));
        userRoutes.put("POST /api/userinfo/edit", this::editUserInfo);
        userRoutes.put("POST /api/userinfo/edithead", this::editHead);
        userRoutes.put("POST /api/user/pushtoken", this::pushToken);
        userRoutes.put("GET /api/user/cameras", this::cameraList);
        userRoutes.put("POST /api/camera", this::addCamera);
        userRoutes.put("POST /api/camera/edit", this::editCamera);
        userRoutes.put("POST /api/camera/delete", this::deleteCamera);
        userRoutes.put("GET /api/camera/getcamerainfo", this::cameraShareFrom);
        userRoutes.put("POST /api/camera/pushopen", (r, u) -> setPush(r, u, 1));
        userRoutes.put("POST /api/camera/pushclose", (r, u) -> setPush(r, u, 0));
        userRoutes.put("GET /api/camera/getpushstate", this::getPush);
        userRoutes.put("POST /api/camera/cloudinfo", this::setCloudInfo);
        userRoutes.put("GET /api/camera/getcloudinfo", this::getCloudInfo);
        userRoutes.put("POST /api/userpassword/resetprivatekey", this::resetPrivateKey);
        userRoutes.put("GET /api/cloudcameras/geteventmsglist", this::eventList);
        userRoutes.put("GET /api/cloudcameras/geteventdatelist", this::eventDateList);
        userRoutes.put("POST /api/cloudcameras/deleterecords", this::deleteRecords);
        userRoutes.put("GET /api/camerashare/users", this::shareUsers);
        userRoutes.put("POST /api/camerashare/editsharename", this::editShareName);
        userRoutes.put("POST /api/camerashare/delete", this::deleteShares);
        userRoutes.put("GET /api/camerashare/sharesecret", this::shareSecret);
        userRoutes.put("POST /api/camerashare", this::addShare);
    }

    // ---------------------------------------------------------------- account

    private Reply sendCheckCode(Req r, User u) {
        String email = r.s("key");
        int type = toInt(r.s("type"), 0);
        String validKey = r.s("validKey");
        if (!isEmail(email) || type < 1 || type > 4 || isEmpty(validKey)) {
            return fail(VALIDATION, "key, type (1-4) and validKey are required");
        }
        boolean exists = state.users.containsKey(emailKey(email));
        if (type == 1 && exists) {
            return fail(EMAIL_EXIST, "email already registered");
        }
        if (type != 1 && !exists) {
            return fail(EMAIL_NOT_EXIST, "email not registered");
        }
        long now = System.currentTimeMillis();
        String k = emailKey(email) + "|" + type;
        CheckCode last = state.checkCodes.get(k);
        if (last != null && now - last.sentAt < checkCodeIntervalMs) {
            return fail(EMAIL_TOO_OFTEN, "code sent too often, wait a minute");
        }
        CheckCode c = new CheckCode();
        c.email = email;
        c.type = type;
        c.validKey = validKey;
        c.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        c.sentAt = now;
        c.expiresAt = now + checkCodeLifetimeMs;
        state.checkCodes.put(k, c);
        System.out.println("[cloud-server] check code for " + email + " (type " + type + "): " + c.code);
        return ok("code sent to " + email);
    }

    /** 0 when the code fits, else the error code; consume removes it on success. */
    private int checkCode(String email, int type, String validKey, String code, boolean consume) {
        if (isEmpty(email) || isEmpty(code)) {
            return CODE_ERROR;
        }
        String k = emailKey(email) + "|" + type;
        CheckCode c = state.checkCodes.get(k);
        if (c == null || !c.code.equals(code.trim()) || (validKey != null && !validKey.equals(c.validKey))) {
            return CODE_ERROR;
        }
        if (System.currentTimeMillis() > c.expiresAt) {
            return CODE_EXPIRED;
        }
        if (consume) {
            state.checkCodes.remove(k);
        }
        return OK;
    }

    private Reply verifyCheckCode(Req r, User u) {
        int result = checkCode(r.s("key"), toInt(r.s("type"), 0), r.s("validKey"), r.s("code"), false);
        return result == OK ? ok(null) : fail(result, result == CODE_EXPIRED ? "code expired" : "code wrong");
    }

    private Reply register(Req r, User u) {
        String email = r.s("email");
        String password = r.s("password");
        if (!isEmail(email) || isEmpty(password)) {
            return fail(VALIDATION, "email and password are required");
        }
        if (state.users.containsKey(emailKey(email))) {
            return fail(EMAIL_EXIST, "email already registered");
        }
        int result = checkCode(email, 1, r.s("codeValidKey"), r.s("code"), true);
        if (result != OK) {
            return fail(result, result == CODE_EXPIRED ? "code expired" : "code wrong");
        }
        User user = new User();
        user.id = newId("u");
        user.email = email;
        setPassword(user, password);
        user.firstName = isEmpty(r.s("firstName")) ? email.substring(0, email.indexOf('@')) : r.s("firstName");
        user.region = isEmpty(r.s("region")) ? "US" : r.s("region");
        user.relatedId = newId("r");
        user.userType = 0;
        user.createTime = System.currentTimeMillis();
        state.users.put(emailKey(email), user);
        rememberPushToken(r);
        JsonObject data = tokens(user);
        data.addProperty("id", user.id);
        data.addProperty("account", user.email);
        data.addProperty("email", user.email);
        data.addProperty("relatedId", user.relatedId);
        data.addProperty("userType", user.userType);
        return ok(data);
    }

    private Reply login(Req r, User ignored) {
        String email = r.s("email");
        String password = r.s("password");
        if (isEmpty(email) || isEmpty(password)) {
            return fail(VALIDATION, "email and password are required");
        }
        User user = state.users.get(emailKey(email));
        if (user == null) {
            return fail(EMAIL_OR_PASSWORD, "email or password wrong");
        }
        long now = System.currentTimeMillis();
        if (user.lockedUntil > now) {
            return fail(ACCOUNT_LOCKED, "account locked, try again later");
        }
        if (!passwordMatches(user, password)) {
            if (++user.loginFailures >= maxLoginFailures) {
                user.loginFailures = 0;
                user.lockedUntil = now + lockMs;
            }
            return fail(EMAIL_OR_PASSWORD, "email or password wrong");
        }
        user.loginFailures = 0;
        rememberPushToken(r);
        JsonObject data = userInfo(user, true);
        for (Map.Entry<String, JsonElement> e : tokens(user).entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
        return ok(data);
    }

    /** A new token pair: requestToken is the access token (Bearer), token the refresh token. */
    private JsonObject tokens(User user) {
        long now = System.currentTimeMillis();
        String pair = newId("p");
        Token access = new Token();
        access.value = randomHex(24);
        access.userId = user.id;
        access.pairId = pair;
        access.expiresAt = now + accessTokenLifetimeMs;
        Token refresh = new Token();
        refresh.value = randomHex(24);
        refresh.userId = user.id;
        refresh.pairId = pair;
        refresh.expiresAt = now + refreshTokenLifetimeMs;
        state.accessTokens.put(access.value, access);
        state.refreshTokens.put(refresh.value, refresh);
        JsonObject o = new JsonObject();
        o.addProperty("requestToken", access.value);
        o.addProperty("token", refresh.value);
        return o;
    }

    /** GET Api/UserInfo/RequestToken?token=old access, Bearer refresh: a new access token of the same pair. */
    private Reply refreshToken(Req r, User ignored) {
        Token refresh = state.refreshTokens.get(bearer(r));
        Token old = state.accessTokens.get(r.s("token"));
        long now = System.currentTimeMillis();
        if (refresh == null || refresh.revoked || refresh.expiresAt < now || old == null
                || !old.pairId.equals(refresh.pairId) || (old.revoked && old.replacedBy == null)) {
            Reply reply = envelope(TOKEN_ERROR, "refresh token invalid", null);
            reply.status = 401;
            return reply;
        }
        // calls that failed together refresh together: they all get the one new token
        Token newer = old.replacedBy == null ? null : state.accessTokens.get(old.replacedBy);
        if (newer != null && !newer.revoked && newer.expiresAt > now) {
            return ok(newer.value);
        }
        old.revoked = true;
        Token access = new Token();
        access.value = randomHex(24);
        access.userId = refresh.userId;
        access.pairId = refresh.pairId;
        access.expiresAt = now + accessTokenLifetimeMs;
        state.accessTokens.put(access.value, access);
        old.replacedBy = access.value;
        return ok(access.value);
    }

    private Reply forgetPassword(Req r, User u) {
        String email = r.s("email");
        String pwd = r.s("pwd");
        if (!isEmail(email) || isEmpty(pwd)) {
            return fail(VALIDATION, "email and pwd are required");
        }
        User user = state.users.get(emailKey(email));
        if (user == null) {
            return fail(EMAIL_NOT_EXIST, "email not registered");
        }
        int result = checkCode(email, 2, r.s("codeValidKey"), r.s("code"), true);
        if (result != OK) {
            return fail(result, result == CODE_EXPIRED ? "code expired" : "code wrong");
        }
        setPassword(user, pwd);
        user.loginFailures = 0;
        user.lockedUntil = 0;
        revokeTokens(user.id, null);
        return ok("password reset for " + user.email);
    }

    private Reply changePassword(Req r, User u) {
        String oldPwd = r.s("oldPwd");
        String newPwd = r.s("newPwd");
        if (isEmpty(newPwd)) {
            return fail(VALIDATION, "newPwd is required");
        }
        if (oldPwd == null || !passwordMatches(u, oldPwd)) {
            return fail(PASSWORD_ERROR, "old password wrong");
        }
        setPassword(u, newPwd);
        return ok(null);
    }

    private Reply logout(Req r, User u) {
        Token access = state.accessTokens.get(bearer(r));
        revokeTokens(u.id, access == null ? null : access.pairId);
        String dev = r.s("devIdentity");
        if (!isEmpty(dev)) {
            state.pushTokens.remove(dev);
        }
        return ok(null);
    }

    private Reply editUserInfo(Req r, User u) {
        if (r.json == null) {
            return fail(VALIDATION, "body required");
        }
        String firstName = r.s("firstName");
        if (firstName != null) {
            if (firstName.trim().isEmpty()) {
                return fail(VALIDATION, "firstName must not be empty");
            }
            u.firstName = firstName.trim();
        }
        if (r.s("lastName") != null) {
            u.lastName = r.s("lastName");
        }
        if (r.s("phone") != null) {
            u.phone = r.s("phone");
        }
        if (r.s("gender") != null) {
            u.gender = toInt(r.s("gender"), 0);
        }
        return ok(null);
    }

    private Reply editHead(Req r, User u) {
        String head = r.s("headPic");
        if (head == null) {
            head = r.s("head");
        }
        if (isEmpty(head)) {
            return fail(VALIDATION, "headPic is required");
        }
        u.headPic = head;
        return ok(u.headPic);
    }

    private Reply pushToken(Req r, User u) {
        if (isEmpty(r.s("devIdentity"))) {
            return fail(VALIDATION, "devIdentity is required");
        }
        rememberPushToken(r);
        return ok(null);
    }

    private void rememberPushToken(Req r) {
        String dev = r.s("devIdentity");
        if (!isEmpty(dev)) {
            state.pushTokens.put(dev, r.s("pushToken") == null ? "" : r.s("pushToken"));
        }
    }

    private JsonObject userInfo(User u, boolean forLogin) {
        JsonObject o = new JsonObject();
        if (forLogin) {
            o.addProperty("id", u.id);
            o.addProperty("relatedId", u.relatedId);
            o.addProperty("createTime", utc(u.createTime));
            o.addProperty("headPic", u.headPic);
        }
        o.addProperty("email", u.email);
        o.addProperty("account", u.email);
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", u.lastName);
        o.addProperty("phone", u.phone);
        o.addProperty("region", u.region);
        o.addProperty("gender", u.gender);
        o.addProperty("userType", u.userType);
        return o;
    }

    // ---------------------------------------------------------------- cameras

    private Reply cameraList(Req r, User u) {
        JsonArray mine = new JsonArray();
        JsonArray share = new JsonArray();
        for (Camera c : state.cameras.values()) {
            if (c.ownerId.equals(u.id)) {
                mine.add(cameraJson(c, u, c.ipcName));
            }
        }
        for (Share s : state.shares.values()) {
            Camera c = state.cameras.get(s.cid);
            if (c != null && s.userId.equals(u.id)) {
                JsonObject o = cameraJson(c, u, isEmpty(s.ipcName) ? c.ipcName : s.ipcName);
                o.addProperty("email", userById(c.ownerId) == null ? "" : userById(c.ownerId).email);
                share.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("mine", mine);
        data.add("share", share);
        return ok(data);
    }

    private JsonObject cameraJson(Camera c, User viewer, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("cid", c.cid);
        o.addProperty("ipcName", name);
        o.addProperty("cPassword", c.password);
        o.addProperty("cameraType", c.cid.length() == 17 ? 1 : 2);
        o.addProperty("cameraModel", c.cameraModel);
        o.addProperty("hasLamp", false);
        o.addProperty("hardVersion", c.hardwareVersion);
        o.addProperty("hardwareVersion", c.hardwareVersion);
        o.addProperty("firmwareVersion", c.firmwareVersion);
        o.addProperty("softwareVersion", c.softwareVersion);
        o.addProperty("mac", c.mac);
        o.addProperty("cableMAC", c.cableMAC);
        o.addProperty("cameraVendor", c.vendor);
        o.addProperty("pid", c.pid == null ? "" : c.pid);
        o.addProperty("createTimeStamp", c.createTime);
        Integer push = state.pushStates.get(viewer.id + "|" + c.cid);
        o.addProperty("pushState", push == null ? 0 : push);
        boolean shared = false;
        for (Share s : state.shares.values()) {
            shared |= s.cid.equals(c.cid);
        }
        o.addProperty("shareState", c.ownerId.equals(viewer.id) && shared ? 1 : 0);
        JsonObject cloud = new JsonObject();
        cloud.addProperty("enableEventRecord", c.cloudInfo.enableEventRecord);
        cloud.addProperty("enableEventSnapshot", c.cloudInfo.enableEventSnapshot);
        cloud.addProperty("privateKeyHashHex", c.cloudInfo.privateKeyHashHex);
        o.add("cameraCloudInfo", cloud);
        // cPassword holds the cloud secret key (32 hex chars, the app derives the camera password
        // from it) for cameras added by a signed-in app; anything else is the camera password itself.
        o.addProperty("sourceType", isSecretKey(c.password) ? 2 : 1);
        o.addProperty("supportCloudStorage", true);
        return o;
    }

    private Reply addCamera(Req r, User u) {
        String cid = r.s("cid");
        String password = r.s("password");
        if (isEmpty(cid) || isEmpty(password)) {
            return fail(VALIDATION, "cid and password are required");
        }
        Camera c = state.cameras.get(cid);
        if (c != null) {
            if (!c.ownerId.equals(u.id)) {
                return fail(CAMERA_BOUND_BY_OTHER, "camera is bound to another account");
            }
            // the owner added it again (e.g. after a reset): the new password holds from now on
            c.password = password;
            return fail(CAMERA_READD, "camera already added");
        }
        c = new Camera();
        c.cid = cid;
        c.ownerId = u.id;
        c.password = password;
        c.ipcName = isEmpty(r.s("ipcName")) ? "IPC Name" : r.s("ipcName");
        c.vendor = r.s("vendor");
        c.cameraModel = r.s("cameraModel");
        c.firmwareVersion = r.s("firmwareVersion");
        c.softwareVersion = r.s("softwareVersion");
        c.version = toInt(r.s("version"), 0);
        c.createTime = System.currentTimeMillis();
        state.cameras.put(cid, c);
        // a camera that changes hands drops the shares of its former owner
        state.shares.values().removeIf(s -> s.cid.equals(cid));
        JsonObject o = cameraJson(c, u, c.ipcName);
        JsonObject data = new JsonObject();
        for (String k : new String[]{"cid", "ipcName", "cPassword", "cameraType", "cameraModel", "firmwareVersion",
                "hardVersion", "hardwareVersion", "hasLamp", "pid", "pushState", "createTimeStamp"}) {
            if (o.has(k)) {
                data.add(k, o.get(k));
            }
        }
        return ok(data);
    }

    private Reply editCamera(Req r, User u) {
        String cid = r.s("cid");
        Camera c = cid == null ? null : state.cameras.get(cid);
        if (c == null) {
            return fail(CAMERA_NOT_FOUND, "camera not found");
        }
        if (!c.ownerId.equals(u.id)) {
            Share s = shareOf(cid, u.id);
            if (s == null) {
                return fail(NOT_SHARED_TO_USER, "camera not shared to this user");
            }
            if (!isEmpty(r.s("ipcName"))) {
                s.ipcName = r.s("ipcName");
            }
            return ok(null);
        }
        if (!isEmpty(r.s("ipcName"))) c.ipcName = r.s("ipcName");
        if (!isEmpty(r.s("firmwareVersion"))) c.firmwareVersion = r.s("firmwareVersion");
        if (!isEmpty(r.s("cameraModel"))) c.cameraModel = r.s("cameraModel");
        if (!isEmpty(r.s("cameraVendor"))) c.vendor = r.s("cameraVendor");
        if (!isEmpty(r.s("softwareVersion"))) c.softwareVersion = r.s("softwareVersion");
        if (!isEmpty(r.s("mac"))) c.mac = r.s("mac");
        if (!isEmpty(r.s("cableMAC"))) c.cableMAC = r.s("cableMAC");
        if (!isEmpty(r.s("hardwareversion"))) c.hardwareVersion = r.s("hardwareversion");
        return ok(null);
    }

    private Reply deleteCamera(Req r, User u) {
        String cid = r.s("cid");
        Camera c = cid == null ? null : state.cameras.get(cid);
        if (c == null) {
            return fail(CAMERA_NOT_FOUND, "camera not found");
        }
        if (!c.ownerId.equals(u.id)) {
            Share s = shareOf(cid, u.id);
            if (s == null) {
                return fail(NOT_SHARED_TO_USER, "camera not shared to this user");
            }
            state.shares.remove(s.id);
            state.pushStates.remove(u.id + "|" + cid);
            return ok(null);
        }
        state.cameras.remove(cid);
        state.shares.values().removeIf(s -> s.cid.equals(cid));
        state.invites.values().removeIf(i -> i.cid.equals(cid));
        state.pushStates.keySet().removeIf(k -> k.endsWith("|" + cid));
        List<Event> gone = state.events.remove(cid);
        if (gone != null) {
            for (Event e : gone) {
                dropFiles(e);
            }
        }
        return ok(null);
    }

    private Reply cameraShareFrom(Req r, User u) {
        String cid = r.s("cid");
        Camera c = cid == null ? null : state.cameras.get(cid);
        if (c == null) {
            return fail(CAMERA_NOT_FOUND, "camera not found");
        }
        JsonObject o = new JsonObject();
        o.addProperty("cid", cid);
        if (c.ownerId.equals(u.id)) {
            o.addProperty("shareFrom", "");
        } else if (shareOf(cid, u.id) != null) {
            o.addProperty("shareFrom", userById(c.ownerId).email);
        } else {
            return fail(NOT_SHARED_TO_USER, "camera not shared to this user");
        }
        return ok(o);
    }

    /** PushOpen/PushClose; data carries {errcode, value} for callers that read it (the app reads errcode). */
    private Reply setPush(Req r, User u, int value) {
        String cid = r.s("cid");
        if (access(cid, u) == null) {
            return fail(CAMERA_NOT_FOUND, "camera not found");
        }
        state.pushStates.put(u.id + "|" + cid, value);
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 0);
        o.addProperty("value", value);
        return ok(o);
    }

    /** GetPushState; data is {errcode, value}, value 1 when this user gets the camera's pushes. */
    private Reply getPush(Req r, User u) {
        String cid = r.s("cid");
        if (access(cid, u) == null) {
            return fail(CAMERA_NOT_FOUND, "camera not found");
        }
        Integer v = state.pushStates.get(u.id + "|" + cid);
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 0);
        o.addProperty("value", v == null ? 0 : v);
        return ok(o);
    }

    // ---------------------------------------------------------------- cloud

    private Reply setCloudInfo(Req r, User u) {
        Camera c = state.cameras.get(String.valueOf(r.s("cid")));
        if (c == null || !c.ownerId.equals(u.id)) {
            return fail(CAMERA_NOT_FOUND, "camera not found");
        }
        CloudInfo ci = c.cloudInfo;
        if (r.s("cameraPassword") != null) ci.cameraPassword = r.s("cameraPassword");
        if (r.s("publicKey") != null) ci.publicKey = r.s("publicKey");
        if (r.s("encryptedPrivateKey") != null) ci.encryptedPrivateKey = r.s("encryptedPrivateKey");
        if (r.s("privateKeyHashHex") != null) {
            ci.privateKeyHashHex = r.s("privateKeyHashHex");
            u.privateKeyHashHex = ci.privateKeyHashHex;
        }
        if (r.s("enableEventRecord") != null) ci.enableEventRecord = Boolean.parseBoolean(r.s("enableEventRecord"));
        if (r.s("enableEventSnapshot") != null) ci.enableEventSnapshot = Boolean.parseBoolean(r.s("enableEventSnapshot"));
        return ok(null);
    }

    private Reply getCloudInfo(Req r, User u) {
        String uid = r.s("uid");
        JsonObject o = new JsonObject();
        if ("anyone".equals(uid)) {
            // the user's own root-key id, compared by the app with its local key
            o.addProperty("cid", uid);
            o.addProperty("privateKeyHashHex", u.privateKeyHashHex);
            return ok(o);
        }
        Camera c = access(uid, u);
        if (c == null) {
            return fail(CAMERA_NOT_FOUND, "camera not found");
        }
        CloudInfo ci = c.cloudInfo;
        o.addProperty("cid", c.cid);
        o.addProperty("cameraPassword", ci.cameraPassword);
        o.addProperty("publicKey", ci.publicKey);
        o.addProperty("encryptedPrivateKey", ci.encryptedPrivateKey);
        o.addProperty("privateKeyHashHex", ci.privateKeyHashHex != null ? ci.privateKeyHashHex
                : userById(c.ownerId).privateKeyHashHex);
        o.addProperty("enableEventRecord", ci.enableEventRecord);
        o.addProperty("enableEventSnapshot", ci.enableEventSnapshot);
        o.addProperty("holdSession", false);
        return ok(o);
    }

    private Reply resetPrivateKey(Req r, User u) {
        String email = r.s("email");
        if (email == null || !email.equalsIgnoreCase(u.email)) {
            return fail(VALIDATION, "email is not this account's");
        }
        int result = checkCode(email, 3, r.s("codeValidKey"), r.s("code"), true);
        if (result != OK) {
            return fail(result, result == CODE_EXPIRED ? "code expired" : "code wrong");
        }
        List<String> cids = r.list("cid");
        List<String> pubs = r.list("publicKey");
        List<String> privs = r.list("encryptedPrivateKey");
        String hash = r.s("privateKeyHashHex");
        for (int i = 0; i < cids.size(); i++) {
            Camera c = state.cameras.get(cids.get(i));
            if (c == null || !c.ownerId.equals(u.id)) {
                continue;
            }
            if (i < pubs.size()) c.cloudInfo.publicKey = pubs.get(i);
            if (i < privs.size()) c.cloudInfo.encryptedPrivateKey = privs.get(i);
            c.cloudInfo.privateKeyHashHex = hash;
        }
        u.privateKeyHashHex = hash;
        return ok(null);
    }

    private List<Event> visibleEvents(Req r, User u) {
        String cid = r.s("cid");
        if (access(cid, u) == null) {
            return null;
        }
        long start = toLong(r.s("start"), 0);
        long end = toLong(r.s("end"), 0);
        List<Event> list = new ArrayList<>();
        for (Event e : state.events.getOrDefault(cid, Collections.emptyList())) {
            if (e.eventTime >= start && (end <= 0 || e.eventTime < end)) {
                list.add(e);
            }
        }
        list.sort((a, b) -> Long.compare(b.eventTime, a.eventTime));
        return list;
    }

    /** Newest first; markerKey (the thumb key of the last item of the previous page) pages on. */
    private Reply eventList(Req r, User u) {
        List<Event> list = visibleEvents(r, u);
        if (list == null) {
            return fail(CAMERA_NOT_FOUND, "camera not found");
        }
        String marker = r.s("markerKey");
        int from = 0;
        if (!isEmpty(marker)) {
            from = list.size();
            for (int i = 0; i < list.size(); i++) {
                if (marker.equals(list.get(i).thumbKey) || marker.equals(list.get(i).msgIndex)) {
                    from = i + 1;
                    break;
                }
            }
        }
        int max = toInt(r.s("max"), 20);
        if (max <= 0) {
            max = 20;
        }
        JsonArray data = new JsonArray();
        String base = r.base();
        for (int i = from; i < list.size() && data.size() < max; i++) {
            Event e = list.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("msgIndex", e.msgIndex);
            o.addProperty("beginTime", e.beginTime);
            o.addProperty("endTime", e.endTime);
            o.addProperty("eventIndex", e.eventIndex);
            o.addProperty("type", e.type);
            o.addProperty("state", e.state);
            o.addProperty("width", e.width);
            o.addProperty("height", e.height);
            o.addProperty("ptsDuration", e.ptsDuration);
            o.addProperty("duration", e.duration);
            o.addProperty("eventTime", e.eventTime);
            o.addProperty("thumb", fileUrl(base, e.thumbKey));
            JsonArray segs = new JsonArray();
            for (String k : e.segmentKeys) {
                segs.add(fileUrl(base, k));
            }
            o.add("videoSegmentUrls", segs);
            JsonArray snaps = new JsonArray();
            snaps.add(fileUrl(base, e.thumbKey));
            o.add("snapshortUrl", snaps);
            o.addProperty("keyHashHex", e.keyHashHex);
            data.add(o);
        }
        return ok(data);
    }

    /** Days (yyyyMMdd, UTC) in the range that hold events. */
    private Reply eventDateList(Req r, User u) {
        List<Event> list = visibleEvents(r, u);
        if (list == null) {
            return fail(CAMERA_NOT_FOUND, "camera not found");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        TreeSet<Integer> days = new TreeSet<>();
        for (Event e : list) {
            days.add(Integer.parseInt(day.format(new Date(e.eventTime))));
        }
        return ok(days);
    }

    /** keys are msgIndex/eventIndex or object keys (path after the host in the urls' endpoint). */
    private Reply deleteRecords(Req r, User u) {
        List<String> keys = r.list("keys");
        if (keys.isEmpty()) {
            return fail(VALIDATION, "keys are required");
        }
        int removed = 0;
        for (Map.Entry<String, List<Event>> entry : state.events.entrySet()) {
            Camera c = state.cameras.get(entry.getKey());
            if (c == null || !c.ownerId.equals(u.id)) {
                continue;
            }
            for (java.util.Iterator<Event> it = entry.getValue().iterator(); it.hasNext(); ) {
                Event e = it.next();
                boolean hit = keys.contains(e.msgIndex) || keys.contains(e.eventIndex) || keys.contains(e.thumbKey);
                for (String k : e.segmentKeys) {
                    hit |= keys.contains(k);
                }
                if (hit) {
                    it.remove();
                    dropFiles(e);
                    removed++;
                }
            }
        }
        return removed > 0 ? ok(null) : fail(NOT_FOUND, "no such record");
    }

    private Reply cloudFile(Req r) {
        String key = r.path.substring(1);
        byte[] data = state.files.get(key);
        if (data == null) {
            Reply reply = envelope(NOT_FOUND, "no such file", null);
            reply.status = 404;
            return reply;
        }
        Reply reply = new Reply();
        reply.contentType = "application/octet-stream";
        reply.body = data;
        return reply;
    }

    /** Like a presigned storage url: the object path, with its full url again in endpoint=. */
    private static String fileUrl(String base, String key) {
        String url = base + "/" + key;
        return url + "?endpoint=" + enc(url);
    }

    private void dropFiles(Event e) {
        state.files.remove(e.thumbKey);
        for (String k : e.segmentKeys) {
            state.files.remove(k);
        }
    }

    // ---------------------------------------------------------------- shares

    private Reply shareSecret(Req r, User u) {
        String cid = r.s("cid");
        Camera c = cid == null ? null : state.cameras.get(cid);
        if (c == null || !c.ownerId.equals(u.id)) {
            return fail(CAMERA_NOT_FOUND, "camera not found");
        }
        int minutes = toInt(r.s("timeout"), 5);
        if (minutes <= 0) {
            minutes = 5;
        }
        long now = System.currentTimeMillis();
        state.invites.values().removeIf(i -> i.expireAt < now);
        Invite inv = new Invite();
        inv.token = randomHex(16);
        inv.cid = cid;
        inv.ownerId = u.id;
        inv.name = r.s("name");
        inv.type = toInt(r.s("type"), 1);
        inv.secretKey = randomHex(8);
        inv.ts = now;
        inv.expireAt = now + minutes * 60 * 1000L;
        state.invites.put(inv.token, inv);
        JsonObject o = new JsonObject();
        o.addProperty("token", inv.token);
        o.addProperty("ts", inv.ts);
        o.addProperty("expireAt", inv.expireAt);
        o.addProperty("secretKey", inv.secretKey);
        return ok(o);
    }

    private Reply addShare(Req r, User u) {
        String token = r.s("token");
        Invite inv = token == null ? null : state.invites.get(token);
        if (inv == null || !state.cameras.containsKey(inv.cid)) {
            return fail(CODE_ERROR, "share code invalid");
        }
        if (System.currentTimeMillis() > inv.expireAt) {
            return fail(CODE_EXPIRED, "share code expired");
        }
        if (inv.ownerId.equals(u.id)) {
            return fail(SHARE_SELF, "cannot share a camera with yourself");
        }
        JsonObject o = new JsonObject();
        o.addProperty("cid", inv.cid);
        o.addProperty("secretKey", inv.secretKey);
        if (shareOf(inv.cid, u.id) != null) {
            return envelope(CAMERA_READD, "camera already added", o);
        }
        Share s = new Share();
        s.id = newId("s");
        s.cid = inv.cid;
        s.ownerId = inv.ownerId;
        s.userId = u.id;
        s.shareName = isEmpty(inv.name) ? u.firstName : inv.name;
        s.createTime = System.currentTimeMillis();
        state.shares.put(s.id, s);
        return ok(o);
    }

    private Reply shareUsers(Req r, User u) {
        String cid = r.s("cid");
        Camera c = cid == null ? null : state.cameras.get(cid);
        if (c == null || !c.ownerId.equals(u.id)) {
            return fail(CAMERA_NOT_FOUND, "camera not found");
        }
        JsonArray data = new JsonArray();
        for (Share s : state.shares.values()) {
            if (s.cid.equals(cid)) {
                User to = userById(s.userId);
                JsonObject o = new JsonObject();
                o.addProperty("id", s.id);
                o.addProperty("shareName", s.shareName);
                o.addProperty("firstName", to == null ? "" : to.firstName);
                o.addProperty("email", to == null ? "" : to.email);
                o.addProperty("createTime", utc(s.createTime));
                data.add(o);
            }
        }
        return ok(data);
    }

    private Reply editShareName(Req r, User u) {
        String cid = r.s("cid");
        String name = r.s("name");
        List<String> ids = r.list("ids");
        if (r.s("id") != null && !(r.json != null && r.json.get("id").isJsonArray())) {
            ids.add(r.s("id"));
        }
        if (ids.isEmpty() || isEmpty(name)) {
            return fail(VALIDATION, "id and name are required");
        }
        int changed = 0;
        for (String id : ids) {
            Share s = state.shares.get(id);
            if (s != null && s.ownerId.equals(u.id) && (cid == null || s.cid.equals(cid))) {
                s.shareName = name;
                changed++;
            }
        }
        return changed > 0 ? ok(null) : fail(NOT_SHARED_TO_USER, "no such share");
    }

    private Reply deleteShares(Req r, User u) {
        String cid = r.s("cid");
        Camera c = cid == null ? null : state.cameras.get(cid);
        if (c == null || !c.ownerId.equals(u.id)) {
            return fail(CAMERA_NOT_FOUND, "camera not found");
        }
        for (String id : r.list("ids")) {
            Share s = state.shares.get(id);
            if (s != null && s.cid.equals(cid)) {
                state.shares.remove(id);
                state.pushStates.remove(s.userId + "|" + cid);
            }
        }
        return ok(null);
    }

    // ---------------------------------------------------------------- open platform, LAN push server

    private Reply updateLocalCamera(Req r, User u) {
        String cid = r.s("cid");
        if (isEmpty(cid) || r.json == null) {
            return fail(VALIDATION, "cid is required");
        }
        JsonObject known = state.localCameras.computeIfAbsent(cid, k -> new JsonObject());
        for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
            if (!e.getValue().isJsonNull()) {
                known.add(e.getKey(), e.getValue());
            }
        }
        return ok(null);
    }

    /** The newer firmware version, or "" when the camera runs the latest (or none is known). */
    private Reply ota(Req r, User u) {
        String current = r.s("swver");
        if (isEmpty(r.s("cid"))) {
            return fail(VALIDATION, "cid is required");
        }
        String latest = state.latestFirmware;
        boolean newer = latest != null && (current == null || compareVersions(latest, current) > 0);
        return ok(newer ? latest : "");
    }

    private Reply lanSetSwitch(Req r, User u) {
        String uid = r.s("uid");
        String appId = r.s("app_id") != null ? r.s("app_id") : r.s("appId");
        JsonObject o = new JsonObject();
        if (isEmpty(r.headers.getFirst("client")) || isEmpty(uid) || isEmpty(appId)) {
            o.addProperty("errcode", 1);
            return raw(o.toString());
        }
        int value = toInt(r.s("value"), 0) == 0 ? 0 : 1;
        state.lanSwitches.put(uid + "|" + appId, value);
        String regId = r.s("reg_id") != null ? r.s("reg_id") : r.s("regId");
        if (regId != null) {
            state.lanRegIds.put(uid + "|" + appId, regId);
        }
        o.addProperty("errcode", 0);
        o.addProperty("value", value);
        return raw(o.toString());
    }

    private Reply lanGetSwitch(Req r, User u) {
        String uid = r.s("uid");
        String appId = r.s("appId") != null ? r.s("appId") : r.s("app_id");
        JsonObject o = new JsonObject();
        if (isEmpty(r.headers.getFirst("client")) || isEmpty(uid) || isEmpty(appId)) {
            o.addProperty("errcode", 1);
            return raw(o.toString());
        }
        Integer v = state.lanSwitches.get(uid + "|" + appId);
        o.addProperty("errcode", 0);
        o.addProperty("value", v == null ? 0 : v);
        return raw(o.toString());
    }

    private Reply lanSetName(Req r, User u) {
        String uid = r.s("uid");
        String name = r.s("dev_name") != null ? r.s("dev_name") : r.s("devName");
        JsonObject o = new JsonObject();
        if (isEmpty(r.headers.getFirst("client")) || isEmpty(uid) || isEmpty(name)) {
            o.addProperty("errcode", 1);
            return raw(o.toString());
        }
        state.lanNames.put(uid, name);
        o.addProperty("errcode", 0);
        return raw(o.toString());
    }

    private Reply appConfig(Req r, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("enableRewards", state.enableRewards);
        o.addProperty("CUSTOMSERVICE", state.customServiceUrl != null ? state.customServiceUrl
                : r.base() + "/customservice");
        return raw(o.toString());
    }

    // ---------------------------------------------------------------- web pages

    private static final String POLICY = "This service keeps your account (e-mail, name, region), your cameras "
            + "and the cloud events they upload, and nothing else. Cloud media are stored encrypted with a key "
            + "that only your phone holds. You can delete your records and cameras at any time.";
    private static final String AGREEMENT = "By using the app you agree to use the cameras lawfully, to keep your "
            + "password and private key safe, and that cloud records are kept until you delete them.";

    private Reply textPage(String title, String text) {
        return html(title, "<p>" + esc(text) + "</p>");
    }

    private Reply advicePage(Req r, User u) {
        StringBuilder b = new StringBuilder();
        String text = r.s("advice");
        if ("POST".equals(r.method) && !isEmpty(text)) {
            String from = isEmpty(r.s("email")) ? (u == null ? "anonymous" : u.email) : r.s("email");
            state.feedback.add(from + ": " + text.trim());
            b.append("<p>Thank you, your feedback (#").append(state.feedback.size()).append(") was received.</p>");
        }
        b.append("<form method='post' action='").append(esc(r.path)).append("'>")
                .append("<p><input name='email' placeholder='e-mail' value='").append(esc(u == null ? "" : u.email))
                .append("'></p><p><textarea name='advice' rows='6' cols='40'></textarea></p>")
                .append("<p><button type='submit'>Send</button></p></form>");
        return html("Feedback", b.toString());
    }

    private Reply customServicePage(Req r, User u) {
        StringBuilder b = new StringBuilder("<table>");
        for (String k : new String[]{"app", "v", "email", "id", "username", "appver", "os"}) {
            b.append("<tr><td>").append(k).append("</td><td>").append(esc(r.s(k))).append("</td></tr>");
        }
        b.append("</table>");
        try {
            JsonArray cams = JsonParser.parseString(r.s("cameras") == null ? "[]" : r.s("cameras")).getAsJsonArray();
            b.append("<p>Cameras: ").append(cams.size()).append("</p><ul>");
            for (JsonElement e : cams) {
                JsonObject c = e.getAsJsonObject();
                b.append("<li>").append(esc(str(c, "uid"))).append(" firmware ").append(esc(str(c, "fmver")))
                        .append(" software ").append(esc(str(c, "softver"))).append("</li>");
            }
            b.append("</ul>");
        } catch (Exception e) {
            b.append("<p>Cameras: unreadable list</p>");
        }
        Reply form = advicePage(r, u);
        return html("Customer service", b + new String(form.body, StandardCharsets.UTF_8)
                .replaceAll("(?s).*<body>(.*)</body>.*", "$1"));
    }

    /** The cloud-service page: the signed-in user's cameras and their cloud recording, switchable here. */
    private Reply cloudServicePage(Req r, User u) {
        if (u == null) {
            String token = r.s("token");
            Token t = token == null ? null : state.accessTokens.get(token);
            u = t == null || t.revoked || t.expiresAt < System.currentTimeMillis() ? null : userById(t.userId);
        }
        if (u == null) {
            Reply reply = html("Cloud service", "<p>Please sign in in the app first.</p>");
            reply.status = 401;
            return reply;
        }
        String token = bearer(r) != null ? bearer(r) : r.s("token");
        if ("POST".equals(r.method) && r.s("cid") != null) {
            Camera c = state.cameras.get(r.s("cid"));
            if (c != null && c.ownerId.equals(u.id)) {
                boolean on = "1".equals(r.s("enable")) || "true".equals(r.s("enable"));
                c.cloudInfo.enableEventRecord = on;
                c.cloudInfo.enableEventSnapshot = on;
            }
        }
        List<String> cids = new ArrayList<>();
        Map<String, String> names = new HashMap<>();
        try {
            if (r.s("cameras") != null) {
                for (JsonElement e : JsonParser.parseString(r.s("cameras")).getAsJsonArray()) {
                    String id = str(e.getAsJsonObject(), "id");
                    cids.add(id);
                    names.put(id, str(e.getAsJsonObject(), "name"));
                }
            }
        } catch (Exception ignored) {
            // fall back to the account's cameras
        }
        if (cids.isEmpty()) {
            for (Camera c : state.cameras.values()) {
                if (c.ownerId.equals(u.id)) {
                    cids.add(c.cid);
                }
            }
        }
        StringBuilder b = new StringBuilder("<p>Account: ").append(esc(u.email)).append("</p><table>");
        for (String cid : cids) {
            Camera c = state.cameras.get(cid);
            if (c == null || !c.ownerId.equals(u.id)) {
                continue;
            }
            boolean on = Boolean.TRUE.equals(c.cloudInfo.enableEventRecord);
            int count = state.events.getOrDefault(cid, Collections.emptyList()).size();
            String name = names.get(cid) != null ? names.get(cid) : c.ipcName;
            b.append("<tr><td>").append(esc(name)).append(" (").append(esc(cid)).append(")</td><td>")
                    .append(on ? "cloud recording on" : "cloud recording off").append(", ").append(count)
                    .append(" events</td><td><form method='post' action='/html/cloudservice.html'>")
                    .append("<input type='hidden' name='token' value='").append(esc(token)).append("'>")
                    .append("<input type='hidden' name='cid' value='").append(esc(cid)).append("'>")
                    .append("<input type='hidden' name='enable' value='").append(on ? "0" : "1").append("'>")
                    .append("<button type='submit'>").append(on ? "Turn off" : "Turn on").append("</button></form></td></tr>");
        }
        b.append("</table>");
        return html("Cloud service", b.toString());
    }

    private Reply html(String title, String body) {
        Reply reply = new Reply();
        reply.contentType = "text/html; charset=utf-8";
        reply.body = ("<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' "
                + "content='width=device-width'><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        return reply;
    }

    // ---------------------------------------------------------------- small helpers

    private Reply ok(Object data) {
        return envelope(OK, "success", data);
    }

    private Reply fail(int code, String message) {
        return envelope(code, message, null);
    }

    private Reply envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        }
        return raw(o.toString());
    }

    private Reply raw(String json) {
        Reply reply = new Reply();
        reply.body = json.getBytes(StandardCharsets.UTF_8);
        return reply;
    }

    private static String bearer(Req r) {
        String auth = r.headers.getFirst("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return auth.substring(7).trim();
    }

    private User bearerUser(Req r) {
        Token t = state.accessTokens.get(bearer(r));
        if (t == null || t.revoked || t.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return userById(t.userId);
    }

    private void revokeTokens(String userId, String pairId) {
        for (Map<String, Token> m : java.util.Arrays.asList(state.accessTokens, state.refreshTokens)) {
            m.values().removeIf(t -> t.userId.equals(userId) && (pairId == null || pairId.equals(t.pairId)));
        }
    }

    private User userById(String id) {
        for (User u : state.users.values()) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    private Share shareOf(String cid, String userId) {
        for (Share s : state.shares.values()) {
            if (s.cid.equals(cid) && s.userId.equals(userId)) {
                return s;
            }
        }
        return null;
    }

    /** The camera when the user owns it or it is shared with them, else null. */
    private Camera access(String cid, User u) {
        Camera c = cid == null ? null : state.cameras.get(cid);
        if (c == null) {
            return null;
        }
        return c.ownerId.equals(u.id) || shareOf(cid, u.id) != null ? c : null;
    }

    private void setPassword(User u, String password) {
        u.passwordSalt = randomHex(8);
        u.passwordHash = hex(digest("SHA-256", (u.passwordSalt + password).getBytes(StandardCharsets.UTF_8)));
    }

    private static boolean passwordMatches(User u, String password) {
        return hex(digest("SHA-256", (u.passwordSalt + password).getBytes(StandardCharsets.UTF_8))).equals(u.passwordHash);
    }

    private static boolean isSecretKey(String s) {
        return s != null && s.matches("[0-9a-f]{32}");
    }

    private String newId(String prefix) {
        return prefix + (++state.seq) + randomHex(4);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String emailKey(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static boolean isEmail(String s) {
        return s != null && s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static int toInt(String s, int def) {
        try {
            return s == null ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static long toLong(String s, long def) {
        try {
            return s == null ? def : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static String utc(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    private static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (Exception ignored) {
                // a malformed pair is left out
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** First PBKDF2 block with one iteration: HMAC-SHA1(password, salt || 00000001), cut to length. */
    static byte[] pbkdf2Sha1(byte[] password, String salt, int length) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(password, "HmacSHA1"));
            mac.update(salt.getBytes(StandardCharsets.UTF_8));
            byte[] block = mac.doFinal(new byte[]{0, 0, 0, 1});
            byte[] out = new byte[length];
            System.arraycopy(block, 0, out, 0, length);
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }

    static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    // ---------------------------------------------------------------- persistence (command line only)

    private void load() {
        if (stateFile != null && stateFile.isFile()) {
            try {
                state = gson.fromJson(new String(Files.readAllBytes(stateFile.toPath()), StandardCharsets.UTF_8), State.class);
                System.out.println("[cloud-server] state loaded from " + stateFile);
            } catch (Exception e) {
                System.out.println("[cloud-server] state file unreadable, starting empty: " + e);
                state = new State();
            }
        }
    }

    private void save() {
        if (stateFile == null) {
            return;
        }
        try {
            File tmp = new File(stateFile.getPath() + ".tmp");
            Files.write(tmp.toPath(), gson.toJson(state).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), stateFile.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            System.out.println("[cloud-server] could not save state: " + e);
        }
    }
}
