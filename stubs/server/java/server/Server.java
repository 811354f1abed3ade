// Replacement for the app's back-end server: the HTTP API that net/ApiRepo calls (upload, conversion jobs,
// polling, downloads, the MD5 -> password store), handing the conversions on to LibreOffice (soffice --headless),
// poppler-utils, tesseract-ocr and PDFBox, plus plain stand-ins for sign-in, membership, prices, payment, the
// free-use count and the switches. Runs in-process (JDK HttpServer) on 127.0.0.1 and a free port.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.util.Matrix;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves the app's API from one process: start creates the temporary served folder, binds a
 * loopback HTTP server on a free port and records its base URL, which upload, submit and url all
 * rely on, so it must run before any request arrives. handle sends each path to a handler and
 * wraps the result in a success or failure JSON envelope. Each conversion request becomes a Job in
 * JOBS under a token and runs one at a time on the single worker thread, which sets current so
 * that office and ocrPages can raise that job's progress. Finished outputs are moved into the
 * served folder, and clients poll for them by token through query.
 */
public final class Server {
    private static final Gson GSON = new Gson();
    private static final Map<String, Job> JOBS = new ConcurrentHashMap<>();
    private static final Map<String, String> PASSWORDS = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger();
    /** Conversions run one at a time (they share one LibreOffice profile). */
    private static final ExecutorService WORK = Executors.newSingleThreadExecutor(Server::daemon);
    /** Page sizes in points, indexed as the app sends them: A4 A3 A5 B4 B5 Letter Legal Tabloid Ledger. */
    private static final float[][] SIZES = {{595, 842}, {842, 1191}, {420, 595}, {709, 1001}, {499, 709},
            {612, 792}, {612, 1008}, {792, 1224}, {1224, 792}};
    private static File dir;
    private static String base;
    private static volatile Job current;

    static final class Job {
        volatile String status = "Doing", reason;
        volatile float progress;
        volatile List<String> urls = new ArrayList<>();
    }

    interface Work {
        List<File> run(Map<String, List<String>> q, List<File> src, File tmp) throws Exception;
    }

    /** A wrong or missing password for an encrypted source. */
    static final class WrongPassword extends Exception {
    }

