// Stand-in for the app's backend (which can't be had): serves the paths that the app's Retrofit services call.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

/** The app's start: first-run agreement, merchant, loading ad, sites; static images, web pages and the version file. */
final class StartApi {
    private StartApi() {}

    static void register(StubServer s) {
        State st = s.state;
        s.get("app/agreement_text.json", r -> Resp.json(st.seed().get("agreementText")));
        s.get("app/agreements", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("agreements")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.remove("content");
                out.add(o);
            }
            return out;
        });
        s.get("app/agreements/{id}", r -> {
            JsonObject a = st.find("agreements", "id", r.param("id"));
            if (a == null) throw Resp.fail(404, "协议不存在");
            return a;
        });
        s.get("app/merchant", r -> st.obj("merchant"));
        s.get("app/loading_ads", r -> st.list("loadingAds"));
        s.get("app/sites", r -> st.list("sites"));
        s.get("app/sites/current", r -> st.list("sites").get(0));
        s.get("static/{name}", r -> Resp.bytes(200, "image/png", png(r.param("name"))));
        s.get("h5/{name}", r -> {
            JsonElement page = st.obj("h5Pages").get(r.param("name"));
            return page == null ? Resp.bytes(404, "text/html; charset=utf-8", "<html><body>页面不存在</body></html>".getBytes(StandardCharsets.UTF_8))
                    : Resp.bytes(200, "text/html; charset=utf-8", page.getAsString().replace("{baseUrl}", st.baseUrl()).getBytes(StandardCharsets.UTF_8));
        });
        s.get("app/version.json", r -> Resp.json(st.obj("appVersion")));
    }

    /** A small solid-colour PNG, its colour taken from the name. */
    static byte[] png(String name) throws Exception {
        BufferedImage img = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
