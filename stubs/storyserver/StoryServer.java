/*
 * Stand-in for the app's REST story server: serves every endpoint of api/StoryApi.kt over data it
 * keeps in memory, seeded from storyserver/seed.json (classpath, else stubs/storyserver/seed.json).
 *
 * Start: StoryServer.start() binds a free port of 127.0.0.1 and returns the running server
 * (port(), baseUrl(), stop()); main(args) does the same (optional port argument) and prints the URL.
 *
 * Login: POST /api/login {"id_token": "idtoken:<userId or email>", "push_token": ...}. A known id or
 * e-mail signs that user in; an unknown e-mail makes a new user. The answer's access_token goes in
 * "Authorization: Bearer <token>". Calls that need a user answer 401 without a known token,
 * moderation calls 403 for a non-moderator (role 100 is moderator). Seed users: u1 mira@example.com
 * (moderator), u2 leo@example.com, u3 sam@example.com.
 * Rating nominations: popular (subscribers), likes (likes of the user's stories), productivity
 * (published stories). Dates are ISO-8601 UTC. Images are served at /img/<name>.png. A refused call
 * answers its HTTP code with {"message": ..., "key": "<code>"}.
 */
package storyserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.ToLongFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StoryServer {

    static final class User {
        String id, email, name, description, photo, pushToken;
        int role;
        Set<String> following = new LinkedHashSet<>(), blocked = new LinkedHashSet<>();
    }

    static final class Chat {
        String id, kind, status = "approved", app = "storyreader", language, user, name, description, category,
                firstName, avatar, cover, animation, createdAt, chat;
        Float rating;
        boolean isNew, isCommentEnabled = true;
        long likes, views, additions, complaints;
        Set<String> likers = new HashSet<>();
        List<List<Object>> messages;
    }

    static final class Comment { String id, chat, user, message, createdAt; long likes; }

    static final class Note { long id; String user, type, chat, comment, title, body, createdAt; }

    static final class Avatar { String id, group; }

    static final class Seed {
        List<User> users; List<List<String>> follows; List<Avatar> avatars; List<Chat> chats; List<Comment> comments;
    }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private static final Gson GSON = new Gson();
    private static final Pattern BEARER = Pattern.compile("Bearer\\s+(\\S+)");

    private final HttpServer http;
    private final String base;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Chat> chats = new LinkedHashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Avatar> avatars;
    private final List<Note> notes = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private long seq = 100;
    private Matcher g;

    private StoryServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        Seed seed = GSON.fromJson(readSeed(), Seed.class);
        seed.users.forEach(u -> users.put(u.id, u));
        seed.follows.forEach(f -> users.get(f.get(0)).following.add(f.get(1)));
        for (Chat c : seed.chats) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("imageUrl", img(c.avatar));
            json.put("name", c.firstName);
            json.put("messages", c.messages.stream().map(m -> Map.of("type", ((Number) m.get(0)).intValue(), "text", m.get(1)))
                    .collect(Collectors.toList()));
            c.chat = GSON.toJson(json);
            c.messages = null;
            chats.put(c.id, c);
        }
        comments.addAll(seed.comments);
        avatars = seed.avatars;
        http.createContext("/", this::handle);
    }

    /** Starts a server with fresh seed data on a free port of 127.0.0.1. */
    public static StoryServer start() throws IOException { return start(0); }

    public static StoryServer start(int port) throws IOException {
        StoryServer server = new StoryServer(port);
        server.http.start();
        return server;
    }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return base; }

    public static void main(String[] args) throws IOException {
        StoryServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Story server at " + server.baseUrl());
    }

    private static Reader readSeed() throws IOException {
        InputStream in = StoryServer.class.getResourceAsStream("/storyserver/seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/storyserver/seed.json"));
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            synchronized (this) { out = route(ex); }
        } catch (Fail f) {
            code = f.code;
            out = Map.of("message", f.getMessage(), "key", String.valueOf(code));
        } catch (RuntimeException e) {
            code = 400;
            out = Map.of("message", String.valueOf(e.getMessage()), "key", String.valueOf(code));
        }
        byte[] body = out instanceof byte[] ? (byte[]) out : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private boolean at(String key, String regex) { return (g = Pattern.compile(regex).matcher(key)).matches(); }

    private Object route(HttpExchange ex) throws IOException {
        String key = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        JsonObject body = "POST".equals(ex.getRequestMethod()) ? readBody(ex) : new JsonObject();
        User me = user(ex);
        if (at(key, "GET /img/([\\w-]+)\\.png")) return png(g.group(1));
        if (at(key, "GET /api/catalog")) return Map.of("chats", visible("catalog", query.get("language"), c -> -toEpoch(c.createdAt)));
        if (at(key, "GET /api/sandbox/(popular|newest|actual)")) {
            ToLongFunction<Chat> order = switch (g.group(1)) {
                case "popular" -> c -> -c.likes;
                case "newest" -> c -> -toEpoch(c.createdAt);
                default -> c -> -(c.views + c.additions);
            };
            return Map.of("chats", visible("sandbox", query.get("language"), order));
        }
        if (at(key, "GET /api/avatars")) return Map.of("avatars", avatars.stream()
                .map(a -> Map.of("id", a.id, "image_url", img(a.id), "group", a.group)).collect(Collectors.toList()));
        if (at(key, "GET /api/user")) return userWithChats(need(me));
        if (at(key, "GET /api/followers")) {
            User u = need(me);
            List<Object> list = users.values().stream().filter(x -> x.following.contains(u.id)).map(this::userJson).collect(Collectors.toList());
            return Map.of("followers", list, "count", list.size());
        }
        if (at(key, "GET /api/subscriptions")) {
            List<Object> list = need(me).following.stream().map(id -> userJson(users.get(id))).collect(Collectors.toList());
            return Map.of("subscriptions", list, "count", list.size());
        }
        if (at(key, "GET /api/profile/subscribe/([^/]+)")) {
            User other = other(need(me), g.group(1));
            if (!me.following.remove(other.id)) me.following.add(other.id);
            return Map.of("is_subscribed", me.following.contains(other.id));
        }
        if (at(key, "GET /api/profile/block/([^/]+)")) {
            User other = other(need(me), g.group(1));
            if (!me.blocked.remove(other.id)) me.blocked.add(other.id);
            return Map.of("is_blocked", me.blocked.contains(other.id));
        }
        if (at(key, "GET /api/profile/([^/]+)")) {
            User u = found(users.get(g.group(1)), "user");
            List<Object> list = published(u).stream().map(this::chatJson).collect(Collectors.toList());
            return Map.of("user", userJson(u), "chat_count", list.size(), "chats", list,
                    "is_subscribed", me != null && me.following.contains(u.id), "is_blocked", me != null && me.blocked.contains(u.id));
        }
        if (at(key, "GET /api/comments/([^/]+)")) return commentsOf(chat(g.group(1)));
        if (at(key, "POST /api/comments/([^/]+)")) {
            Chat c = chat(g.group(1));
            need(me);
            String message = str(body, "message").trim();
            if (message.isEmpty()) throw new Fail(400, "empty comment");
            if (!c.isCommentEnabled) throw new Fail(403, "comments are off");
            User owner = users.get(c.user);
            if (owner != null && owner.blocked.contains(me.id)) throw new Fail(403, "blocked by the author");
            Comment m = new Comment();
            m.id = "m" + (++seq); m.chat = c.id; m.user = me.id; m.message = message; m.createdAt = now();
            comments.add(m);
            if (owner != null && owner != me) notify(owner, "comment", c, m, me.name + " commented on \"" + c.name + "\"", message);
            return commentsOf(c);
        }
        if (at(key, "GET /api/notifications")) {
            List<Object> list = new ArrayList<>();
            String id = need(me).id;
            for (int i = notes.size() - 1; i >= 0; i--) if (notes.get(i).user.equals(id)) list.add(noteJson(notes.get(i)));
            return Map.of("notifications", list, "count", list.size());
        }
        if (at(key, "POST /api/notifications/clear")) {
            String id = need(me).id;
            notes.removeIf(n -> n.user.equals(id));
            return Map.of();
        }
        if (at(key, "GET /api/rating-users/([^/]+)")) return rating(g.group(1).toLowerCase(Locale.ROOT), me);
        if (at(key, "POST /api/like")) {
            Chat c = chat(str(body, "chat_id"));
            if (me == null || c.likers.add(me.id)) {
                c.likes++;
                User owner = users.get(c.user);
                if (owner != null && owner != me)
                    notify(owner, "like", c, null, (me == null ? "A reader" : me.name) + " liked \"" + c.name + "\"", c.name);
            }
            return Map.of();
        }
        if (at(key, "POST /api/stat/page-view")) { chat(str(body, "chat_id")).views++; return Map.of(); }
        if (at(key, "POST /api/stat/chat-addition")) { chat(str(body, "chat_id")).additions++; return Map.of(); }
        if (at(key, "POST /api/moderation/complain/([^/]+)")) { chat(g.group(1)).complaints++; return Map.of(); }
        if (at(key, "POST /api/user/edit")) {
            String name = str(body, "name").trim();
            if (name.isEmpty()) throw new Fail(400, "empty name");
            need(me).name = name;
            me.description = body.has("description") && !body.get("description").isJsonNull() ? body.get("description").getAsString() : null;
            return Map.of();
        }
        if (at(key, "POST /api/publish-chat")) return publish(need(me), body);
        if (at(key, "POST /api/login")) return login(body);
        if (at(key, "GET /api/moderation/chats")) {
            moderator(me);
            return Map.of("chats", chats.values().stream()
                    .filter(c -> c.status.equals("pending") || (c.status.equals("approved") && c.complaints > 0))
                    .map(this::chatJson).collect(Collectors.toList()));
        }
        if (at(key, "POST /api/moderation/chat/([^/]+)/(approve|reject|delete)")) {
            moderator(me);
            Chat c = chat(g.group(1));
            String action = g.group(2);
            boolean wasPending = c.status.equals("pending");
            c.status = action.equals("approve") ? "approved" : action.equals("reject") ? "rejected" : "deleted";
            c.complaints = 0;
            User owner = users.get(c.user);
            if (owner != null && (wasPending || !action.equals("approve")))
                notify(owner, "moderation", c, null, "\"" + c.name + "\" was " + c.status, c.description);
            if (wasPending && action.equals("approve"))
                for (User f : users.values())
                    if (f.following.contains(c.user)) notify(f, "new_story", c, null, owner.name + " published \"" + c.name + "\"", c.description);
            return Map.of();
        }
        if (at(key, "POST /api/moderation/comment/([^/]+)/delete")) {
            moderator(me);
            String id = g.group(1);
            if (!comments.removeIf(m -> m.id.equals(id))) throw new Fail(404, "no such comment");
            return Map.of();
        }
        throw new Fail(404, "no route " + key);
    }

    // ---- actions ----

    private Object login(JsonObject body) {
        String token = str(body, "id_token");
        if (!token.startsWith("idtoken:") || token.length() <= 8) throw new Fail(401, "bad id token");
        String who = token.substring(8).trim();
        User u = users.values().stream().filter(x -> x.id.equals(who) || who.equalsIgnoreCase(x.email)).findFirst().orElse(null);
        if (u == null) {
            if (!who.contains("@")) throw new Fail(401, "unknown user");
            u = new User();
            u.id = "u" + (++seq); u.email = who; u.name = who.substring(0, who.indexOf('@')); u.photo = u.id;
            users.put(u.id, u);
        }
        if (body.has("push_token") && !body.get("push_token").isJsonNull()) u.pushToken = body.get("push_token").getAsString();
        String access = UUID.randomUUID().toString();
        tokens.put(access, u.id);
        return Map.of("access_token", access, "token_type", "Bearer", "data", userWithChats(u));
    }

    private Object publish(User me, JsonObject body) {
        Chat c = new Chat();
        c.name = str(body, "name").trim();
        c.chat = str(body, "chat");
        if (c.name.isEmpty() || c.chat.isBlank()) throw new Fail(400, "a story needs a name and a chat");
        c.id = "s" + (++seq); c.kind = "sandbox"; c.status = "pending"; c.user = me.id; c.createdAt = now();
        c.app = body.has("app") ? str(body, "app") : c.app;
        c.language = body.has("language") ? str(body, "language") : "en";
        c.description = body.has("description") ? str(body, "description") : "";
        c.firstName = body.has("first_name") ? str(body, "first_name") : "";
        c.avatar = body.has("avatar_url") && !body.get("avatar_url").isJsonNull() ? str(body, "avatar_url") : null;
        chats.put(c.id, c);
        return userWithChats(me);
    }

    private Object rating(String nomination, User me) {
        ToLongFunction<User> score = switch (nomination) {
            case "popular" -> this::followers;
            case "likes" -> this::likes;
            case "productivity" -> u -> published(u).size();
            default -> throw new Fail(404, "no such nomination");
        };
        List<User> ranked = new ArrayList<>(users.values());
        ranked.sort(Comparator.comparingLong((User u) -> -score.applyAsLong(u)).thenComparing(u -> u.name));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("users", ranked.stream().limit(50).map(this::userJson).collect(Collectors.toList()));
        out.put("absolute_position", me == null ? null : ranked.indexOf(me) + 1);
        return out;
    }

    private void notify(User to, String type, Chat chat, Comment comment, String title, String body) {
        Note n = new Note();
        n.id = ++seq; n.user = to.id; n.type = type; n.chat = chat.id; n.comment = comment == null ? null : comment.id;
        n.title = title; n.body = body == null ? "" : body; n.createdAt = now();
        notes.add(n);
    }

    // ---- queries ----

    private List<Object> visible(String kind, String language, ToLongFunction<Chat> order) {
        return chats.values().stream()
                .filter(c -> c.kind.equals(kind) && c.status.equals("approved") && c.language.equals(language))
                .sorted(Comparator.comparingLong(order)).map(this::chatJson).collect(Collectors.toList());
    }

    private List<Chat> published(User u) {
        return chats.values().stream().filter(c -> u.id.equals(c.user) && c.status.equals("approved")).collect(Collectors.toList());
    }

    private long followers(User u) { return users.values().stream().filter(x -> x.following.contains(u.id)).count(); }

    private long likes(User u) { return published(u).stream().mapToLong(c -> c.likes).sum(); }

    private Object commentsOf(Chat c) {
        List<Object> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) if (comments.get(i).chat.equals(c.id)) list.add(commentJson(comments.get(i)));
        return Map.of("comments", list);
    }

    private Object userWithChats(User u) {
        return Map.of("user", userJson(u), "chats", chats.values().stream()
                .filter(c -> u.id.equals(c.user) && !c.status.equals("deleted")).map(this::chatJson).collect(Collectors.toList()));
    }

    // ---- JSON shapes of the app's response models ----

    private Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id); m.put("name", u.name); m.put("description", u.description); m.put("photo_url", img(u.photo));
        m.put("subscribers", followers(u)); m.put("likes", likes(u)); m.put("role", u.role); m.put("chats_count", published(u).size());
        return m;
    }

    /** One shape for CatalogChatResponse, ChatResponse, SandboxChatResponse and UserChatResponse. */
    private Map<String, Object> chatJson(Chat c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id); m.put("app", c.app); m.put("language", c.language); m.put("name", c.name);
        m.put("description", c.description); m.put("category", c.category); m.put("avatar_url", img(c.avatar));
        m.put("first_name", c.firstName); m.put("cover_url", img(c.cover)); m.put("chat", c.chat); m.put("rating", c.rating);
        m.put("likes", c.likes); m.put("is_new", c.isNew); m.put("is_hot", c.likes > 100);
        m.put("user", users.containsKey(c.user) ? userJson(users.get(c.user)) : null);
        m.put("is_comment_enabled", c.isCommentEnabled); m.put("is_moderated", c.status.equals("approved"));
        m.put("comment_count", comments.stream().filter(x -> x.chat.equals(c.id)).count());
        m.put("views", c.views); m.put("animation", c.animation); m.put("created_at", c.createdAt);
        return m;
    }

    private Map<String, Object> commentJson(Comment c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id); m.put("user", userJson(users.get(c.user))); m.put("message", c.message);
        m.put("likes", c.likes); m.put("created_at", c.createdAt);
        return m;
    }

    private Map<String, Object> noteJson(Note n) {
        Map<String, Object> m = new LinkedHashMap<>();
        Comment comment = comments.stream().filter(c -> c.id.equals(n.comment)).findFirst().orElse(null);
        m.put("id", String.valueOf(n.id)); m.put("type", n.type);
        m.put("chat", chats.containsKey(n.chat) ? chatJson(chats.get(n.chat)) : null);
        m.put("comment", comment == null ? null : commentJson(comment));
        m.put("title", n.title); m.put("body", n.body); m.put("created_at", n.createdAt);
        return m;
    }

    // ---- helpers ----

    private User user(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        Matcher m = header == null ? null : BEARER.matcher(header.trim());
        return m != null && m.matches() && tokens.containsKey(m.group(1)) ? users.get(tokens.get(m.group(1))) : null;
    }

    private static User need(User me) {
        if (me == null) throw new Fail(401, "sign in first");
        return me;
    }

    private static void moderator(User me) {
        if (need(me).role != 100) throw new Fail(403, "moderators only");
    }

    private User other(User me, String id) {
        User other = found(users.get(id), "user");
        if (other == me) throw new Fail(400, "that is you");
        return other;
    }

    private Chat chat(String id) {
        Chat c = found(chats.get(id), "chat");
        if (c.status.equals("deleted")) throw new Fail(404, "no such chat");
        return c;
    }

    private static <T> T found(T value, String what) {
        if (value == null) throw new Fail(404, "no such " + what);
        return value;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) throw new Fail(400, "missing " + key);
        return e.getAsString();
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.isBlank() ? null : GSON.fromJson(text, JsonObject.class);
        return body == null ? new JsonObject() : body;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private String img(String name) {
        return name == null ? null : name.contains("://") ? name : base + "/img/" + name + ".png";
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String now() { return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(); }

    private static long toEpoch(String iso) { return Instant.parse(iso).getEpochSecond(); }
}