    /** Starts the server once per JVM and sets System property "pdfreader.server" to its base URL. */
    public static synchronized String start() throws IOException {
        if (System.getProperty("pdfreader.server") == null) {
            dir = Files.createTempDirectory("pdfreader-server").toFile();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", Server::handle);
            http.setExecutor(Executors.newCachedThreadPool(Server::daemon));
            http.start();
            base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            System.setProperty("pdfreader.server", base);
        }
        return System.getProperty("pdfreader.server");
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "pdfreader-server");
        t.setDaemon(true);
        return t;
    }

    private static void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                File file = new File(dir, new File(path).getName());
                reply(x, file.isFile() ? 200 : 404, "application/octet-stream", file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
                return;
            }
            Map<String, List<String>> q = params(x);
            Object answer;
            switch (path) {
                case "/api/file/upload": answer = ok(upload(x)); break;
                case "/api/convert/to-pdf": answer = submit(q, Server::toPdf); break;
                case "/api/convert/pdf-to": answer = submit(q, Server::pdfTo); break;
                case "/api/convert/to-html": answer = submit(q, Server::toHtml); break;
                case "/api/convert/to-picture": answer = submit(q, Server::toPicture); break;
                case "/api/convert/picture-to": answer = submit(q, Server::pictureTo); break;
                case "/api/convert/picture-to-html": answer = submit(q, Server::pictureToHtml); break;
                case "/api/convert/query": answer = query(one(q, "token"), false); break;
                case "/api/convert/query-picture": answer = query(one(q, "token"), true); break;
                case "/api/pdf-password/add": PASSWORDS.put(one(q, "fileMd5"), one(q, "password")); answer = ok(null); break;
                case "/api/pdf-password/query":
                    String md5 = one(q, "fileMd5");
                    answer = PASSWORDS.containsKey(md5) ? ok(map("id", Math.abs(md5.hashCode()), "fileMd5", md5, "password", PASSWORDS.get(md5)))
                            : fail(404, "未找到密码");
                    break;
                // Stand-ins: the free-use count (a trial check: the app's own 2, never raised) and the switches (no review, no ads).
                case "/api/app/free-count":
                    answer = ok(map("functionName", "", "giftTimes", 0, "id", 0, "packageName", one(q, "packageName"), "times", 2,
                            "versionNumber", one(q, "version"), "videoTimes", 0, "responseTimestamp", 0L));
                    break;
                case "/api/app/switch": answer = ok(map("aBoolean", false, "aBooleanAd", false)); break;
                // Stand-ins: sign-in, membership, prices and payment (not logged in, not a member, unpaid).
                case "/api/user/login/wx":
                case "/api/user/login/qq": answer = fail(401, "登录服务不可用"); break;
                case "/api/user/vip": answer = fail(401, "未登录"); break;
                case "/api/pay/prices": answer = ok(new ArrayList<>()); break;
                case "/api/pay/ali":
                case "/api/pay/wechat": answer = fail(402, "支付不可用"); break;
                case "/api/pay/query": answer = fail(402, "未支付"); break;
                default: reply(x, 404, "text/plain", "no such route".getBytes(UTF_8)); return;
            }
            reply(x, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
        } catch (Exception e) {
            reply(x, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    /** Answers with a body of known length (Content-Length). */
    private static void reply(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return map("success", true, "errorCode", 0, "errorMsg", "", "data", data);
    }

    /** A business failure: HTTP 200 with success false. */
    private static Map<String, Object> fail(int code, String msg) {
        return map("success", false, "errorCode", code, "errorMsg", msg);
    }

    /** Query and form fields; a repeated name gives several values. */
    private static Map<String, List<String>> params(HttpExchange x) throws IOException {
        String text = Objects.toString(x.getRequestURI().getRawQuery(), "");
        String type = x.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            text += "&" + new String(x.getRequestBody().readAllBytes(), UTF_8);
        }
        Map<String, List<String>> q = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.computeIfAbsent(URLDecoder.decode(pair.substring(0, eq), UTF_8), k -> new ArrayList<>())
                        .add(URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return q;
    }

    private static String one(Map<String, List<String>> q, String name) {
        return q.containsKey(name) ? q.get(name).get(0) : "";
    }

    private static int num(Map<String, List<String>> q, String name) {
        return one(q, name).matches("\\d+") ? Integer.parseInt(one(q, name)) : 0;
    }

    private static boolean on(Map<String, List<String>> q, String name) {
        return Boolean.parseBoolean(one(q, name));
    }

    /** A new file in the served folder; its name is what the download URL ends with. */
    private static File stored(String ext) {
        return new File(dir, "f" + IDS.incrementAndGet() + "." + ext.toLowerCase());
    }

    private static String url(File file) {
        return base + "files/" + file.getName();
    }

    static String ext(File file) {
        return file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase();
    }

    /** Stores each multipart "file" part in order, keeping the extension of its file name. */
    private static List<String> upload(HttpExchange x) throws IOException {
        String type = x.getRequestHeaders().getFirst("Content-Type");
        String body = new String(x.getRequestBody().readAllBytes(), ISO_8859_1);
        String sep = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        Pattern name = Pattern.compile("filename=\"[^\"]*?(?:\\.([A-Za-z0-9]+))?\"");
        List<String> urls = new ArrayList<>();
        for (int at = body.indexOf(sep), next; at >= 0 && (next = body.indexOf("\r\n" + sep, at + sep.length())) >= 0; at = next + 2) {
            int head = body.indexOf("\r\n\r\n", at);
            Matcher m = name.matcher(body.substring(at, head));
            if (m.find()) {
                File file = stored(m.group(1) == null ? "bin" : m.group(1));
                Files.write(file.toPath(), body.substring(head + 4, next).getBytes(ISO_8859_1));
                urls.add(url(file));
            }
        }
        return urls;
    }

    /** Queues a job on the files the "url" / "urls" fields name; answers its token. */
    private static Map<String, Object> submit(Map<String, List<String>> q, Work work) {
        List<File> src = new ArrayList<>();
        for (String u : q.containsKey("urls") ? q.get("urls") : q.getOrDefault("url", List.of())) {
            File file = new File(dir, u.substring(u.lastIndexOf('/') + 1));
            if (!u.startsWith(base) || !file.isFile()) {
                return fail(404, "文件不存在");
            }
            src.add(file);
        }
        if (src.isEmpty()) {
            return fail(400, "缺少文件");
        }
        String token = "t" + IDS.incrementAndGet();
        Job job = new Job();
        JOBS.put(token, job);
        WORK.submit(() -> {
            current = job;
            try {
                List<String> urls = new ArrayList<>();
                for (File out : work.run(q, src, Files.createTempDirectory(dir.toPath(), "job").toFile())) {
                    File served = stored(ext(out));
                    Files.move(out.toPath(), served.toPath());
                    urls.add(url(served));
                }
                job.urls = urls;
                job.progress = 1;
                job.status = "Done";
            } catch (WrongPassword e) {
                job.reason = "Password wrong";
                job.status = "Failed";
            } catch (Exception e) {
                job.reason = String.valueOf(e.getMessage());
                job.status = "Failed";
            }
        });
        return ok(map("token", token, "status", "Doing", "progress", 0));
    }

    private static Map<String, Object> query(String token, boolean pictures) {
        Job job = JOBS.get(token);
        if (job == null) {
            return fail(404, "任务不存在");
        }
        String first = job.urls.isEmpty() ? null : job.urls.get(0);
        return ok(pictures ? map("count", job.urls.size(), "imageurls", job.urls, "status", job.status, "progress", job.progress)
                : map("token", token, "status", job.status, "progress", job.progress, "fileurl", first,
                "pdfurl", first == null ? "" : first, "reason", job.reason));
    }

    // ---- the jobs ----

    /** Office, WPS, TXT or HTML -> PDF: compress, size, orientation, password, watermark and mark (comments). */
    private static List<File> toPdf(Map<String, List<String>> q, List<File> src, File tmp) throws Exception {
        int compress = Math.min(num(q, "compress"), 3);
        Map<String, Object> options = map("ExportNotes", option("boolean", on(q, "mark")));
        if (compress > 0) {
            options.putAll(map("ReduceImageResolution", option("boolean", true), "MaxImageResolution",
                    option("long", new int[]{0, 300, 150, 75}[compress]), "Quality", option("long", new int[]{0, 80, 60, 40}[compress])));
        }
        if (!one(q, "watermark").isEmpty()) {
            options.put("Watermark", option("string", one(q, "watermark")));
        }
        File pdf = office(src.get(0), "pdf:" + family(src.get(0)) + "_pdf_Export:" + GSON.toJson(options), tmp);
        try (PDDocument doc = PDDocument.load(pdf)) {
            float[] size = size(q);
            fit(doc, new PDRectangle(size[0], size[1]));
            if (!one(q, "password").isEmpty()) {
                StandardProtectionPolicy policy = new StandardProtectionPolicy(one(q, "password"), one(q, "password"), new AccessPermission());
                policy.setEncryptionKeyLength(256);
                doc.protect(policy);
            }
            doc.save(new File(tmp, "out.pdf"));
            return List.of(new File(tmp, "out.pdf"));
        }
    }

    private static Map<String, String> option(String type, Object value) {
        return Map.of("type", type, "value", String.valueOf(value));
    }

    /** The page size the size and orientation fields choose, as width and height in points. */
    private static float[] size(Map<String, List<String>> q) {
        float[] size = SIZES[Math.min(num(q, "size"), SIZES.length - 1)];
        return num(q, "orientation") == 1 ? new float[]{size[1], size[0]} : size;
    }

    /** Scales each page that is not of the given size onto a page of that size, centred. */
    private static void fit(PDDocument doc, PDRectangle target) throws IOException {
        for (PDPage page : doc.getPages()) {
            PDRectangle box = page.getMediaBox();
            if (Math.abs(box.getWidth() - target.getWidth()) < 2 && Math.abs(box.getHeight() - target.getHeight()) < 2) {
                continue;
            }
            float s = Math.min(target.getWidth() / box.getWidth(), target.getHeight() / box.getHeight());
            try (PDPageContentStream cs = new PDPageContentStream(doc, page, PDPageContentStream.AppendMode.PREPEND, false)) {
                cs.transform(Matrix.getTranslateInstance((target.getWidth() - box.getWidth() * s) / 2 - box.getLowerLeftX() * s,
                        (target.getHeight() - box.getHeight() * s) / 2 - box.getLowerLeftY() * s));
                cs.transform(Matrix.getScaleInstance(s, s));
            }
            page.setMediaBox(target);
            page.setCropBox(target);
        }
    }

    /** PDF -> docx / xlsx / pptx / txt: ocr, image (keep pictures), excelonesheet (2 = a sheet per page), password. */
    private static List<File> pdfTo(Map<String, List<String>> q, List<File> src, File tmp) throws Exception {
        File pdf = open(src.get(0), one(q, "password"), tmp);
        String format = one(q, "format").toLowerCase();
        if (format.equals("docx") && !on(q, "ocr")) {
            return List.of(office(pdfHtml(pdf, false, !on(q, "image"), tmp), "docx:MS Word 2007 XML", tmp));
        }
        if (format.equals("pptx") && !on(q, "ocr")) {
            return List.of(office(pdf, "pptx:Impress MS PowerPoint 2007 XML", tmp, "impress_pdf_import"));
        }
        List<String> pages = on(q, "ocr") ? ocrPages(pdfPages(pdf, 300, tmp), tmp, false) : textPages(pdf, tmp);
        return List.of(write(pages, format, num(q, "excelonesheet"), tmp));
    }

    /** Word, Excel, PPT, TXT, WPS or PDF -> one self-contained HTML file: ocr, clean, grid, print, size, orientation, watermark. */
    private static List<File> toHtml(Map<String, List<String>> q, List<File> src, File tmp) throws Exception {
        File in = src.get(0);
        String family = family(in), html;
        if (family.equals("pdf") && on(q, "ocr")) {
            html = html(ocrPages(pdfPages(open(in, "", tmp), 300, tmp), tmp, false));
        } else if (family.equals("pdf") || family.equals("impress") || on(q, "print")) { // laid out as printed
            html = Files.readString(pdfHtml(family.equals("pdf") ? open(in, "", tmp) : office(in, "pdf", tmp), !on(q, "clean"), false, tmp).toPath());
        } else {
            File out = office(in, family.equals("calc") ? "html:HTML (StarCalc)" : "html:HTML (StarWriter)", tmp);
            html = inline(Files.readString(out.toPath()), out.getParentFile());
        }
        if (on(q, "clean")) {
            html = html.replaceAll("(?is)<style.*?</style>", "").replaceAll("(?i)\\s(style|class|bgcolor)=\"[^\"]*\"", "");
        }
        float[] size = size(q);
        String extra = "<style>@page{size:" + size[0] + "pt " + size[1] + "pt}"
                + (on(q, "grid") ? "table{border-collapse:collapse}td,th{border:1px solid #999}" : "") + "</style>"
                + (one(q, "watermark").isEmpty() ? "" : "<div style=\"position:fixed;top:40%;width:100%;text-align:center;opacity:.25;"
                + "font-size:48px;transform:rotate(-30deg);pointer-events:none\">" + esc(one(q, "watermark")) + "</div>");
        Matcher body = Pattern.compile("(?i)<body[^>]*>").matcher(html);
        html = body.find() ? html.substring(0, body.end()) + extra + html.substring(body.end()) : extra + html;
        return List.of(text(new File(tmp, "out.html"), html));
    }

    /** Document or PDF -> pictures: pictureType 1 = one per page, 2 = one long picture, 3 = animated GIF; outFormat jpg/png. */
    private static List<File> toPicture(Map<String, List<String>> q, List<File> src, File tmp) throws Exception {
        File in = src.get(0);
        File pdf = family(in).equals("pdf") ? open(in, "", tmp) : office(in, "pdf", tmp);
        String format = one(q, "outFormat").equalsIgnoreCase("png") ? "png" : "jpg";
        if (num(q, "pictureType") == 1) {
            run(tmp, "pdftoppm", "-r", "150", format.equals("png") ? "-png" : "-jpeg", pdf.getPath(), new File(tmp, "page").getPath());
            return listed(tmp, "page", format);
        }
        List<File> pages = pdfPages(pdf, 150, tmp);
        return List.of(num(q, "pictureType") == 2 ? Formats.stitch(pages, format, new File(tmp, "long." + format))
                : Formats.gif(pages, new File(tmp, "animated.gif")));
    }

    /** Pictures -> one docx / xlsx / pptx / txt of their OCR text, in order: cleanType (1 = remove background), norotate. */
    private static List<File> pictureTo(Map<String, List<String>> q, List<File> src, File tmp) throws Exception {
        List<File> pictures = num(q, "cleanType") == 1 ? Formats.clean(src, tmp) : src;
        return List.of(write(ocrPages(pictures, tmp, num(q, "norotate") == 0), one(q, "fileType").toLowerCase(), 0, tmp));
    }

    /** Pictures -> one HTML file: their OCR text when ocr is on, else the pictures themselves (cleanType 1 = background removed). */
    private static List<File> pictureToHtml(Map<String, List<String>> q, List<File> src, File tmp) throws Exception {
        List<File> pictures = num(q, "cleanType") == 1 ? Formats.clean(src, tmp) : src;
        if (on(q, "ocr")) {
            return List.of(write(ocrPages(pictures, tmp, true), "html", 0, tmp));
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
        for (File picture : pictures) {
            html.append("<p><img style=\"max-width:100%\" src=\"").append(dataUri(picture)).append("\"></p>");
        }
        return List.of(text(new File(tmp, "out.html"), html.append("</body></html>").toString()));
    }

    // ---- the tools ----

    /** The LibreOffice document family of a file, by its extension ("pdf" for PDF itself). */
    private static String family(File file) {
        String ext = ext(file);
        return ext.equals("pdf") ? "pdf" : List.of("xls", "xlsx", "et", "ods", "csv").contains(ext) ? "calc"
                : List.of("ppt", "pptx", "dps", "odp").contains(ext) ? "impress" : "writer";
    }

    /** Converts with soffice --headless --convert-to (a private profile); answers the output file. */
    private static File office(File in, String to, File tmp, String... infilter) throws Exception {
        File out = Files.createTempDirectory(tmp.toPath(), "lo").toFile();
        List<String> cmd = new ArrayList<>(List.of("soffice", "--headless", "--norestore",
                "-env:UserInstallation=file://" + new File(dir, "lo-profile").getAbsolutePath()));
        String filter = infilter.length > 0 ? infilter[0] : ext(in).equals("txt") ? "Text (encoded):UTF8"
                : ext(in).startsWith("htm") ? "HTML (StarWriter)" : null;
        if (filter != null) {
            cmd.add("--infilter=" + filter);
        }
        cmd.addAll(List.of("--convert-to", to, "--outdir", out.getPath(), in.getPath()));
        run(tmp, cmd.toArray(new String[0]));
        String name = in.getName(), ext = to.split(":")[0];
        File result = new File(out, name.substring(0, name.lastIndexOf('.') + 1) + ext);
        if (!result.isFile()) {
            throw new IOException("soffice gave no " + ext + " for " + name);
        }
        current.progress = Math.max(current.progress, 0.5f);
        return result;
    }

    /** Runs a tool in dir, failing on a non-zero exit or after 5 minutes. */
    private static void run(File dir, String... cmd) throws Exception {
        File log = new File(dir, "tools.log");
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start();
        if (!p.waitFor(5, TimeUnit.MINUTES)) {
            p.destroyForcibly();
            throw new IOException(cmd[0] + " timed out");
        }
        if (p.exitValue() != 0) {
            throw new IOException(cmd[0] + " failed: " + Files.readString(log.toPath(), ISO_8859_1).trim());
        }
    }

    /** Opens a PDF with the given password; an encrypted one is saved decrypted for the tools. */
    private static File open(File pdf, String password, File tmp) throws Exception {
        try (PDDocument doc = PDDocument.load(pdf, password)) {
            if (!doc.isEncrypted()) {
                return pdf;
            }
            doc.setAllSecurityToBeRemoved(true);
            doc.save(new File(tmp, "plain.pdf"));
            return new File(tmp, "plain.pdf");
        } catch (InvalidPasswordException e) {
            throw new WrongPassword();
        }
    }

    /** The PDF's pages as PNG pictures (pdftoppm). */
    private static List<File> pdfPages(File pdf, int dpi, File tmp) throws Exception {
        run(tmp, "pdftoppm", "-r", String.valueOf(dpi), "-png", pdf.getPath(), new File(tmp, "scan").getPath());
        return listed(tmp, "scan", "png");
    }

    private static List<File> listed(File dir, String prefix, String ext) {
        File[] files = dir.listFiles((d, n) -> n.startsWith(prefix + "-") && n.endsWith("." + ext));
        Arrays.sort(files);
        return Arrays.asList(files);
    }

    /** Each page's text (pdftotext -layout; pages end in a form feed). */
    private static List<String> textPages(File pdf, File tmp) throws Exception {
        run(tmp, "pdftotext", "-layout", "-enc", "UTF-8", pdf.getPath(), new File(tmp, "text.txt").getPath());
        return Arrays.asList(Files.readString(new File(tmp, "text.txt").toPath()).split("\f"));
    }

    /** Each picture's text by tesseract (Chinese and English); rotate = detect the orientation first. */
    private static List<String> ocrPages(List<File> pictures, File tmp, boolean rotate) throws Exception {
        List<String> pages = new ArrayList<>();
        for (File picture : pictures) {
            File out = new File(tmp, "ocr" + pages.size());
            run(tmp, "tesseract", picture.getPath(), out.getPath(), "-l", "chi_sim+eng", "--psm", rotate ? "1" : "3");
            pages.add(Files.readString(new File(out.getPath() + ".txt").toPath()).strip());
            current.progress = 0.8f * pages.size() / pictures.size();
        }
        return pages;
    }

    /** pdftohtml to one file with its pictures inlined: layout = positioned pages, else flowing text. */
    private static File pdfHtml(File pdf, boolean layout, boolean noImages, File tmp) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("pdftohtml", "-q", "-noframes", "-dataurls", "-enc", "UTF-8"));
        cmd.addAll(layout ? List.of("-s") : List.of());
        cmd.addAll(noImages ? List.of("-i") : List.of());
        cmd.addAll(List.of(pdf.getPath(), new File(tmp, "pdfhtml").getPath()));
        run(tmp, cmd.toArray(new String[0]));
        return new File(tmp, "pdfhtml.html");
    }

    /** Replaces each picture the HTML links from dir by a data: URI. */
    private static String inline(String html, File dir) throws IOException {
        Matcher m = Pattern.compile("(?i)src=\"([^\":]+)\"").matcher(html);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            File file = new File(dir, URLDecoder.decode(m.group(1), UTF_8));
            m.appendReplacement(out, Matcher.quoteReplacement(file.isFile() ? "src=\"" + dataUri(file) + "\"" : m.group()));
        }
        return m.appendTail(out).toString();
    }

    private static String dataUri(File file) throws IOException {
        return "data:image/" + ext(file).replace("jpg", "jpeg") + ";base64," + Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()));
    }

    /** Pages of text -> txt, html, docx, xlsx (sheets 2 = a sheet per page) or pptx (a slide per page). */
    private static File write(List<String> pages, String format, int sheets, File tmp) throws Exception {
        switch (format) {
            case "txt": return text(new File(tmp, "out.txt"), String.join("\n\n", pages) + "\n");
            case "html": return text(new File(tmp, "out.html"), html(pages));
            case "docx": return office(text(new File(tmp, "text.html"), html(pages)), "docx:MS Word 2007 XML", tmp);
            case "xlsx": return office(text(new File(tmp, "text.fods"), Formats.sheets(pages, sheets == 2)), "xlsx:Calc MS Excel 2007 XML", tmp);
            case "pptx": return office(text(new File(tmp, "text.fodp"), Formats.slides(pages)), "pptx:Impress MS PowerPoint 2007 XML", tmp);
            default: throw new IOException("unknown format " + format);
        }
    }

    private static String html(List<String> pages) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
        for (String page : pages) {
            html.append("<div><p>").append(esc(page).replace("\n", "</p><p>")).append("</p></div>");
        }
        return html.append("</body></html>").toString();
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static File text(File file, String text) throws IOException {
        Files.writeString(file.toPath(), text);
        return file;
    }
}
