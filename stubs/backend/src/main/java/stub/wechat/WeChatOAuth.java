// Stands in for the WeChat OAuth service (open.weixin.qq.com / api.weixin.qq.com), which can't be
// reached here: a plain HTTP server on 127.0.0.1 that plays the WeChat app's consent and answers
// the app's access token and user info requests from WeChat users it keeps in memory.
package stub.wechat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Three GET endpoints, each answering {@code 200} with JSON; errors are WeChat's
 * {@code {"errcode", "errmsg"}}:
 * <ul>
 *   <li>{@code /connect/oauth2/authorize?nickname=NAME}: the WeChat app's consent of the user of
 *   that nickname (created with a random openid and unionid on first use); answers
 *   {@code {"code"}}, a fresh random code, the one the app gets in its SendAuth response.</li>
 *   <li>{@code /sns/oauth2/access_token?appid&secret&code&grant_type=authorization_code}: trades
 *   an issued code, once, for {@code {"access_token", "expires_in", "refresh_token", "openid",
 *   "scope", "unionid"}}; an unknown or used code gives errcode 40029.</li>
 *   <li>{@code /sns/userinfo?access_token&openid}: for a token it issued to that openid,
 *   {@code {"openid", "nickname", "sex", "province", "city", "country", "headimgurl",
 *   "privilege", "unionid"}}.</li>
 * </ul>
 */
public final class WeChatOAuth {
  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
  private static final SecureRandom RANDOM = new SecureRandom();
  private static final String ALPHABET =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
  private static final int TOKEN_SECONDS = 7200;
  private static final String SCOPE = "snsapi_userinfo";

  /** A WeChat user as the service knows them. */
  private static final class User {
    final String openid = "o" + random(27);
    final String unionid = "u" + random(27);
    final String nickname;

    User(String nickname) {
      this.nickname = nickname;
    }
  }

  private final HttpServer server;
  private final Map<String, User> usersByNickname = new HashMap<>();
  // Issued codes not yet traded; a traded code is removed.
  private final Map<String, User> codes = new HashMap<>();
  private final Map<String, User> accessTokens = new HashMap<>();

  private WeChatOAuth(HttpServer server) {
    this.server = server;
    server.createContext("/connect/oauth2/authorize", exchange -> handle(exchange, this::authorize));
    server.createContext("/sns/oauth2/access_token", exchange -> handle(exchange, this::accessToken));
    server.createContext("/sns/userinfo", exchange -> handle(exchange, this::userInfo));
  }

