package com.mibera.parisanasri;

import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mibera.parisanasri.models.model.User;
import com.mibera.parisanasri.others.tools.UserSession;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import com.androidnetworking.AndroidNetworking;
import okio.Buffer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.BackendServer;

/**
 * Test helper: the stand-in backend started in-process on a free port, with the setting pointing
 * the app's requests at it.
 */
public class StandInBackend extends ExternalResource {

    public BackendServer server;
    private final List<String> sent = new CopyOnWriteArrayList<>();

    /**
     * Port 0 lets the system pick a free port. The property is set before any request, so the
     * app's requests go to this server.
     */
    @Override
    protected void before() throws Throwable {
        server = new BackendServer(0);
        server.start();
        System.setProperty("backend.url", server.url());
        // Only bodies whose content subtype is json are recorded, as "path body". Every request
        // still proceeds unchanged.
        AndroidNetworking.initialize(null, AndroidNetworking.getClient().newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            if (request.body() != null && "json".equals(request.body().contentType().subtype())) {
                Buffer body = new Buffer();
                request.body().writeTo(body);
                sent.add(request.url().encodedPath() + " " + body.readUtf8());
            }
            return chain.proceed(request);
        }).build());
    }

    /** The JSON bodies the app has sent to that path, in order. */
    public List<String> sent(String path) {
        // For path "api/x", entries starting with "/api/x " match. The path length plus 2
        // characters (the slash and the space) are cut off, leaving the body.
        List<String> bodies = new ArrayList<>();
        for (String line : sent)
            if (line.startsWith("/" + path + " ")) bodies.add(line.substring(path.length() + 2));
        return bodies;
    }

    @Override
    protected void after() {
        // The property is cleared so a later test cannot reach a stopped server.
        server.stop();
        System.clearProperty("backend.url");
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server. */
    public static void waitUntil(BooleanSupplier condition) {
        // Each round runs 20 ms of main-looper tasks, then sleeps 20 ms so network threads can
        // deliver replies. The test fails after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A raw call to the server, as another client would make it. */
    public JsonObject call(String path, String json) throws Exception {
        Request request = new Request.Builder().url(server.url() + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // The response is closed after reading. A body that is not a JSON object makes
        // getAsJsonObject throw.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** A page of the server, as a browser gets it. */
    public String get(String path) throws Exception {
        Request request = new Request.Builder().url(server.url() + "/" + path).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** A call on behalf of a user, as the app's requests make it (id and unique id). */
    public JsonObject callAs(User user, String path) throws Exception {
        // Builds {"id":<id>,"uid":"<unique id>"} by hand, putting the unique id inside the quotes
        // as it is.
        return call(path, "{\"id\":" + user.getId() + ",\"uid\":\"" + user.getUniqueId() + "\"}");
    }

    /** Registers a user on the server and signs the app in as that user. */
    public User signIn(String mobile) throws Exception {
        // The user is taken from the server's reply, so its id and unique id are the server's own.
        // Saving it signs the app in.
        JsonObject reply = call("api/user/register",
                "{\"firstName\":\"سارا\",\"lastName\":\"محمدی\",\"mobile\":\"" + mobile + "\"}");
        User user = new Gson().fromJson(reply.get("user"), User.class);
        UserSession.getInstance().saveUser(user);
        return user;
    }
}
