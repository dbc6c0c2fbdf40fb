/*
 * Stand-in setting, not part of the app: the one place that points the app's backend requests at
 * this machine. The system property "backend.url" (or else the environment variable BACKEND_URL)
 * holds a base such as http://127.0.0.1:8080; when it is set it takes the place of the scheme and
 * host of every request URL the networking and downloader replacements send.
 */
package standin;

public final class BackendSetting {

    private BackendSetting() {
    }

    public static String base() {
        String base = System.getProperty("backend.url");
        return base != null && !base.isEmpty() ? base : System.getenv("BACKEND_URL");
    }

    public static String rewrite(String url) {
        String base = base();
        if (base == null || base.isEmpty() || url == null) return url;
        return url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/]*", base.replaceAll("/+$", ""));
    }
}
