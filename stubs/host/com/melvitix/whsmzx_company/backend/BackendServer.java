// A stand-in for the app's backend server (the real one cannot be had): a small HTTP server on 127.0.0.1 with real state.
package com.melvitix.whsmzx_company.backend;

import java.awt.*;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Backend replacement for com.melvitix.whsmzx_company, answering every endpoint the app sends. Every reply is
 * computed from the request and the state below.
 *
 * <p><b>Transport.</b> HTTP/1.1 (keep-alive) on 127.0.0.1, over a plain ServerSocket because the JDK's
 * com.sun.net.httpserver rewrites header names ("Set-cookie") and the app matches "Set-Cookie" exactly.
 * Everything lives under {@code /whsmzx/}. A {@code .do} endpoint reads the form-urlencoded body
 * (UTF-8; query parameters too) and replies with one JSON object, {@code Content-Type: application/json;charset=UTF-8},
 * {@code "_RejCode":"000000"} on success, otherwise {@code _RejCode} and a Chinese {@code _RejMsg}. Unknown
 * endpoints get HTTP 404 with such an object. A session per cookie: a request without a known {@code JSESSIONID}
 * gets {@code Set-Cookie: JSESSIONID=<random>; Path=/}. Per session: the logged-in account, the image captcha (one
 * check), SMS codes per phone (valid for both steps of a two-step job, 10 minutes, 5 tries, dropped when the job
 * completes), issued timestamps (each accepted once) and {@code _tokenName} tokens (one use).
 *
 * <p><b>Passwords</b> ({@link PinCipher}): the secure keyboard sends
 * {@code Base64(AES/CBC/PKCS5Padding(plaintext UTF-8))}, key = first 16 and IV = last 16 bytes of
 * {@code SHA-256(("iSecurityHKB|" + iv) UTF-8)}, Base64 without line wrap. {@code iv} is the timestamp text this
 * session was issued by Timestamp.do (its decoded {@code Content}) for LoginPassword, Password and
 * ConfirmLoginPassword, and "" for TrsPassword, NewTrsPassword and ConfirmTrsPassword.
 *
 * <p><b>Login-only</b> ({@code role.invalid_user} without a logged-in session; {@code forceout} once the account
 * has logged in from another session): logout.do, GenPhoneToken.do,
 * MobilePhoneModifyPre.do, MobilePhoneModify.do, EAcPswModify.do, EAcPswReset.do, UploadUserImg.do. The rest is
 * public (PshareQuery and UserFeedbackInput too: neither is personal; feedback records the account when there is one).
 *
 * <p><b>Other URLs:</b> GET {@code download/app.apk} (the update package), GET {@code share/logo.png} (ShareImg),
 * GET/POST {@code weather/<AreaId>.json} (the weather.com.cn "smart" format {@code {"f":{"f1":[{fa..fh}]}}}).
 * Avatars: UploadUserImg.do (UserImg = Base64 JPEG; returns UserImgName) and GetUserImg.do (UserImgName, or the
 * logged-in user's when empty; returns Content = Base64 image and UserImgName).
 */
public class BackendServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    public static final String DEMO_ID = "420102199001011236";
    public static final String DEMO_NAME = "王明";
    public static final String DEMO_PHONE = "13800138000";
    public static final String DEMO_PASSWORD = "abc123";
    public static final String DEMO_TRADE_PASSWORD = "123456";

    private static final String PREFIX = "/whsmzx/";
    private static final String JSON_TYPE = "application/json;charset=UTF-8";
    private static final long SMS_LIFETIME_MS = 10 * 60 * 1000L;
    private static final Set<String> LOGIN_ONLY = Set.of("logout.do", "GenPhoneToken.do", "MobilePhoneModifyPre.do",
            "MobilePhoneModify.do", "EAcPswModify.do", "EAcPswReset.do", "UploadUserImg.do");
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern ID_NO = Pattern.compile("[0-9A-Z]{18}");
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXY3456789";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");

    // ---- content held as data ----
    /** Ads: AdvName, AdvTitle, AdvContent. */
    private static final String[][] ADS = {
            {"adv_smzx", "市民之家掌上服务", "武汉市民之家掌上服务上线，公积金、社保、工商等业务随时随地办理。"},
            {"adv_xwdk", "小微企业贷款在线申请", "小微企业贷款在线申请，资料齐全最快三个工作日放款。"},
            {"adv_cloud", "企业上云首年优惠", "桌面云、企业邮箱、云主机等云服务首年享优惠价格。"}};
    /** Promotions: PromotionSeq, PromotionTitle, Summary, UpdateDate. */
    private static final String[][] PROMOTIONS = {
            {"1003", "公积金业务办理时间调整", "自下月起周六上午开放公积金业务窗口。", "2024-06-18"},
            {"1002", "小微企业金融服务中心开业", "一站式办理开户、结算、融资业务。", "2024-05-30"},
            {"1001", "企业邮箱免费试用", "新注册企业可免费试用企业邮箱三个月。", "2024-05-12"}};
    /** Weather per AreaId: name, then one forecast per day "fa,fb,fc,fd,fg,fh", chosen by the day of the year. */
    private static final Map<String, String[]> AREAS = Map.of(
            "101200101", new String[]{"武汉", "00,01,31,22,0,1", "01,03,29,23,1,0", "07,07,26,21,2,1", "04,01,30,24,1,1"},
            "101010100", new String[]{"北京", "00,00,27,15,2,1", "53,02,24,14,0,0", "01,00,26,16,1,1"},
            "101020100", new String[]{"上海", "02,07,25,20,1,2", "08,03,23,19,3,2", "01,01,27,21,1,0"});

    /** A user account. */
    static final class Account {
        String idNo, userName, phone, loginPassword, tradePassword, cifNo, cifSeq, acNo;
        String imageName = "", lastAccess = "", lastDevice = "", lastDeviceToken = "";
        byte[] image;
    }

    static final class SmsCode {
        final String code;
        final long time;
        int fails;

        SmsCode(String code, long time) {
            this.code = code;
            this.time = time;
        }
    }

    static final class Session {
        final String id;
        Account user;
        String captcha;
        boolean loginFailed, forcedOut;
        final Map<String, SmsCode> sms = new HashMap<>();
        final Deque<String> timestamps = new ArrayDeque<>();
        final Set<String> tokens = new HashSet<>();

        Session(String id) {
            this.id = id;
        }
    }

    /** A business error: becomes {_RejCode, _RejMsg}. */
    static final class Reject extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Reject(String code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    private final int requestedPort;
    private final SecureRandom random = new SecureRandom();
    private final SmsGateway sms = new SmsGateway();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Map<String, byte[]> adImages = new HashMap<>();
    private final byte[] apk;
    private final byte[] shareImg;
    private final Set<Socket> connections = Collections.synchronizedSet(new HashSet<>());
    private ServerSocket listener;
    private ExecutorService executor;
    private String lastCaptcha;
    private long lastStamp;
    private int accountSeq;
    private int imageSeq;
    private String versionMode = "1";
    private String latestVersion = "1.0";
    private String updateHint = "1.优化登录与注册流程#2.新增企业云服务菜单#3.修复已知问题";
    private String updateInfo = "版本1.0#1.优化登录与注册流程#2.新增企业云服务菜单#3.修复已知问题";

    /** A server for {@code port} (0 = a free port), seeded with the demo account. */
    public BackendServer(int port) {
        this.requestedPort = port;
        addAccount(DEMO_ID, DEMO_NAME, DEMO_PHONE, DEMO_PASSWORD, DEMO_TRADE_PASSWORD);
        int[][] colours = {{0x1E88E5, 0x26C6DA}, {0xF4511E, 0xFFB300}, {0x43A047, 0x9CCC65}};
        for (int i = 0; i < ADS.length; i++) {
            int[] c = colours[i % colours.length];
            adImages.put(ADS[i][0], picture(640, 260, c[0], c[1], ADS[i][0].toUpperCase(Locale.ROOT), 40));
        }
        shareImg = picture(144, 144, 0x1565C0, 0x42A5F5, "WH", 44);
        apk = makeApk();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.start();
        System.out.println("Backend replacement listening at " + server.baseUrl());
        Thread.currentThread().join(); // the server's threads are daemons: keep this process alive until killed
    }

    public synchronized void start() throws IOException {
        listener = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-replacement");
            t.setDaemon(true);
            return t;
        });
        ServerSocket ss = listener;
        executor.execute(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket c = ss.accept();
                    connections.add(c);
                    executor.execute(() -> serve(c));
                } catch (IOException | RuntimeException e) {
                    if (ss.isClosed()) return;
                }
            }
        });
        System.out.println("Demo account: IdNo " + DEMO_ID + ", name " + DEMO_NAME + ", phone " + DEMO_PHONE
                + ", login password " + DEMO_PASSWORD + ", trade password " + DEMO_TRADE_PASSWORD);
    }

    public synchronized void stop() {
        if (listener == null) return;
        try {
            listener.close();
            synchronized (connections) {
                for (Socket c : connections) c.close();
            }
        } catch (IOException ignored) {
            // closing anyway
        }
        executor.shutdownNow();
        listener = null;
    }

    public int port() {
        return listener.getLocalPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    // ---- accessors for tests ----
    public SmsGateway sms() {
        return sms;
    }

    /** The text of the last image captcha issued to any session. */
    public synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    /** Adds an account (tradePassword may be null: not set yet). */
    public synchronized void addAccount(String idNo, String userName, String phone, String loginPassword,
                                        String tradePassword) {
        idNo = idNo.toUpperCase(Locale.ROOT);
        if (accounts.containsKey(idNo) || byPhone(phone) != null) throw new IllegalArgumentException("exists: " + idNo);
        Account a = new Account();
        int n = ++accountSeq;
        a.idNo = idNo;
        a.userName = userName;
        a.phone = phone;
        a.loginPassword = loginPassword;
        a.tradePassword = tradePassword;
        a.cifNo = String.format("88%08d", n);
        a.cifSeq = String.valueOf(100000 + n);
        a.acNo = String.format("623118%010d", 20000 + n);
        accounts.put(idNo, a);
    }

    /** The phone of the account with this phone or ID number, or null when there is none. */
    public synchronized String phoneOf(String loginId) {
        Account a = byLogin(loginId);
        return a == null ? null : a.phone;
    }

    public synchronized boolean checkLoginPassword(String loginId, String password) {
        Account a = byLogin(loginId);
        return a != null && password.equals(a.loginPassword);
    }

    public synchronized boolean checkTradePassword(String loginId, String password) {
        Account a = byLogin(loginId);
        return a != null && password.equals(a.tradePassword);
    }

    /** Stored feedback, oldest first: IdNo ("" when anonymous), Type, MChannelId, LeaveMsg, Time. */
    public synchronized List<Map<String, String>> feedback() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : feedback) out.add(new LinkedHashMap<>(m));
        return out;
    }

    /**
     * The version record of appVersionMgmt.do: a client whose CurrentVersion is below {@code latestVersion} gets
     * UpdateMode {@code mode} ("0" none, "1" optional, "2" forced), any other client "0". Hint and info use '#' line
     * breaks.
     */
    public synchronized void setVersion(String mode, String latestVersion, String hint, String info) {
        this.versionMode = mode;
        this.latestVersion = latestVersion;
        this.updateHint = hint;
        this.updateInfo = info;
    }

    /** The weather JSON served for {@code areaId} today, or null for an unknown area. */
    public String weatherJson(String areaId) {
        Map<String, Object> w = weather(areaId);
        return w == null ? null : json(w);
    }

    // ---- HTTP/1.1 over a plain socket: com.sun.net.httpserver would send "Set-cookie", and the app looks for
    // the header name "Set-Cookie" case-sensitively ----
    private void serve(Socket socket) {
        try (socket) {
            socket.setSoTimeout(30_000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            for (String line; (line = readLine(in)) != null; ) {
                if (line.isEmpty()) continue;
                String[] requestLine = line.split(" ");
                if (requestLine.length != 3) return;
                Map<String, String> headers = new HashMap<>();
                for (String x; (x = readLine(in)) != null && !x.isEmpty(); ) {
                    int i = x.indexOf(':');
                    if (i > 0) headers.merge(x.substring(0, i).trim().toLowerCase(Locale.ROOT), x.substring(i + 1).trim(),
                            (u, v) -> u + "; " + v);
                }
                if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(UTF_8));
                    out.flush();
                }
                boolean chunked = headers.containsKey("transfer-encoding");
                byte[] body = chunked ? new byte[0] : in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
                Object[] response = chunked ? new Object[]{411, JSON_TYPE, json(obj("_RejCode", "sys.error", "_RejMsg",
                        "请求格式不支持")).getBytes(UTF_8), null} : handle(requestLine[1], headers, body);
                boolean close = chunked || "close".equalsIgnoreCase(headers.get("connection"))
                        || requestLine[2].equals("HTTP/1.0") && !"keep-alive".equalsIgnoreCase(headers.get("connection"));
                byte[] content = (byte[]) response[2];
                StringBuilder head = new StringBuilder("HTTP/1.1 ").append(response[0]).append(response[0].equals(200) ? " OK" : " Error")
                        .append("\r\nContent-Type: ").append(response[1]).append("\r\nContent-Length: ").append(content.length)
                        .append("\r\nConnection: ").append(close ? "close" : "keep-alive").append("\r\n");
                if (response[3] != null) head.append("Set-Cookie: ").append(response[3]).append("\r\n");
                out.write(head.append("\r\n").toString().getBytes(UTF_8));
                if (!requestLine[0].equals("HEAD")) out.write(content);
                out.flush();
                if (close) return;
            }
        } catch (IOException | RuntimeException e) {
            // the connection ends
        } finally {
            connections.remove(socket);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) return line.size() == 0 ? null : line.toString(UTF_8);
            if (b != '\r' && line.size() < 16384) line.write(b);
        }
        return line.toString(UTF_8);
    }

    /** {status, content type, body, Set-Cookie value or null} for one request. */
    private Object[] handle(String target, Map<String, String> headers, byte[] body) {
        try {
            if (target.startsWith("http")) target = target.substring(target.indexOf('/', target.indexOf("//") + 2));
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
            if (name.equals("download/app.apk")) return new Object[]{200, "application/vnd.android.package-archive", apk, null};
            if (name.equals("share/logo.png")) return new Object[]{200, "image/png", shareImg, null};
            Map<String, String> p = params(q < 0 ? "" : target.substring(q + 1));
            p.putAll(params(new String(body, UTF_8)));
            Map<String, Object> reply = new LinkedHashMap<>();
            String cookie = null;
            int status = 200;
            synchronized (this) {
                Session s = sessions.get(sessionId(headers.getOrDefault("cookie", "")));
                if (s == null) {
                    s = new Session(hex(16));
                    sessions.put(s.id, s);
                    cookie = "JSESSIONID=" + s.id + "; Path=/";
                }
                reply.put("_RejCode", "000000");
                try {
                    if (LOGIN_ONLY.contains(name) && s.user == null && s.forcedOut)
                        throw new Reject("forceout", "您的账号已在其他设备登录");
                    if (LOGIN_ONLY.contains(name) && s.user == null)
                        throw new Reject("role.invalid_user", "您尚未登录或登录已超时，请重新登录");
                    Map<String, Object> r = dispatch(name, p, s);
                    if (r == null) {
                        status = 404;
                        throw new Reject("sys.transaction.notfound", "交易不存在：" + name);
                    }
                    reply.putAll(r);
                } catch (Reject e) {
                    reply.put("_RejCode", e.code);
                    reply.put("_RejMsg", e.getMessage());
                }
            }
            return new Object[]{status, JSON_TYPE, json(reply).getBytes(UTF_8), cookie};
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new Object[]{500, JSON_TYPE, json(obj("_RejCode", "sys.error", "_RejMsg", "系统繁忙，请稍后再试"))
                    .getBytes(UTF_8), null};
        }
    }

    /** One session an account: a login elsewhere forces the older session out. */
    private void logIn(Session s, Account a) {
        for (Session other : sessions.values()) {
            if (other != s && other.user == a) {
                other.user = null;
                other.forcedOut = true;
            }
        }
        s.user = a;
        s.forcedOut = false;
    }

    private static Map<String, String> params(String form) {
        Map<String, String> p = new HashMap<>();
        for (String part : form.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            p.put(URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), UTF_8));
        }
        return p;
    }

    private static String sessionId(String cookieHeader) {
        for (String c : cookieHeader.split(";")) {
            c = c.trim();
            if (c.startsWith("JSESSIONID=")) return c.substring("JSESSIONID=".length());
        }
        return null;
    }

    // ---- endpoints ----
    private Map<String, Object> dispatch(String name, Map<String, String> p, Session s) {
        Map<String, Object> r = new LinkedHashMap<>();
        switch (name) {
            case "appVersionMgmt.do": {
                String current = p.getOrDefault("CurrentVersion", "").trim();
                boolean older = !current.isEmpty() && compareVersions(current, latestVersion) < 0;
                r.put("UpdateMode", older ? versionMode : "0");
                r.put("UpdateHint", updateHint);
                r.put("UpdateUrl", baseUrl() + "download/app.apk");
                r.put("updateInfo", updateInfo);
                r.put("LatestVersion", latestVersion);
                break;
            }
            case "Timestamp.do": {
                lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
                String ts = STAMP.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(lastStamp), ZoneId.systemDefault()));
                s.timestamps.addFirst(ts);
                while (s.timestamps.size() > 8) s.timestamps.removeLast();
                r.put("Content", b64(ts.getBytes(UTF_8)));
                break;
            }
            case "GenToken.do": {
                String t = hex(12);
                s.tokens.add(t);
                r.put("_tokenName", t);
                break;
            }
            case "GenTokenImg.do": {
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
                s.captcha = lastCaptcha = code.toString();
                r.put("Content", b64(captchaImage(s.captcha, random)));
                break;
            }
            case "login.do": {
                Account a;
                try {
                    if (s.loginFailed) checkCaptcha(s, p);
                    String id = req(p, "LoginId", "请输入登录名");
                    String pw = openPasswords(s, p, "LoginPassword")[0];
                    a = byLogin(id);
                    if (a == null || !pw.equals(a.loginPassword))
                        throw new Reject("login.password.wrong", "登录名或密码错误");
                } catch (Reject e) {
                    s.loginFailed = true;
                    throw e;
                }
                s.loginFailed = false;
                logIn(s, a);
                r.putAll(loginFields(a, p.getOrDefault("DeviceName", "")));
                a.lastDeviceToken = p.getOrDefault("deviceToken", "");
                break;
            }
            case "nloginPre.do": {
                Account a = byLogin(req(p, "LoginId", "请输入登录名"));
                if (a == null) throw new Reject("login.user.notfound", "用户不存在");
                // the raw device id here (ApiClient.preLogin); login.do sent its Base64 (CommonUtil.encodeToken)
                String token = p.getOrDefault("deviceToken", "");
                r.put("LoginId", a.phone);
                r.put("UserName", a.userName);
                r.put("NopwdLoginFlag",
                        !token.isEmpty() && b64(token.getBytes(UTF_8)).equals(a.lastDeviceToken) ? "1" : "0");
                break;
            }
            case "logout.do":
                s.user = null;
                break;
            case "GenPhoneToken.do": {
                String phone = p.getOrDefault("MobilePhone", "").trim().isEmpty() ? s.user.phone : phone(p);
                Account owner = byPhone(phone);
                if (owner != null && owner != s.user) throw new Reject("phone.used", "该手机号码已被其他用户使用");
                sendSms(s, phone, p.get("TokenMessage"));
                break;
            }
            case "GenPhoneTokenForPublic.do":
                sendSms(s, phone(p), p.get("TokenMessage"));
                break;
            case "GenPhoneTokenForPublicForNJ.do":
            case "GenPhoneTokenForSpecNo.do":
                r.put("TokenContent", sendSms(s, phone(p), p.get("TokenMessage")));
                break;
            case "ResetLoginPwdGenPhoneToken.do":
                sendSms(s, identity(p).phone, p.get("TokenMessage"));
                break;
            case "ResetLoginPwdConfirm.do": {
                Account a = identity(p);
                checkSms(s, a.phone, p);
                break;
            }
            case "ResetLoginPwd.do": {
                useToken(s, p);
                Account a = identity(p);
                checkSms(s, a.phone, p);
                String[] pw = openPasswords(s, p, "LoginPassword", "ConfirmLoginPassword");
                checkNewPassword(pw[0], pw[1]);
                a.loginPassword = pw[0];
                s.sms.remove(a.phone);
                break;
            }
            case "queryIdNoInfo.do": {
                Account a = accounts.get(req(p, "IdNo", "请输入证件号码").toUpperCase(Locale.ROOT));
                r.put("Check", a == null ? "0" : "1");
                r.put("PibsCheck", "0");
                r.put("MobilePhone", a == null ? "" : a.phone);
                break;
            }
            case "ZYRegisterConfirm.do": {
                String[] reg = newRegistration(p);
                checkSms(s, reg[1], p);
                break;
            }
            case "ZYRegister.do": {
                useToken(s, p);
                String[] reg = newRegistration(p);
                checkSms(s, reg[1], p);
                String[] pw = openPasswords(s, p, "Password", "ConfirmLoginPassword");
                checkNewPassword(pw[0], pw[1]);
                addAccount(reg[0], reg[2], reg[1], pw[0], null);
                s.sms.remove(reg[1]);
                Account a = accounts.get(reg[0]);
                logIn(s, a);
                s.loginFailed = false;
                r.putAll(loginFields(a, p.getOrDefault("DeviceName", "")));
                r.put("Seq", a.cifSeq);
                break;
            }
            case "MobilePhoneModifyPre.do": {
                if (!phone(p).equals(s.user.phone)) throw new Reject("phone.old.wrong", "原手机号码不正确");
                checkSms(s, s.user.phone, p);
                s.sms.remove(s.user.phone);
                break;
            }
            case "MobilePhoneModify.do": {
                useToken(s, p);
                String phone = phone(p);
                if (phone.equals(s.user.phone)) throw new Reject("phone.same", "新手机号码不能与原手机号码相同");
                if (byPhone(phone) != null) throw new Reject("phone.used", "该手机号码已被其他用户使用");
                checkSms(s, phone, p);
                s.sms.remove(phone);
                s.user.phone = phone;
                r.put("MobilePhone", phone);
                break;
            }
            case "EAcPswModify.do": {
                useToken(s, p);
                checkSelf(s, p);
                if (s.user.tradePassword == null)
                    throw new Reject("trspsw.notset", "尚未设置交易密码，请使用交易密码重置");
                String old = PinCipher.decrypt(req(p, "TrsPassword", "请输入原交易密码"), "");
                if (!s.user.tradePassword.equals(old)) throw new Reject("trspsw.old.wrong", "原交易密码错误");
                String[] pw = tradePasswords(p);
                if (pw[0].equals(old)) throw new Reject("trspsw.same", "新交易密码不能与原交易密码相同");
                s.user.tradePassword = pw[0];
                break;
            }
            case "EAcPswReset.do": {
                useToken(s, p);
                checkSelf(s, p);
                s.user.tradePassword = tradePasswords(p)[0];
                break;
            }
            case "UserFeedbackInput.do": {
                String msg = req(p, "LeaveMsg", "请输入反馈意见");
                if (msg.length() > 500) throw new Reject("feedback.too_long", "反馈意见不能超过500字");
                checkCaptcha(s, p);
                Map<String, String> f = new LinkedHashMap<>();
                f.put("IdNo", s.user == null ? "" : s.user.idNo);
                f.put("Type", p.getOrDefault("Type", ""));
                f.put("MChannelId", p.getOrDefault("MChannelId", ""));
                f.put("LeaveMsg", msg);
                f.put("Time", TIME.format(LocalDateTime.now()));
                feedback.add(f);
                break;
            }
            case "PshareQuery.do": {
                String channel = p.getOrDefault("ShareChannel", "A");
                if (!channel.isEmpty() && !channel.equals("A"))
                    throw new Reject("share.channel.unsupported", "暂不支持该分享渠道");
                r.put("ShareContent", "武汉市民之家企业版：政务、商务、云服务一站办理，快来下载吧！");
                r.put("ShareImg", baseUrl() + "share/logo.png");
                r.put("ShareLink", baseUrl() + "download/app.apk");
                break;
            }
            case "IphonePromotionQry.do": {
                List<Object> list = new ArrayList<>();
                for (String[] x : PROMOTIONS)
                    list.add(obj("PromotionSeq", x[0], "PromotionTitle", x[1], "Summary", x[2], "UpdateDate", x[3]));
                r.put("List", list);
                break;
            }
            case "WelcomePersonPadvertiseNameQuery.do": {
                List<Object> list = new ArrayList<>();
                for (String[] x : ADS) list.add(obj("AdvName", x[0], "AdvTitle", x[1], "AdvContent", x[2]));
                r.put("List", list);
                break;
            }
            case "WelcomePersonPadvertiseImageQuery.do": {
                String adv = req(p, "AdvName", "请指定广告");
                byte[] img = adImages.get(adv);
                if (img == null) throw new Reject("adv.notfound", "广告不存在");
                r.put("AdvImg", b64(img));
                r.put("AdvName", adv);
                break;
            }
            case "GetWeatherUrl.do": {
                String area = req(p, "AreaId", "请指定地区");
                if (!AREAS.containsKey(area)) throw new Reject("weather.area.unknown", "暂无该地区的天气信息");
                r.put("WeatherUrl", baseUrl() + "weather/" + area + ".json");
                break;
            }
            case "UploadUserImg.do": {
                byte[] img;
                try {
                    img = Base64.getMimeDecoder().decode(req(p, "UserImg", "请选择头像图片"));
                } catch (IllegalArgumentException e) {
                    throw new Reject("img.invalid", "头像图片格式不正确");
                }
                if (img.length > 256 * 1024) throw new Reject("img.too_large", "头像图片不能超过256KB");
                if (readImage(img) == null) throw new Reject("img.invalid", "头像图片格式不正确");
                s.user.image = img;
                s.user.imageName = "IMG" + s.user.cifNo + "_" + (++imageSeq);
                r.put("UserImgName", s.user.imageName);
                break;
            }
            case "GetUserImg.do": {
                String want = p.getOrDefault("UserImgName", "").trim();
                if (want.isEmpty() && s.user != null) want = s.user.imageName;
                for (Account a : accounts.values()) {
                    if (!want.isEmpty() && want.equals(a.imageName)) {
                        r.put("Content", b64(a.image));
                        r.put("UserImgName", a.imageName);
                        return r;
                    }
                }
                throw new Reject("img.notfound", "头像不存在");
            }
            default:
                if (name.startsWith("weather/") && name.endsWith(".json")) {
                    Map<String, Object> w = weather(name.substring(8, name.length() - 5));
                    if (w == null) throw new Reject("weather.area.unknown", "暂无该地区的天气信息");
                    return w;
                }
                return null;
        }
        return r;
    }

    /** The fields helper.AccountHelper.saveUserInfo reads; records this access as the account's last one. */
    private Map<String, Object> loginFields(Account a, String device) {
        String now = TIME.format(LocalDateTime.now());
        Map<String, Object> r = obj("MobilePhone", a.phone, "IdNo", a.idNo, "CifNo", a.cifNo, "LoginId", a.phone,
                "UserName", a.userName, "CifSeq", a.cifSeq, "BindStatus", "0", "NoAcctStatus", "0",
                "UserImgName", a.imageName, "IphoneType", "1", "SignPersonNetBankStatus", "0",
                "PhoneDeviceName", a.lastDevice.isEmpty() ? device : a.lastDevice,
                "AccessDate", a.lastAccess.isEmpty() ? now : a.lastAccess);
        r.put("AcList", List.of(obj("AcNo", a.acNo, "AcName", a.userName, "AcAlias", "电子账户", "BankAcType", "E",
                "Currency", "CNY", "AcState", "0", "cRFlag", "0", "AcSeq", "1", "BankSeq", "9999", "CifSeq", a.cifSeq,
                "AcPermit", "1", "DeptSeq", "1", "DeptId", "9999", "PrimaryFlag", "1", "OpenChannel", "PMBS",
                "VouType", "0", "SubAcctNo", "")));
        r.put("BindList", List.of());
        a.lastDevice = device;
        a.lastAccess = now;
        return r;
    }

    // ---- rules ----
    private static String req(Map<String, String> p, String key, String msg) {
        String v = p.getOrDefault(key, "").trim();
        if (v.isEmpty()) throw new Reject("validation.empty", msg);
        return v;
    }

    private static String phone(Map<String, String> p) {
        String phone = req(p, "MobilePhone", "请输入手机号码");
        if (!PHONE.matcher(phone).matches()) throw new Reject("validate.phone.ilegal", "手机号码格式不正确");
        return phone;
    }

    private Account byLogin(String id) {
        for (Account a : accounts.values()) if (a.phone.equals(id) || a.idNo.equalsIgnoreCase(id)) return a;
        return null;
    }

    private Account byPhone(String phone) {
        for (Account a : accounts.values()) if (a.phone.equals(phone)) return a;
        return null;
    }

    /** The account whose UserName, IdNo and MobilePhone are all the request's. */
    private Account identity(Map<String, String> p) {
        String name = req(p, "UserName", "请输入姓名");
        Account a = accounts.get(req(p, "IdNo", "请输入证件号码").toUpperCase(Locale.ROOT));
        String phone = phone(p);
        if (a == null || !a.userName.equals(name) || !a.phone.equals(phone))
            throw new Reject("validate.user.mismatch", "姓名、证件号码与手机号码不匹配");
        return a;
    }

    /** The request's UserName, IdNo and MobilePhone must be the logged-in user's. */
    private static void checkSelf(Session s, Map<String, String> p) {
        if (!s.user.idNo.equalsIgnoreCase(p.getOrDefault("IdNo", "").trim())
                || !s.user.phone.equals(p.getOrDefault("MobilePhone", "").trim())
                || !s.user.userName.equals(p.getOrDefault("UserName", "").trim()))
            throw new Reject("validate.user.mismatch", "用户信息与当前登录用户不符");
    }

    /** {IdNo, MobilePhone, UserName} of a registration: well formed and not registered yet. */
    private String[] newRegistration(Map<String, String> p) {
        String idNo = req(p, "IdNo", "请输入证件号码").toUpperCase(Locale.ROOT);
        if (!ID_NO.matcher(idNo).matches()) throw new Reject("validate.idno.ilegal", "证件号码格式不正确");
        if (accounts.containsKey(idNo)) throw new Reject("register.idno.exists", "该证件号码已注册，请直接登录");
        String phone = phone(p);
        if (byPhone(phone) != null) throw new Reject("register.phone.exists", "该手机号码已注册");
        String name = req(p, "UserName", "请输入姓名");
        if (name.length() > 40) throw new Reject("validate.name.ilegal", "姓名过长");
        return new String[]{idNo, phone, name};
    }

    private String sendSms(Session s, String phone, String template) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        s.sms.put(phone, new SmsCode(code, System.currentTimeMillis()));
        sms.send(phone, template == null ? "" : template, code);
        return code;
    }

    /** Checks _pTokenName against the code this session sent to {@code phone}; the code stays for a next step. */
    private static void checkSms(Session s, String phone, Map<String, String> p) {
        String given = req(p, "_pTokenName", "请输入短信验证码");
        SmsCode c = s.sms.get(phone);
        if (c == null) throw new Reject("validation.ptoken.notsent", "请先获取短信验证码");
        if (System.currentTimeMillis() - c.time > SMS_LIFETIME_MS) {
            s.sms.remove(phone);
            throw new Reject("validation.ptoken.expired", "短信验证码已过期，请重新获取");
        }
        if (!c.code.equals(given)) {
            if (++c.fails >= 5) s.sms.remove(phone);
            throw new Reject("validation.ptoken.wrong", "短信验证码错误");
        }
    }

    private static void checkCaptcha(Session s, Map<String, String> p) {
        String expected = s.captcha;
        s.captcha = null;
        String given = req(p, "_vTokenName", "请输入图形验证码");
        if (expected == null || !expected.equalsIgnoreCase(given))
            throw new Reject("validation.vtoken.wrong", "图形验证码错误");
    }

    private static void useToken(Session s, Map<String, String> p) {
        if (!s.tokens.remove(p.getOrDefault("_tokenName", "")))
            throw new Reject("validation.token.invalid", "交易已失效，请重新提交");
    }

    /** Decrypts the fields with one timestamp issued to this session (newest first), which is then used up. */
    private static String[] openPasswords(Session s, Map<String, String> p, String... keys) {
        String[] c = new String[keys.length];
        for (int i = 0; i < keys.length; i++) c[i] = req(p, keys[i], "请输入密码");
        for (Iterator<String> it = s.timestamps.iterator(); it.hasNext(); ) {
            String ts = it.next();
            String[] out = new String[c.length];
            int i = 0;
            while (i < c.length && (out[i] = PinCipher.decrypt(c[i], ts)) != null) i++;
            if (i == c.length) {
                it.remove();
                return out;
            }
        }
        throw new Reject("validation.timestamp.invalid", "密码已失效，请重新输入");
    }

    /** NewTrsPassword and ConfirmTrsPassword (key from iv ""), checked. */
    private static String[] tradePasswords(Map<String, String> p) {
        String a = PinCipher.decrypt(req(p, "NewTrsPassword", "请输入新交易密码"), "");
        String b = PinCipher.decrypt(req(p, "ConfirmTrsPassword", "请再次输入新交易密码"), "");
        if (a == null || b == null) throw new Reject("validation.password.format", "交易密码格式不正确");
        checkNewPassword(a, b);
        return new String[]{a, b};
    }

    private static void checkNewPassword(String pw, String confirm) {
        if (pw.length() < 6 || pw.length() > 12) throw new Reject("validation.password.length", "密码长度应为6-12位");
        if (!pw.equals(confirm)) throw new Reject("validation.password.confirm", "两次输入的密码不一致");
    }

    static int compareVersions(String a, String b) {
        Matcher x = Pattern.compile("\\d+").matcher(a), y = Pattern.compile("\\d+").matcher(b);
        while (true) {
            boolean hx = x.find(), hy = y.find();
            if (!hx && !hy) return 0;
            long vx = hx ? Long.parseLong(x.group()) : 0, vy = hy ? Long.parseLong(y.group()) : 0;
            if (vx != vy) return Long.compare(vx, vy);
        }
    }

    private Map<String, Object> weather(String areaId) {
        String[] area = AREAS.get(areaId);
        if (area == null) return null;
        String[] d = area[1 + LocalDate.now().getDayOfYear() % (area.length - 1)].split(",");
        Map<String, Object> day = obj("fa", d[0], "fb", d[1], "fc", d[2], "fd", d[3], "fg", d[4], "fh", d[5],
                "fi", LocalDate.now().toString());
        return obj("_RejCode", "000000", "c", obj("c1", areaId, "c3", area[0]), "f", obj("f1", List.of(day)));
    }

    // ---- generated content ----
    private static byte[] captchaImage(String code, Random rnd) {
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(236, 241, 246));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(120 + rnd.nextInt(80), 120 + rnd.nextInt(80), 120 + rnd.nextInt(80)));
            g.drawLine(rnd.nextInt(120), rnd.nextInt(44), rnd.nextInt(120), rnd.nextInt(44));
        }
        try {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
            for (int i = 0; i < code.length(); i++) {
                AffineTransform saved = g.getTransform();
                g.translate(12 + i * 26, 33);
                g.rotate(Math.toRadians(rnd.nextInt(31) - 15));
                g.setColor(new Color(20 + rnd.nextInt(90), 20 + rnd.nextInt(90), 20 + rnd.nextInt(90)));
                g.drawString(String.valueOf(code.charAt(i)), 0, 0);
                g.setTransform(saved);
            }
        } catch (Throwable noFonts) {
            // the image stays without glyphs; tests read the text from lastCaptcha()
        }
        g.dispose();
        return png(img);
    }

    /** A gradient picture with white circles and a label: the ad images and the share logo. */
    private static byte[] picture(int w, int h, int rgb0, int rgb1, String label, int fontSize) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(rgb0), w, h, new Color(rgb1)));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(255, 255, 255, 70));
        for (int i = 0; i < 4; i++) g.fillOval(w * 3 / 5 + i * w / 13, h / 8 + (i % 2) * h / 3, h / 2, h / 2);
        try {
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, fontSize));
            g.drawString(label, w / 16, h * 3 / 5);
        } catch (Throwable noFonts) {
            // shapes only
        }
        g.dispose();
        return png(img);
    }

    /** A tiny zip standing in for the update package. */
    private byte[] makeApk() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<!-- stand-in update package of com.melvitix.whsmzx_company, version " + latestVersion
                    + " -->\n").getBytes(UTF_8));
            zip.putNextEntry(new ZipEntry("assets/release.txt"));
            zip.write(updateInfo.replace('#', '\n').getBytes(UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static BufferedImage readImage(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    // ---- small helpers: hex, Base64, JSON ----
    private String hex(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Writes maps as objects, lists as arrays, null as null and anything else as a string. */
    static String json(Object v) {
        StringBuilder b = new StringBuilder();
        writeJson(b, v);
        return b.toString();
    }

    private static void writeJson(StringBuilder b, Object v) {
        if (v instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                writeJson(b, String.valueOf(e.getKey()));
                b.append(':');
                writeJson(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (v instanceof List) {
            b.append('[');
            String sep = "";
            for (Object x : (List<?>) v) {
                b.append(sep);
                writeJson(b, x);
                sep = ",";
            }
            b.append(']');
        } else if (v == null) {
            b.append("null");
        } else {
            b.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c == '\n') b.append("\\n");
                else if (c == '\r') b.append("\\r");
                else if (c == '\t') b.append("\\t");
                else if (c < 0x20 || c == '\u2028' || c == '\u2029') b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
