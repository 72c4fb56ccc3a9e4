/*
 * Stand-in for the article service the app talks to (its api/v1 calls, the Mendeley sign-in page
 * and the PDF source). It runs in-process on a free port of 127.0.0.1 with the JDK's HTTP server,
 * reads its articles, fields and essays from standin/data.json, keeps accounts, libraries,
 * settings, read counts and PDF uploads in memory, and computes every answer from the request and
 * that data.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {

    public static final int PAGE_SIZE = 10;
    public static final String UPLOAD_BUCKET = "standin-pdfs";

    /** One account: its owner's name, password and library (article id to the time it was added). */
    public static final class Account {
        final String fullName;
        final String password;
        public final Map<String, Long> library = new LinkedHashMap<String, Long>();

        public Account(String fullName, String password) {
            this.fullName = fullName;
            this.password = password;
        }
    }

    private static StandInServer shared;

    private final HttpServer http;
    private final String base;
    private final List<JsonObject> articles = new ArrayList<JsonObject>();
    private final JsonArray fields;
    private final JsonArray essays;

    public final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
    /** uid to the email of the account it signed in to */
    public final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
    /** uid to the settings it last posted */
    public final Map<String, Map<String, String>> settings = new ConcurrentHashMap<String, Map<String, String>>();
    /** article id to the number of reads posted */
    public final Map<String, Integer> reads = new ConcurrentHashMap<String, Integer>();
    /** every api call received, in order, with its form fields */
    public final List<Map<String, String>> calls = java.util.Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** file id of each PDF upload to the uid and article id that asked for it */
    public final Map<String, String> uploads = new ConcurrentHashMap<String, String>();
    private final byte[] policySecret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private final AtomicInteger lastFileID = new AtomicInteger();
    private long addedClock;

    /**
     * The server of this JVM, started on first use; sets the system property server.url to it.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = new StandInServer();
            System.setProperty("server.url", shared.base);
        }
        return shared;
    }

    private StandInServer() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/standin/data.json");
        JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        in.close();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();

        LocalDate today = LocalDate.now();
        for (JsonElement element : data.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            article.addProperty("article_date", today.minusDays(article.get("days_ago").getAsInt()).toString());
            articles.add(article);
        }
        fields = data.getAsJsonArray("fields");
        for (JsonElement field : fields) {
            absolute(field.getAsJsonObject(), "icon");
        }
        essays = data.getAsJsonArray("essays");
        for (JsonElement element : essays) {
            JsonObject essay = element.getAsJsonObject();
            JsonObject article = article(essay.get("article_id").getAsString());
            essay.addProperty("article_date", today.minusDays(essay.get("days_ago").getAsInt()).toString());
            essay.addProperty("article_title", article.get("title").getAsString());
            essay.addProperty("article_url", article.get("url").getAsString());
            essay.addProperty("article_url_status", article.get("url_status").getAsInt());
            absolute(essay, "profile_image");
        }

        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return base;
    }

    /** The article's JSON as the server sends it, or "null" for an unknown id. */
    public String articleJson(String articleID) {
        return String.valueOf(article(articleID));
    }

    /** The essay's JSON as the server sends it. */
    public String essayJson(int index) {
        return essays.get(index).toString();
    }

    private JsonObject article(String articleID) {
        for (JsonObject article : articles) {
            if (article.get("article_id").getAsString().equals(articleID)) {
                return article;
            }
        }
        return null;
    }

    private void absolute(JsonObject object, String key) {
        object.addProperty(key, base + object.get(key).getAsString());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/api/v1/")) {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                form.put("call", path.substring("/api/v1/".length()));
                calls.add(form);
                api(exchange, form.get("call"), form);
            } else if (path.equals("/source")) {
                JsonObject article = article(query.get("aid"));
                if (article == null) {
                    send(exchange, 404, "text/plain", "no such article".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/pdf", pdf(article.get("title").getAsString()));
                }
            } else if (path.equals("/mendeley")) {
                String html = "<html><body><h1>Connect to Mendeley</h1><p>Installation " + query.get("uid") + "</p></body></html>";
                send(exchange, 200, "text/html", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/image/[0-9a-f]{6}\\.png")) {
                send(exchange, 200, "image/png", png(Integer.parseInt(path.substring(7, 13), 16)));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange exchange, String call, Map<String, String> form) throws IOException {
        String uid = form.get("uid");
        Account account = sessions.containsKey(uid) ? accounts.get(sessions.get(uid)) : null;
        JsonObject answer = new JsonObject();
        int status = 200;
        switch (call) {
            case "mregister": {
                String email = form.getOrDefault("zll", "");
                if (email.isEmpty() || form.getOrDefault("ufn", "").isEmpty()
                        || form.getOrDefault("zlp", "").isEmpty() || accounts.containsKey(email)) {
                    answer.addProperty("request", "ERROR");
                } else {
                    accounts.put(email, new Account(form.get("ufn"), form.get("zlp")));
                    answer.addProperty("request", "OK");
                }
                break;
            }
            case "mlogin": {
                Account match = accounts.get(form.getOrDefault("zll", ""));
                if (match != null && match.password.equals(form.get("zlp"))) {
                    sessions.put(uid, form.get("zll"));
                    answer.addProperty("request", "OK");
                    answer.addProperty("full_name", match.fullName);
                    answer.addProperty("profile_image", base + "/image/" + String.format("%06x", match.fullName.hashCode() & 0x7f7f7f) + ".png");
                } else {
                    status = 401;
                    answer.addProperty("request", "ERROR");
                }
                break;
            }
            case "mlibids": {
                JsonArray ids = new JsonArray();
                if (account != null) {
                    for (String id : account.library.keySet()) {
                        JsonObject entry = new JsonObject();
                        entry.addProperty("article_id", id);
                        ids.add(entry);
                    }
                }
                answer.add("library_article_ids", ids);
                break;
            }
            case "mlibadd":
            case "mlibremove": {
                String aid = form.get("aid");
                if (account == null) {
                    status = 401;
                    answer.addProperty("request", "ERROR");
                } else if (article(aid) == null) {
                    status = 404;
                    answer.addProperty("request", "ERROR");
                } else {
                    if (call.equals("mlibadd")) {
                        account.library.put(aid, ++addedClock);
                    } else {
                        account.library.remove(aid);
                    }
                    answer.addProperty("request", "OK");
                }
                break;
            }
            case "mlibrary": {
                List<JsonObject> list = new ArrayList<JsonObject>();
                if (account != null) {
                    for (String id : account.library.keySet()) {
                        list.add(article(id));
                    }
                }
                answer = page(filter(list, form.get("key"), 0), form, account);
                break;
            }
            case "msearch": {
                Map<String, String> posted = settings.getOrDefault(uid, new HashMap<String, String>());
                int days = Integer.parseInt(posted.getOrDefault("dcs", "0"));
                answer = page(filter(articles, form.getOrDefault("key", ""), days), form, account);
                break;
            }
            case "mtrends":
                answer = page(new ArrayList<JsonObject>(articles), form, account);
                break;
            case "mtoptenarticles":
                answer = page(inField(form.get("fid"), null), form, account);
                break;
            case "mrelated": {
                JsonObject article = article(form.get("aid"));
                answer = page(article == null ? new ArrayList<JsonObject>()
                        : inField(article.get("science_field_id").getAsString(), form.get("aid")), form, account);
                break;
            }
            case "mtoptenfields":
                answer.add("top_ten_fields", fields);
                break;
            case "messays": {
                int pid = Integer.parseInt(form.getOrDefault("pid", "0"));
                JsonArray pageOfEssays = new JsonArray();
                for (int i = pid * PAGE_SIZE; i < essays.size() && i < (pid + 1) * PAGE_SIZE; i++) {
                    pageOfEssays.add(essays.get(i));
                }
                answer.addProperty("total_pages", (essays.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                answer.add("essays", pageOfEssays);
                break;
            }
            case "msettings": {
                Map<String, String> posted = new HashMap<String, String>(form);
                settings.put(uid, posted);
                answer.addProperty("request", "OK");
                break;
            }
            case "mabstract":
                reads.merge(form.get("aid"), 1, Integer::sum);
                answer.addProperty("request", "OK");
                break;
            case "mputpdf": {
                int fileID = lastFileID.incrementAndGet();
                uploads.put(String.valueOf(fileID), uid + " " + form.get("aid"));
                String key = uid + "/" + form.get("ofn");
                String policy = Base64.getEncoder().encodeToString(new Gson().toJson(Map.of("conditions",
                        List.of(Map.of("bucket", UPLOAD_BUCKET), Map.of("key", key)))).getBytes(StandardCharsets.UTF_8));
                answer.addProperty("file_id", fileID);
                answer.addProperty("file_name", form.get("ofn"));
                answer.addProperty("s3_bucket", UPLOAD_BUCKET);
                answer.addProperty("s3_key", key);
                answer.addProperty("policy_str", policy);
                answer.addProperty("policy_sig", sign(policy));
                break;
            }
            case "mverifypdf": {
                String upload = uploads.get(form.getOrDefault("fid", ""));
                answer.addProperty("request", (uid + " " + form.get("aid")).equals(upload) ? "OK" : "ERROR");
                break;
            }
            default:
                status = 404;
                answer.addProperty("request", "ERROR");
        }
        send(exchange, status, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** The policy's HMAC-SHA1 under this server's secret, in Base64. */
    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(policySecret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<JsonObject> inField(String fieldID, String except) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject article : articles) {
            if (article.get("science_field_id").getAsString().equals(fieldID)
                    && !article.get("article_id").getAsString().equals(except)) {
                list.add(article);
            }
        }
        return list;
    }

    /**
     * The articles whose title, abstract, journal or an author's name contain key (any case),
     * published within the last days days (0 for all time).
     */
    private List<JsonObject> filter(List<JsonObject> source, String key, int days) {
        String needle = key == null ? "" : key.toLowerCase(Locale.ROOT);
        LocalDate since = LocalDate.now().minusDays(days);
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject article : source) {
            StringBuilder text = new StringBuilder();
            text.append(article.get("title").getAsString()).append('\n')
                    .append(article.get("abstract").getAsString()).append('\n')
                    .append(article.get("journal_title").getAsString());
            for (JsonElement author : article.getAsJsonArray("authors")) {
                JsonObject a = author.getAsJsonObject();
                text.append('\n').append(a.get("first_name").getAsString()).append(' ').append(a.get("last_name").getAsString());
            }
            boolean recent = days == 0 || !LocalDate.parse(article.get("article_date").getAsString()).isBefore(since);
            if (recent && text.toString().toLowerCase(Locale.ROOT).contains(needle)) {
                list.add(article);
            }
        }
        return list;
    }

    /** Sorts by sor (descending unless asc=1) and answers page pid of ten. */
    private JsonObject page(List<JsonObject> list, Map<String, String> form, final Account account) {
        String sor = form.getOrDefault("sor", "date");
        Comparator<JsonObject> order;
        switch (sor) {
            case "title":
            case "journal": {
                final String key = sor.equals("title") ? "title" : "journal_title";
                order = Comparator.comparing(a -> a.get(key).getAsString().toLowerCase(Locale.ROOT));
                break;
            }
            case "relevance":
                order = Comparator.comparing(a -> reads.getOrDefault(a.get("article_id").getAsString(), 0));
                break;
            case "added":
                order = Comparator.comparing(a -> account == null ? 0L
                        : account.library.getOrDefault(a.get("article_id").getAsString(), 0L));
                break;
            default:
                order = Comparator.comparing(a -> a.get("article_date").getAsString());
        }
        order = order.thenComparing(a -> a.get("article_id").getAsString());
        list.sort("1".equals(form.get("asc")) ? order : order.reversed());

        int pid = Integer.parseInt(form.getOrDefault("pid", "0"));
        JsonArray pageOfArticles = new JsonArray();
        for (int i = pid * PAGE_SIZE; i < list.size() && i < (pid + 1) * PAGE_SIZE; i++) {
            pageOfArticles.add(list.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total_pages", (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        answer.addProperty("total_articles", list.size());
        answer.add("articles", pageOfArticles);
        return answer;
    }

    /** Form fields; values are URL-decoded, keys are taken as they are. */
    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        if (body != null && !body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A one-page PDF whose page shows text. */
    static byte[] pdf(String text) {
        String escaped = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 14 Tf 40 740 Td (" + escaped + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A 32 by 32 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        int size = 32;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[] {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(png, data.length);
        png.write(typeBytes);
        png.write(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
