/*
 * Builds a multipart/form-data body in memory from NetRequestParams: one text part per form field,
 * then one binary part per file, closed by the final boundary. getBody reads every file whole on
 * each call. The content type carries the same per-instance boundary that separates the parts.
 */
package com.weltavan.android.libnet.volley;

import com.android.volley.Response;
import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.NetRequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

/**
 * A multipart/form-data request: the form fields and the files of the params.
 */
public class NMWMutilpartRequest extends NMWWrapperRequest {
    /**
     * Random for each request so it is unlikely to appear inside a field or a file;
     * getBodyContentType and getBody must share it.
     */
    private final String boundary = "----nmw" + UUID.randomUUID().toString().replace("-", "");
    private final NetRequestParams params;

    public NMWMutilpartRequest(int method, String url, NetRequestParams params, Response.Listener<NMWResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Fields and files go out in the order they were put, since both maps are
            // LinkedHashMaps.
            for (Map.Entry<String, String> field : params.getRequestMap().entrySet()) {
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n"
                        + field.getValue() + "\r\n");
            }
            for (Map.Entry<String, File> file : params.getFileMap().entrySet()) {
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                        + "\"; filename=\"" + file.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                out.write(Files.readAllBytes(file.getValue().toPath()));
                // The CRLF ends the file's bytes so the next boundary starts on its own line.
                write(out, "\r\n");
            }
            write(out, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            // An unreadable file fails the whole request rather than sending a partial body.
            throw new IllegalStateException("can't read a file of the request", e);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }
}