  /** Starts a server on 127.0.0.1; port 0 picks any free port. */
  public static WeChatOAuth start(int port) throws IOException {
    HttpServer server = HttpServer.create(
        new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    WeChatOAuth service = new WeChatOAuth(server);
    server.start();
    return service;
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** The open id of the WeChat user of this nickname (created on first use), as tokens carry it. */
  public synchronized String openid(String nickname) {
    return usersByNickname.computeIfAbsent(nickname, User::new).openid;
  }

  public void stop() {
    server.stop(0);
  }

  /** Runs on the port of the system property {@code wechat.port} (default 8948) until killed. */
  public static void main(String[] args) throws IOException {
    WeChatOAuth service = start(Integer.getInteger("wechat.port", 8948));
    System.out.println("WeChat OAuth stand-in listening on http://127.0.0.1:" + service.port());
  }

  private interface Endpoint {
    Map<String, Object> answer(Map<String, String> query);
  }

  /**
   * Answers the code as JSON for a nickname alone, whereas WeChat's authorize page takes appid,
   * redirect_uri, response_type and scope, and returns the code by redirecting to redirect_uri.
   */
  private synchronized Map<String, Object> authorize(Map<String, String> query) {
    String nickname = query.get("nickname");
    if (nickname == null || nickname.isEmpty()) {
      return error(40035, "invalid args: nickname missing");
    }
    User user = usersByNickname.computeIfAbsent(nickname, User::new);
    String code = random(32);
    // A code here stays valid until it is traded, whereas WeChat's codes expire if they go unused
    // for a few minutes.
    codes.put(code, user);
    return Collections.singletonMap("code", code);
  }

  private synchronized Map<String, Object> accessToken(Map<String, String> query) {
    // Only checks that appid and secret are present, whereas WeChat checks them against the
    // registered app and refuses a wrong pair.
    if (isEmpty(query.get("appid"))) {
      return error(41002, "appid missing");
    }
    if (isEmpty(query.get("secret"))) {
      return error(41004, "appsecret missing");
    }
    String code = query.get("code");
    if (isEmpty(code)) {
      return error(41008, "missing code");
    }
    if (!"authorization_code".equals(query.get("grant_type"))) {
      return error(40002, "invalid grant_type");
    }
    User user = codes.remove(code);
    if (user == null) {
      return error(40029, "invalid code");
    }
    String accessToken = random(64);
    // The token is kept for as long as the server runs and never expires after expires_in, as
    // WeChat's tokens do.
    accessTokens.put(accessToken, user);
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("access_token", accessToken);
    answer.put("expires_in", TOKEN_SECONDS);
    // This refresh token is not stored and no endpoint accepts it, whereas WeChat exchanges one at
    // /sns/oauth2/refresh_token for a new access token.
    answer.put("refresh_token", random(64));
    answer.put("openid", user.openid);
    answer.put("scope", SCOPE);
    answer.put("unionid", user.unionid);
    return answer;
  }

  private synchronized Map<String, Object> userInfo(Map<String, String> query) {
    String accessToken = query.get("access_token");
    if (isEmpty(accessToken)) {
      return error(41001, "access_token missing");
    }
    String openid = query.get("openid");
    if (isEmpty(openid)) {
      return error(41009, "missing openid");
    }
    User user = accessTokens.get(accessToken);
    if (user == null) {
      return error(40001, "invalid credential, access_token is invalid or not latest");
    }
    if (!user.openid.equals(openid)) {
      return error(40003, "invalid openid");
    }
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("openid", user.openid);
    answer.put("nickname", user.nickname);
    // Every user gets the same profile here: sex 0, and an empty place, avatar and privilege list.
    // WeChat gives each user's own profile.
    answer.put("sex", 0);
    answer.put("province", "");
    answer.put("city", "");
    answer.put("country", "");
    answer.put("headimgurl", "");
    answer.put("privilege", Collections.emptyList());
    answer.put("unionid", user.unionid);
    return answer;
  }

  private static void handle(HttpExchange exchange, Endpoint endpoint) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath();
      if (!path.equals(exchange.getHttpContext().getPath())) {
        send(exchange, 404, error(404, "not found: " + path));
      } else if (!"GET".equals(exchange.getRequestMethod())) {
        send(exchange, 405, error(405, "only GET is supported"));
      } else {
        send(exchange, 200, endpoint.answer(parseQuery(exchange.getRequestURI().getRawQuery())));
      }
    } catch (RuntimeException e) {
      send(exchange, 500, error(-1, "system error: " + e));
    } finally {
      exchange.close();
    }
  }

  private static Map<String, String> parseQuery(String rawQuery) {
    Map<String, String> query = new HashMap<>();
    if (rawQuery == null || rawQuery.isEmpty()) {
      return query;
    }
    for (String pair : rawQuery.split("&")) {
      int eq = pair.indexOf('=');
      String name = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      query.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8),
          URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
    return query;
  }

  private static boolean isEmpty(String value) {
    return value == null || value.isEmpty();
  }

  private static Map<String, Object> error(int errcode, String errmsg) {
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("errcode", errcode);
    answer.put("errmsg", errmsg);
    return answer;
  }

  private static String random(int length) {
    StringBuilder text = new StringBuilder(length);
    for (int i = 0; i < length; i++) {
      text.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
    }
    return text.toString();
  }

  private static void send(HttpExchange exchange, int status, Object answer) throws IOException {
    byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
