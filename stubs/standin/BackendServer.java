/*
 * Stand-in for the academy's backend server, which cannot be had: a small HTTP server on this
 * machine that answers every "api/..." path the app calls, in the shapes of the app's request and
 * reply models. The catalogue (categories, courses with episodes, galleries and attachments,
 * products, seminars and tickets, slides, home rows, banks, states, subscription offers, about text,
 * the latest version) is read from catalogue.json beside this file; users, sign-in codes, baskets,
 * addresses, invoices, balances, cards, comments, notifications and subscriptions are its own state,
 * built from the requests. It also stands in for the SMS gateway (the code it "sends" is written to
 * its log) and for the payment gateway (its page always answers unpaid; only markPaid, a Java call
 * for tests, settles an invoice). Start: java standin.BackendServer <port>.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.Logger;

public class BackendServer {

    private static final Logger LOG = Logger.getLogger("backend");
    private static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newCachedThreadPool();
    private final JsonObject catalogue;
    private final Random random = new Random();
    private int nextId = 100;

    final Map<Integer, JsonObject> users = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Integer, JsonArray> baskets = new HashMap<>();
    final Map<Integer, JsonArray> addresses = new HashMap<>();
    final Map<Integer, JsonArray> notifications = new HashMap<>();
    final Map<Integer, JsonArray> checkouts = new HashMap<>();
    final Map<Integer, JsonArray> subscriptions = new HashMap<>();
    final Map<Integer, JsonObject> cards = new HashMap<>();
    final Map<Integer, List<String>> owned = new HashMap<>();
    final JsonArray factors = new JsonArray();
    final JsonArray comments = new JsonArray();

    public BackendServer(int port) throws IOException {
        File data = new File(System.getProperty("backend.catalogue", "stubs/standin/catalogue.json"));
        try (InputStreamReader in = new InputStreamReader(new java.io.FileInputStream(data), StandardCharsets.UTF_8)) {
            catalogue = JsonParser.parseReader(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        LOG.info("stand-in backend on " + server.url());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // ---- plumbing ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] raw = readAll(exchange.getRequestBody());
        byte[] reply;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("files/")) {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                reply = file(path.substring(6), exchange);
                type = null;
            } else if (path.startsWith("gateway/")) {
                reply = gatewayPage(path.substring(8)).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.equals("api/user/uploadPicMobile")) {
                reply = uploadPicture(exchange.getRequestHeaders().getFirst("Content-Type"), raw).toString().getBytes(StandardCharsets.UTF_8);
            } else {
                JsonObject body = raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject answer = api(path, body);
                if (answer == null) {
                    status = 404;
                    answer = error("آدرس یافت نشد");
                }
                reply = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            LOG.warning(path + ": " + e);
            status = 400;
            reply = error("درخواست نامعتبر است").toString().getBytes(StandardCharsets.UTF_8);
        }
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getResponseCode() < 0) exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            // Files go out in pieces a little apart, as over a slow line, so a download can be
            // paused midway.
            for (int from = 0; from < reply.length; from += 8192) {
                out.write(reply, from, Math.min(8192, reply.length - from));
                out.flush();
                if (type == null) pause(40);
            }
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
        return out.toByteArray();
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", false);
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", true);
        reply.addProperty("errorMsg", message);
        return reply;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private JsonArray list(String key) {
        return catalogue.getAsJsonArray(key);
    }

    private String today() {
        return new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date());
    }

    /**
     * The user a request speaks for. The requests carry the numeric id and the unique id under
     * the names their models give them.
     */
    private JsonObject user(JsonObject req) {
        int id;
        String unique;
        if (req.has("uuid")) {
            id = num(req, "uid");
            unique = str(req, "uuid");
        } else if (req.has("user_id")) {
            id = num(req, "user_id");
            unique = str(req, "uid");
        } else if (req.has("unique_id")) {
            id = num(req, "id");
            unique = str(req, "unique_id");
        } else {
            id = num(req, "id");
            unique = str(req, "uid");
        }
        JsonObject user = users.get(id);
        return user != null && str(user, "unique_id").equals(unique) ? user : null;
    }

    private static final JsonObject NO_USER = error("ابتدا وارد حساب کاربری خود شوید");

    // ---- the API ----

    private JsonObject api(String path, JsonObject req) {
        switch (path) {
            case "api/welcome": return with("welcome", list("welcome"));
            case "api/user/login": return login(req);
            case "api/user/loginconfirm": return confirm(req);
            case "api/user/register": return register(req);
            case "api/index/homeSlide": return with("main_sliders", list("homeSlides"));
            case "api/index/moblieIndex": {
                JsonObject reply = with("viewModel", list("viewModels"));
                JsonObject update = catalogue.getAsJsonObject("update").deepCopy();
                update.addProperty("link", url() + "/" + str(update, "link"));
                reply.add("update", update);
                return reply;
            }
            case "api/index/banners": return with("banner", list("banners"));
            case "api/index/aboutMobile": {
                JsonObject reply = catalogue.getAsJsonObject("about").deepCopy();
                reply.addProperty("error", false);
                return reply;
            }
            case "api/category/mobileIndex": return categories(req);
            case "api/category/viewMobile": return courseList(req, "category", str(req, "parent_id"));
            case "api/category/freeMobile": return courseList(req, "kind", "free");
            case "api/category/download": return courseList(req, "kind", "download");
            case "api/category/clupMember": return courseList(req, "kind", "club");
            case "api/category/specialUser": return courseList(req, "kind", "special");
            case "api/category/productMobile": return courseList(req, "type", "4");
            case "api/category/seminarMobile": return courseList(req, "type", "5");
            case "api/search/indexMobile": return search(req);
            case "api/course/courseDetailMobile": return courseDetail(req);
            case "api/course/episodeMobile": return episodeDetail(req);
            case "api/product/productDetail": return productDetail(req);
            case "api/seminar/seminarDetail": return seminarDetail(req);
            case "api/statecity/listState": return states(req);
            case "api/accounting/bankList": return with("payment", list("banks"));
            case "api/subscription/indexMobile": return with("subscriptions", catalogue.get("subscription"));
            default: break;
        }
        JsonObject user = user(req);
        if (user == null) return NO_USER;
        int uid = user.get("id").getAsInt();
        switch (path) {
            case "api/user/profileMobile": {
                JsonObject reply = with("user", user);
                reply.addProperty("courses_number", owned(uid).size());
                return reply;
            }
            case "api/user/updateProfileMobile": return updateProfile(user, req);
            case "api/user/lastNotification": return lastNotification(uid);
            case "api/user/notification": return with("notification", notifications(uid));
            case "api/user/notificationviewMobile": return markSeen(uid, num(req, "nid"));
            case "api/user/myComment": return myComments(uid);
            case "api/comment/addcommentMobile": return addComment(user, req);
            case "api/cart/basketMobile": return basket(user);
            case "api/cart/addToCartMobile": return addToCart(user, req);
            case "api/cart/deleteMobile": return deleteFromCart(user, str(req, "delete_id"));
            case "api/cart/changeplacaddress": return ticketHolder(uid, req);
            case "api/cart/paynow": return payNow(user, req);
            case "api/user/addressList": return with("addreList", addresses(uid));
            case "api/user/addAddress": return addAddress(uid, req);
            case "api/user/deleteAddress": return deleteAddress(uid, num(req, "addressId"));
            case "api/accounting/balance": {
                JsonObject reply = with("user", user);
                reply.add("payment", list("banks"));
                return reply;
            }
            case "api/accounting/addmoneyMobile": return addMoney(uid, req);
            case "api/accounting/transactionMobile": return factorsPage(uid, req, 1, "allFactors");
            case "api/accounting/unPaidMobile": return factorsPage(uid, req, 0, "unPaid");
            case "api/accounting/checkOutMobile": return with("checkOut", checkouts(uid));
            case "api/accounting/addponyMobile": return checkOut(user, req);
            case "api/accounting/getcardMobile": return with("card", cards.containsKey(uid) ? cards.get(uid) : new JsonObject());
            case "api/accounting/updatecardMobile": return updateCard(uid, req);
            case "api/subscription/myMobile": return with("user_subscriptions", subscriptions(uid));
            case "api/user/freeCourses": return ownedCourses(uid, "free");
            case "api/user/commercialCourses": return ownedCourses(uid, "commercial");
            case "api/user/product": return ownedCourses(uid, "4");
            case "api/user/seminar": return ownedCourses(uid, "5");
            default: return null;
        }
    }

    private static JsonObject with(String key, JsonElement value) {
        JsonObject reply = ok();
        reply.add(key, value);
        return reply;
    }

    // ---- users and sign-in ----

    private JsonObject findUser(String key, String value) {
        for (JsonObject user : users.values())
            if (value != null && value.equalsIgnoreCase(str(user, key))) return user;
        return null;
    }

    private JsonObject newUser(String mobile, String email) {
        int id = nextId++;
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("unique_id", java.util.UUID.randomUUID().toString());
        user.addProperty("mobile", mobile);
        user.addProperty("email", email);
        user.addProperty("money", "0");
        user.addProperty("date_careate", today());
        users.put(id, user);
        JsonArray inbox = new JsonArray();
        for (JsonElement e : list("notifications")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("id", String.valueOf(nextId++));
            n.addProperty("state", 0);
            inbox.add(n);
        }
        notifications.put(id, inbox);
        return user;
    }

    private JsonObject login(JsonObject req) {
        String name = str(req, "phoneNumber");
        if (blank(name)) return error("شماره موبایل یا ایمیل را وارد کنید");
        name = name.trim();
        JsonObject reply;
        if (name.contains("@")) {
            JsonObject user = findUser("email", name);
            if (user == null || !String.valueOf(str(req, "password")).equals(str(user, "password"))) {
                reply = error("ایمیل یا رمز عبور اشتباه است");
                reply.addProperty("register", false);
                return reply;
            }
            reply = with("user", user);
            reply.addProperty("register", true);
            return reply;
        }
        if (!name.matches("0?9\\d{9}")) return error("شماره موبایل صحیح نمی باشد");
        JsonObject user = findUser("mobile", name);
        boolean registered = user != null;
        String code = String.valueOf(10000 + random.nextInt(90000));
        codes.put(name, code);
        LOG.info("SMS to " + name + ": " + code);
        reply = ok();
        reply.addProperty("register", registered);
        return reply;
    }

    /** The last code "sent" to this mobile, as the SMS gateway's log shows it. */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    private JsonObject confirm(JsonObject req) {
        String mobile = str(req, "phoneNumber");
        String code = codes.get(mobile);
        if (blank(str(req, "smsCode"))) return error("کد ارسالی را وارد کنید");
        if (code == null || !code.equals(str(req, "smsCode").trim())) return error("کد وارد شده صحیح نمی باشد");
        codes.remove(mobile);
        JsonObject user = findUser("mobile", mobile);
        if (user == null) user = newUser(mobile, null);
        return with("user", user);
    }

    private JsonObject register(JsonObject req) {
        String mobile = str(req, "mobile");
        if (blank(str(req, "firstName")) || blank(str(req, "lastName")) || blank(mobile))
            return error("نام، نام خانوادگی و شماره موبایل لازم است");
        if (findUser("mobile", mobile) != null) return error("این شماره قبلا ثبت نام کرده است");
        String email = str(req, "email");
        if (!blank(email) && findUser("email", email) != null) return error("این ایمیل قبلا ثبت نام کرده است");
        JsonObject user = newUser(mobile, blank(email) ? null : email);
        user.addProperty("first_name", str(req, "firstName"));
        user.addProperty("last_name", str(req, "lastName"));
        user.addProperty("password", str(req, "password"));
        user.addProperty("reagent_code", str(req, "reagent"));
        return with("user", user);
    }

    private JsonObject updateProfile(JsonObject user, JsonObject req) {
        if (blank(str(req, "first_name")) || blank(str(req, "last_name"))) return error("نام و نام خانوادگی را وارد کنید");
        user.addProperty("first_name", str(req, "first_name"));
        user.addProperty("last_name", str(req, "last_name"));
        if (!blank(str(req, "password"))) user.addProperty("password", str(req, "password"));
        return ok();
    }

    final Map<Integer, byte[]> pictures = new HashMap<>();

    /** Reads the multipart upload of the profile picture: fields id, uid and the file image. */
    private JsonObject uploadPicture(String contentType, byte[] raw) {
        String boundary = "--" + contentType.replaceFirst(".*boundary=", "");
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        byte[] image = null;
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4).replaceFirst("\r\n$", "");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]+)\"").matcher(head);
            if (!m.find()) continue;
            if (m.group(1).equals("image")) image = value.getBytes(StandardCharsets.ISO_8859_1);
            else fields.put(m.group(1), value);
        }
        JsonObject req = new JsonObject();
        req.addProperty("id", fields.get("id"));
        req.addProperty("uid", fields.get("uid"));
        JsonObject user = user(req);
        if (user == null) return NO_USER;
        if (image == null || image.length == 0) return error("تصویری ارسال نشد");
        int id = user.get("id").getAsInt();
        pictures.put(id, image);
        user.addProperty("profile_pic", url() + "/files/picture-" + id);
        return ok();
    }

    // ---- catalogue ----

    private JsonObject course(String id) {
        for (JsonElement e : list("courses"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** A course as the app's Course model shows it to this user. */
    private JsonObject courseFor(JsonObject course, int uid) {
        JsonObject c = new JsonObject();
        for (String key : new String[]{"id", "name", "type", "price", "thumbnail", "time", "publish_date", "modified_date", "discription", "subscriptions"})
            if (course.has(key)) c.add(key, course.get(key));
        c.add("master", catalogue.get("master"));
        c.addProperty("episode_number", course.has("episodes") ? course.getAsJsonArray("episodes").size() : 0);
        c.addProperty("buy", owns(uid, "1:" + str(course, "id"))
                || (course.get("subscriptions").getAsBoolean() && subscribed(uid)));
        return c;
    }

    private JsonObject categories(JsonObject req) {
        String parent = blank(str(req, "parent_id")) ? "0" : str(req, "parent_id");
        JsonArray found = new JsonArray();
        for (JsonElement e : list("categories"))
            if (parent.equals(str(e.getAsJsonObject(), "parent_id"))) found.add(e);
        JsonObject reply = with("categories", found);
        reply.add("sliders", list("homeSlides"));
        return reply;
    }

    private JsonObject courseList(JsonObject req, String by, String value) {
        JsonObject user = user(req);
        int uid = user == null ? 0 : user.get("id").getAsInt();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list("courses")) {
            JsonObject c = e.getAsJsonObject();
            boolean match = by.equals("category") ? value != null && value.equals(str(c, "category"))
                    : by.equals("type") ? value.equals(str(c, "type"))
                    : c.getAsJsonArray("kinds").contains(new com.google.gson.JsonPrimitive(value));
            if (match) found.add(c);
        }
        int page = Math.max(1, num(req, "page"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++)
            items.add(courseFor(found.get(i), uid));
        JsonObject reply = with("courseList", items);
        // The next page is named only while there is one.
        if (found.size() > page * PAGE_SIZE) reply.addProperty("page", String.valueOf(page + 1));
        reply.add("sliders", page == 1 ? list("homeSlides") : new JsonArray());
        return reply;
    }

    private JsonObject search(JsonObject req) {
        String keyword = str(req, "keyword");
        JsonArray found = new JsonArray();
        if (!blank(keyword))
            for (JsonElement e : list("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "name").contains(keyword.trim()) || str(c, "discription").contains(keyword.trim()))
                    found.add(courseFor(c, 0));
            }
        return with("courses", found);
    }

    private JsonArray gallery(JsonObject course) {
        JsonArray gallery = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("name", str(course, "name") + ".png");
        image.addProperty("link", url() + "/" + str(course, "thumbnail"));
        image.addProperty("thumbnail", url() + "/" + str(course, "thumbnail"));
        image.addProperty("file_type", 1);
        gallery.add(image);
        return gallery;
    }

    private JsonArray commentsOn(String objectId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : comments) {
            JsonObject c = e.getAsJsonObject();
            if (String.valueOf(num(c, "object_id")).equals(objectId) && num(c, "parent_id") == -1) found.add(c);
        }
        return found;
    }

    private JsonArray episodes(JsonObject course, int uid) {
        JsonArray episodes = new JsonArray();
        if (!course.has("episodes")) return episodes;
        for (JsonElement e : course.getAsJsonArray("episodes")) {
            JsonObject episode = e.getAsJsonObject().deepCopy();
            episode.addProperty("buy", owns(uid, "2:" + str(episode, "id")) || owns(uid, "1:" + str(course, "id"))
                    || (course.get("subscriptions").getAsBoolean() && subscribed(uid)) || "0".equals(str(episode, "price")));
            episodes.add(episode);
        }
        return episodes;
    }

    private JsonObject courseDetail(JsonObject req) {
        JsonObject user = user(req);
        int uid = user == null ? 0 : user.get("id").getAsInt();
        JsonObject course = course(str(req, "cid"));
        if (course == null) return error("دوره یافت نشد");
        JsonObject reply = with("course", courseFor(course, uid));
        reply.add("episode", episodes(course, uid));
        reply.add("gallary", gallery(course));
        reply.add("comment", commentsOn(str(course, "id")));
        reply.addProperty("episode_number", reply.getAsJsonArray("episode").size());
        return reply;
    }

    private JsonObject episodeDetail(JsonObject req) {
        JsonObject user = user(req);
        int uid = user == null ? 0 : user.get("id").getAsInt();
        String eid = str(req, "eid");
        for (JsonElement e : list("courses")) {
            JsonObject course = e.getAsJsonObject();
            if (!course.has("episodes")) continue;
            JsonArray all = episodes(course, uid);
            for (JsonElement ep : all) {
                JsonObject episode = ep.getAsJsonObject();
                if (!str(episode, "id").equals(eid)) continue;
                boolean open = episode.get("buy").getAsBoolean();
                JsonObject reply = with("episode", episode);
                reply.add("episodes", all);
                JsonObject media = new JsonObject();
                media.addProperty("name", "episode-" + eid + ".mp4");
                media.addProperty("link", url() + "/files/episode-" + eid + ".mp4");
                media.addProperty("thumbnail", url() + "/" + str(course, "thumbnail"));
                media.addProperty("file_type", 2);
                JsonArray gallery = new JsonArray();
                if (open) gallery.add(media);
                reply.add("gallary", gallery);
                JsonObject download = new JsonObject();
                download.addProperty("name", str(media, "name"));
                download.addProperty("link", open ? str(media, "link") : "");
                download.addProperty("size_formatted", "64 KB");
                reply.add("download", download);
                JsonArray attach = new JsonArray();
                if (open)
                    for (String kind : new String[]{"notes-", "slides-"}) {
                        JsonObject attachment = new JsonObject();
                        attachment.addProperty("name", kind + eid);
                        attachment.addProperty("link", url() + "/files/" + kind + eid + ".pdf");
                        attach.add(attachment);
                    }
                reply.add("attach", attach);
                reply.add("comment", commentsOn(str(course, "id")));
                return reply;
            }
        }
        return error("جلسه یافت نشد");
    }

    private JsonObject productDetail(JsonObject req) {
        JsonObject product = course(str(req, "product_id"));
        if (product == null || product.get("type").getAsInt() != 4) return error("محصول یافت نشد");
        JsonObject detail = new JsonObject();
        detail.add("id", product.get("id"));
        detail.add("name", product.get("name"));
        detail.add("discription", product.get("discription"));
        detail.add("price", product.get("price"));
        detail.add("final_price", product.get("discount_price"));
        detail.addProperty("have_discount", product.has("discount_price"));
        JsonObject fields = new JsonObject();
        String[] keys = {"7", "11", "12"};
        JsonArray given = product.getAsJsonArray("fields");
        for (int i = 0; i < keys.length; i++) {
            JsonObject field = new JsonObject();
            field.add("name", given.get(i).getAsJsonObject().get("name"));
            JsonObject params = new JsonObject();
            params.add("value", given.get(i).getAsJsonObject().get("value"));
            field.add("params", params);
            fields.add(keys[i], field);
        }
        JsonObject all = new JsonObject();
        all.add("fields", fields);
        JsonObject group = new JsonObject();
        group.add("1", all);
        JsonArray custom = new JsonArray();
        custom.add(group);
        JsonObject productObject = new JsonObject();
        productObject.add("customeFields", custom);
        JsonObject reply = with("detail", detail);
        reply.add("product", productObject);
        reply.add("gallary", gallery(product));
        reply.add("comment", commentsOn(str(product, "id")));
        return reply;
    }

    private JsonObject seminarDetail(JsonObject req) {
        JsonObject seminar = course(str(req, "sid"));
        if (seminar == null || seminar.get("type").getAsInt() != 5) return error("سمینار یافت نشد");
        JsonObject info = new JsonObject();
        for (String key : new String[]{"name", "discription", "address", "start_date"}) info.add(key, seminar.get(key));
        JsonArray tickets = new JsonArray();
        for (JsonElement e : seminar.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.add("seminar_id", seminar.get("id"));
            tickets.add(t);
        }
        JsonObject reply = with("seminar", info);
        reply.add("tickets", tickets);
        reply.add("gallary", gallery(seminar));
        reply.add("comment", commentsOn(str(seminar, "id")));
        return reply;
    }

    private JsonObject states(JsonObject req) {
        String state = str(req, "stateId");
        JsonArray found = new JsonArray();
        for (JsonElement e : list("states")) {
            JsonObject s = e.getAsJsonObject();
            if (blank(state) || "0".equals(state)) {
                JsonObject copy = new JsonObject();
                copy.add("id", s.get("id"));
                copy.add("name", s.get("name"));
                found.add(copy);
            } else if (state.equals(str(s, "id"))) {
                found = s.getAsJsonArray("cities");
            }
        }
        return with("location", found);
    }

    // ---- notifications and comments ----

    private JsonArray notifications(int uid) {
        return notifications.computeIfAbsent(uid, k -> new JsonArray());
    }

    private JsonObject lastNotification(int uid) {
        JsonArray inbox = notifications(uid);
        int unread = 0;
        for (JsonElement e : inbox) if (num(e.getAsJsonObject(), "state") == 0) unread++;
        JsonObject reply = with("notification", inbox.size() == 0 ? new JsonObject() : inbox.get(inbox.size() - 1));
        reply.addProperty("number", unread);
        return reply;
    }

    private JsonObject markSeen(int uid, int nid) {
        int unread = 0;
        boolean found = false;
        for (JsonElement e : notifications(uid)) {
            JsonObject n = e.getAsJsonObject();
            if (num(n, "id") == nid) {
                n.addProperty("state", 1);
                found = true;
            }
            if (num(n, "state") == 0) unread++;
        }
        if (!found) return error("اعلان یافت نشد");
        JsonObject reply = ok();
        reply.addProperty("unRead", String.valueOf(unread));
        return reply;
    }

    private JsonObject addComment(JsonObject user, JsonObject req) {
        if (blank(str(req, "comment"))) return error("متن نظر را وارد کنید");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(nextId++));
        comment.addProperty("comment", str(req, "comment"));
        comment.addProperty("object_id", num(req, "object_id"));
        comment.addProperty("course_id", num(req, "course_id"));
        comment.addProperty("parent_id", num(req, "parent_id"));
        comment.addProperty("type", num(req, "type"));
        comment.addProperty("user_id", user.get("id").getAsInt());
        comment.addProperty("name", (str(user, "first_name") == null ? "" : str(user, "first_name")) + " " + (str(user, "last_name") == null ? "" : str(user, "last_name")));
        comment.addProperty("profile_pic", str(user, "profile_pic"));
        comment.addProperty("date", today());
        comment.addProperty("like", "0");
        comment.add("reply", new JsonArray());
        int parent = num(req, "parent_id");
        if (parent != -1) {
            for (JsonElement e : comments)
                if (num(e.getAsJsonObject(), "id") == parent) {
                    e.getAsJsonObject().getAsJsonArray("reply").add(comment);
                    return ok();
                }
            return error("نظر یافت نشد");
        }
        comments.add(comment);
        return ok();
    }

    private JsonObject myComments(int uid) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : comments) if (num(e.getAsJsonObject(), "user_id") == uid) mine.add(e);
        return with("comments", mine);
    }

    // ---- basket, addresses and orders ----

    private JsonArray basketOf(int uid) {
        return baskets.computeIfAbsent(uid, k -> new JsonArray());
    }

    private List<String> owned(int uid) {
        return owned.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private boolean owns(int uid, String item) {
        return owned(uid).contains(item);
    }

    private boolean subscribed(int uid) {
        return subscriptions(uid).size() > 0;
    }

    private JsonObject addToCart(JsonObject user, JsonObject req) {
        int uid = user.get("id").getAsInt();
        int type = num(req, "type");
        String id = str(req, "id");
        String name;
        int price;
        String quantity = blank(str(req, "quantity")) ? "1" : str(req, "quantity");
        if (type == 1 || type == 4) {
            JsonObject course = course(id);
            if (course == null) return error("دوره یافت نشد");
            if (owns(uid, "1:" + id)) return error("این دوره را قبلا خریده اید");
            name = str(course, "name");
            price = Integer.parseInt(course.has("discount_price") ? str(course, "discount_price") : str(course, "price"));
        } else if (type == 2 || type == 5) {
            JsonObject item = null;
            for (JsonElement e : list("courses")) {
                JsonArray children = e.getAsJsonObject().getAsJsonArray(type == 2 ? "episodes" : "tickets");
                if (children != null)
                    for (JsonElement c : children) if (str(c.getAsJsonObject(), "id").equals(id)) item = c.getAsJsonObject();
            }
            if (item == null) return error("مورد انتخابی یافت نشد");
            name = str(item, type == 2 ? "name" : "title");
            price = Integer.parseInt(str(item, "price")) * Math.max(1, Integer.parseInt(quantity));
        } else if (type == 3) {
            JsonObject day = null;
            for (JsonElement e : catalogue.getAsJsonObject("subscription").getAsJsonArray("days"))
                if (str(e.getAsJsonObject(), "period").equals(quantity)) day = e.getAsJsonObject();
            if (day == null) return error("اشتراک یافت نشد");
            name = "اشتراک " + quantity + " روزه";
            price = Integer.parseInt(str(day, "price"));
        } else {
            return error("نوع مورد نامعتبر است");
        }
        for (JsonElement e : basketOf(uid)) {
            JsonObject b = e.getAsJsonObject();
            if (!str(b, "object_id").equals(id) || num(b, "type") != type) continue;
            if (type != 5) return error("این مورد در سبد خرید شما هست");
            // Tickets already in the basket take the count of seats asked for now.
            b.addProperty("quantity", quantity);
            b.addProperty("price", String.valueOf(price));
            return ok();
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(nextId++));
        item.addProperty("cart_id", String.valueOf(nextId++));
        item.addProperty("object_id", id);
        item.addProperty("type", type);
        item.addProperty("name", name);
        item.addProperty("quantity", quantity);
        item.addProperty("price", String.valueOf(price));
        basketOf(uid).add(item);
        return ok();
    }

    private int total(int uid) {
        int total = 0;
        for (JsonElement e : basketOf(uid)) total += num(e.getAsJsonObject(), "price");
        return total;
    }

    /** The basket's sums: total and the user's balance, and what the balance still lacks. */
    private JsonObject sums(JsonObject user) {
        int total = total(user.get("id").getAsInt());
        int money = num(user, "money");
        JsonObject reply = ok();
        reply.addProperty("total", String.valueOf(total));
        reply.addProperty("total_hidden", String.valueOf(total));
        reply.addProperty("user", String.valueOf(money));
        reply.addProperty("need", String.valueOf(Math.max(0, total - money)));
        reply.addProperty("need_hidden", String.valueOf(Math.max(0, total - money)));
        return reply;
    }

    private JsonObject basket(JsonObject user) {
        int uid = user.get("id").getAsInt();
        JsonObject reply = sums(user);
        JsonArray products = new JsonArray();
        JsonArray tickets = new JsonArray();
        for (JsonElement e : basketOf(uid)) {
            JsonObject b = e.getAsJsonObject();
            products.add(b);
            if (num(b, "type") == 5)
                for (int i = 0; i < num(b, "quantity"); i++) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", str(b, "cart_id"));
                    t.addProperty("cart_id", str(b, "cart_id"));
                    t.addProperty("number", i + 1);
                    t.addProperty("title", str(b, "name"));
                    tickets.add(t);
                }
        }
        reply.add("product", products);
        reply.add("ticket", tickets);
        reply.addProperty("number", products.size());
        reply.addProperty("have_seminar", tickets.size() > 0);
        boolean post = false;
        for (JsonElement e : products) post |= num(e.getAsJsonObject(), "type") == 4;
        reply.addProperty("have_product", post);
        return reply;
    }

    private JsonObject deleteFromCart(JsonObject user, String id) {
        JsonArray basket = basketOf(user.get("id").getAsInt());
        for (int i = 0; i < basket.size(); i++)
            if (str(basket.get(i).getAsJsonObject(), "id").equals(id)) {
                basket.remove(i);
                return sums(user);
            }
        return error("این مورد در سبد خرید نیست");
    }

    private JsonObject ticketHolder(int uid, JsonObject req) {
        if (blank(str(req, "name")) || blank(str(req, "mobile"))) return error("نام و شماره موبایل را وارد کنید");
        for (JsonElement e : basketOf(uid)) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "cart_id").equals(str(req, "cart_id"))) {
                JsonArray holders = b.has("holders") ? b.getAsJsonArray("holders") : new JsonArray();
                JsonObject holder = new JsonObject();
                holder.addProperty("name", str(req, "name"));
                holder.addProperty("mobile", str(req, "mobile"));
                holders.add(holder);
                b.add("holders", holders);
                return ok();
            }
        }
        return error("بلیط در سبد خرید نیست");
    }

    private JsonArray addresses(int uid) {
        return addresses.computeIfAbsent(uid, k -> new JsonArray());
    }

    private String placeName(String stateId, String cityId) {
        for (JsonElement e : list("states")) {
            JsonObject s = e.getAsJsonObject();
            if (!str(s, "id").equals(stateId)) continue;
            if (cityId == null) return str(s, "name");
            for (JsonElement c : s.getAsJsonArray("cities"))
                if (str(c.getAsJsonObject(), "id").equals(cityId)) return str(c.getAsJsonObject(), "name");
        }
        return null;
    }

    private JsonObject addAddress(int uid, JsonObject req) {
        for (String key : new String[]{"name", "mobile", "adrress", "postal_code", "location_state_id", "location_city_id"})
            if (blank(str(req, key))) return error("همه اطلاعات آدرس را وارد کنید");
        String state = placeName(str(req, "location_state_id"), null);
        String city = placeName(str(req, "location_state_id"), str(req, "location_city_id"));
        if (state == null || city == null) return error("استان یا شهر نامعتبر است");
        JsonObject address = new JsonObject();
        address.addProperty("id", nextId++);
        for (String key : new String[]{"name", "phone", "mobile", "adrress", "postal_code"}) address.addProperty(key, str(req, key));
        address.addProperty("state", state);
        address.addProperty("city", city);
        addresses(uid).add(address);
        return ok();
    }

    private JsonObject deleteAddress(int uid, int addressId) {
        JsonArray list = addresses(uid);
        for (int i = 0; i < list.size(); i++)
            if (num(list.get(i).getAsJsonObject(), "id") == addressId) {
                list.remove(i);
                return ok();
            }
        return error("آدرس یافت نشد");
    }

    /** A new unpaid invoice and the link to the gateway page that pays it. */
    private JsonObject invoice(int uid, String title, int price, JsonArray items) {
        JsonObject factor = new JsonObject();
        factor.addProperty("id", nextId++);
        factor.addProperty("user", uid);
        factor.addProperty("title", title);
        factor.addProperty("date", today());
        factor.addProperty("price", String.valueOf(price));
        factor.addProperty("state", 0);
        factor.add("items", items);
        factors.add(factor);
        JsonObject reply = ok();
        reply.addProperty("link", url() + "/gateway/" + factor.get("id").getAsInt());
        return reply;
    }

    private boolean knownBank(int payType) {
        for (JsonElement e : list("banks")) if (num(e.getAsJsonObject(), "id") == payType) return true;
        return false;
    }

    private JsonObject payNow(JsonObject user, JsonObject req) {
        int uid = user.get("id").getAsInt();
        if (basketOf(uid).size() == 0) return error("سبد خرید شما خالی می باشد");
        if (!knownBank(num(req, "payType"))) return error("درگاه پرداخت را انتخاب کنید");
        boolean post = false;
        for (JsonElement e : basketOf(uid)) post |= num(e.getAsJsonObject(), "type") == 4;
        if (post && addressOf(uid, num(req, "addressId")) == null) return error("آدرس ارسال را انتخاب کنید");
        return invoice(uid, "سبد خرید", total(uid), basketOf(uid).deepCopy());
    }

    private JsonObject addressOf(int uid, int id) {
        for (JsonElement e : addresses(uid)) if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject addMoney(int uid, JsonObject req) {
        int price = num(req, "price");
        if (price <= 0) return error("مبلغ را وارد کنید");
        if (!knownBank(num(req, "payType"))) return error("درگاه پرداخت را انتخاب کنید");
        return invoice(uid, "افزایش موجودی", price, new JsonArray());
    }

    private JsonObject factorsPage(int uid, JsonObject req, int state, String key) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : factors) {
            JsonObject f = e.getAsJsonObject();
            if (num(f, "user") == uid && num(f, "state") == state) mine.add(f);
        }
        int page = Math.max(1, num(req, "page"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            JsonObject f = mine.get(i);
            JsonObject item = new JsonObject();
            for (String k : new String[]{"id", "title", "date", "price", "state"}) item.add(k, f.get(k));
            items.add(item);
        }
        JsonObject reply = with(key, items);
        if (mine.size() > page * PAGE_SIZE) reply.addProperty("page", String.valueOf(page + 1));
        reply.addProperty("total", mine.size());
        return reply;
    }

    private JsonArray checkouts(int uid) {
        return checkouts.computeIfAbsent(uid, k -> new JsonArray());
    }

    private JsonObject checkOut(JsonObject user, JsonObject req) {
        int uid = user.get("id").getAsInt();
        int money = num(req, "money");
        if (money <= 0) return error("مبلغ را وارد کنید");
        if (money > num(user, "money")) return error("موجودی شما کافی نیست");
        if (!cards.containsKey(uid)) return error("ابتدا اطلاعات کارت خود را ثبت کنید");
        user.addProperty("money", String.valueOf(num(user, "money") - money));
        JsonObject checkout = new JsonObject();
        checkout.addProperty("date", today());
        checkout.addProperty("price", String.valueOf(money));
        checkout.addProperty("state", 0);
        checkouts(uid).add(checkout);
        return with("checkOut", checkouts(uid));
    }

    private JsonObject updateCard(int uid, JsonObject req) {
        String number = str(req, "number");
        String shaba = str(req, "shaba");
        if (blank(number) || !number.replaceAll("\\s", "").matches("\\d{16}")) return error("شماره کارت باید ۱۶ رقم باشد");
        if (blank(shaba)) return error("شماره شبا را وارد کنید");
        JsonObject card = new JsonObject();
        card.addProperty("number", number);
        card.addProperty("shaba", shaba);
        cards.put(uid, card);
        return with("card", card);
    }

    private JsonArray subscriptions(int uid) {
        return subscriptions.computeIfAbsent(uid, k -> new JsonArray());
    }

    private JsonObject ownedCourses(int uid, String which) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list("courses")) {
            JsonObject c = e.getAsJsonObject();
            boolean mine = owns(uid, "1:" + str(c, "id")) || owns(uid, "5:" + str(c, "id"));
            boolean match = which.equals("free") ? "0".equals(str(c, "price")) && c.getAsJsonArray("kinds").size() > 0
                    : which.equals("commercial") ? mine && c.get("type").getAsInt() <= 3
                    : mine && which.equals(str(c, "type"));
            if (match) found.add(courseFor(c, uid));
        }
        return with("courseList", found);
    }

    // ---- the payment gateway stand-in ----

    private JsonObject factor(int id) {
        for (JsonElement e : factors) if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private String gatewayPage(String id) {
        JsonObject factor = factor(Integer.parseInt(id.replaceAll("\\D", "")));
        String state = factor == null ? "فاکتور یافت نشد" : num(factor, "state") == 1 ? "پرداخت شده" : "پرداخت نشد";
        return "<html><body dir=\"rtl\"><h3>درگاه پرداخت (نمونه)</h3><p>" + state + "</p>"
                + "<a href=\"https://academy.example/payment/callback?factor=" + id + "\">بازگشت به برنامه</a></body></html>";
    }

    /**
     * Marks an invoice paid, for tests only; no request can do this. A basket invoice gives the
     * user what it held and empties the basket; an add-money invoice raises the balance.
     */
    public void markPaid(int factorId) {
        JsonObject factor = factor(factorId);
        if (factor == null || num(factor, "state") == 1) return;
        factor.addProperty("state", 1);
        int uid = num(factor, "user");
        JsonObject user = users.get(uid);
        JsonArray items = factor.getAsJsonArray("items");
        if (items.size() == 0) {
            user.addProperty("money", String.valueOf(num(user, "money") + num(factor, "price")));
            return;
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            int type = num(item, "type");
            if (type == 3) {
                JsonObject s = new JsonObject();
                s.addProperty("id", String.valueOf(nextId++));
                s.addProperty("days", num(item, "quantity"));
                s.addProperty("date_create_fa", today());
                s.addProperty("user_id", String.valueOf(uid));
                subscriptions(uid).add(s);
            } else {
                owned(uid).add((type == 4 ? 1 : type) + ":" + str(item, "object_id"));
                if (type == 5) {
                    for (JsonElement c : list("courses"))
                        for (JsonElement t : c.getAsJsonObject().has("tickets") ? c.getAsJsonObject().getAsJsonArray("tickets") : new JsonArray())
                            if (str(t.getAsJsonObject(), "id").equals(str(item, "object_id")))
                                owned(uid).add("5:" + str(c.getAsJsonObject(), "id"));
                }
            }
        }
        baskets.put(uid, new JsonArray());
    }

    /** The invoices of a user, newest last: id, title, price and state (0 unpaid, 1 paid). */
    public List<JsonObject> invoices(int userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : factors) if (num(e.getAsJsonObject(), "user") == userId) mine.add(e.getAsJsonObject());
        return mine;
    }

    // ---- files ----

    /**
     * The files the app downloads: pictures uploaded to it, and small files of fixed content for
     * everything else. A Range request gets the rest of the file from its start.
     */
    private byte[] file(String name, HttpExchange exchange) throws IOException {
        byte[] content;
        if (name.startsWith("picture-") && pictures.containsKey(Integer.parseInt(name.substring(8)))) {
            content = pictures.get(Integer.parseInt(name.substring(8)));
        } else if (name.endsWith(".mp4") || name.endsWith(".mp3")) {
            content = tone(64 * 1024);
        } else {
            content = new byte[64 * 1024];
            byte[] seed = name.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < content.length; i++) content[i] = (byte) (seed[i % seed.length] + i);
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            int from = Integer.parseInt(range.replaceAll("\\D", ""));
            byte[] rest = java.util.Arrays.copyOfRange(content, Math.min(from, content.length), content.length);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (content.length - 1) + "/" + content.length);
            exchange.sendResponseHeaders(206, rest.length);
            return rest;
        }
        return content;
    }

    /** A playable medium of that many bytes: a WAV file of a 440 Hz tone, 8 kHz 16-bit mono PCM. */
    private static byte[] tone(int size) {
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(size - 8).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size - 44);
        for (int i = 0; wav.remaining() >= 2; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        return wav.array();
    }
}
