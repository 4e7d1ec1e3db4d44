package kr.co.rendania.zdhttp.http;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.GzipSource;
import okio.Okio;

/**
 * One request: the URL is the putPath pieces joined in call order, then headers, a body or
 * multipart parts, and get() or post() sends it on the calling thread and keeps the response.
 */
public class Http_ {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final HttpParam param;
    private final StringBuilder path = new StringBuilder();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<MultipartBody.Part> parts = new ArrayList<>();
    private String body;
    /** Host that TLS connections must have, from HttpSender.onHttpVerifiedHostAddress; null for any. */
    String verifiedHost;
    /** Set by get() and post(); null until one of them ran. */
    HttpResponse response;

    Http_(HttpParam param) {
        this.param = param;
    }

    public HttpParam getParam() {
        return param;
    }

    /**
     * The URL built so far.
     */
    public String getHttpPath() {
        return path.toString();
    }

    public void putPath(String piece) {
        path.append(piece);
    }

    /**
     * A null value sends no header.
     */
    public void putHeader(String name, String value) {
        if (value != null) {
            headers.put(name, value);
        }
    }

    /**
     * JSON text sent as the whole body of a POST without multipart parts.
     */
    public void putBody(String json) {
        body = json;
    }

    /**
     * A file part under the given form name, with the file's name; a null file adds nothing.
     */
    public void putMultipart(String name, File file) {
        if (file == null) {
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody part = RequestBody.create(file, MediaType.parse(type != null ? type : "application/octet-stream"));
        parts.add(MultipartBody.Part.createFormData(name, file.getName(), part));
    }

    /**
     * A text part without a name (UTF-8 text/plain), after the parts put before it; null adds
     * nothing.
     */
    public void putMultipart(String text) {
        if (text != null) {
            parts.add(MultipartBody.Part.create(RequestBody.create(text, MediaType.get("text/plain; charset=utf-8"))));
        }
    }

    public TYPEDEF.E_HTTP_ERROR get() {
        return execute(null);
    }

    /**
     * Sends the multipart parts if any were put, else the body, else an empty body.
     */
    public TYPEDEF.E_HTTP_ERROR post() {
        RequestBody requestBody;
        if (!parts.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (MultipartBody.Part part : parts) {
                builder.addPart(part);
            }
            requestBody = builder.build();
        } else if (body != null) {
            requestBody = RequestBody.create(body, MediaType.get("application/json; charset=utf-8"));
        } else {
            requestBody = RequestBody.create(new byte[0], null);
        }
        return execute(requestBody);
    }

    private TYPEDEF.E_HTTP_ERROR execute(RequestBody requestBody) {
        response = new HttpResponse(0, null);
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(getHttpPath());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            request = (requestBody == null ? builder.get() : builder.post(requestBody)).build();
        } catch (RuntimeException e) {
            Log.w("Http_", "bad request " + getHttpPath(), e);
            return TYPEDEF.E_HTTP_ERROR.REQUEST;
        }
        OkHttpClient.Builder client = CLIENT.newBuilder()
                .connectTimeout(param.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(param.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(param.writeTimeout, TimeUnit.MILLISECONDS);
        if (verifiedHost != null && !verifiedHost.isEmpty()) {
            HostnameVerifier standard = CLIENT.hostnameVerifier();
            client.hostnameVerifier((hostname, session) ->
                    hostname.equalsIgnoreCase(verifiedHost) && standard.verify(hostname, session));
        }
        try (Response reply = client.build().newCall(request).execute()) {
            response = new HttpResponse(reply.code(), readContents(reply));
            return reply.isSuccessful() ? TYPEDEF.E_HTTP_ERROR.NONE : TYPEDEF.E_HTTP_ERROR.HTTP;
        } catch (InterruptedIOException e) {
            Log.w("Http_", "timeout " + getHttpPath(), e);
            return TYPEDEF.E_HTTP_ERROR.TIMEOUT;
        } catch (IOException e) {
            Log.w("Http_", "failed " + getHttpPath(), e);
            return TYPEDEF.E_HTTP_ERROR.NETWORK;
        }
    }

    /**
     * The body as text. Callers send Accept-Encoding themselves, so OkHttp leaves a gzip body
     * as it came and it is unpacked here.
     */
    private static String readContents(Response reply) throws IOException {
        ResponseBody responseBody = reply.body();
        if (responseBody == null) {
            return null;
        }
        Buffer raw = new Buffer();
        responseBody.source().readAll(raw);
        if ("gzip".equalsIgnoreCase(reply.header("Content-Encoding")) && raw.size() > 0) {
            Buffer unpacked = new Buffer();
            Okio.buffer(new GzipSource(raw)).readAll(unpacked);
            raw = unpacked;
        }
        MediaType type = responseBody.contentType();
        Charset charset = type != null ? type.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        return raw.readString(charset);
    }
}
