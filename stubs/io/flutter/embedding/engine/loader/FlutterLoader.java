// Plain stand-in for the Flutter embedding (a host that can't be had): there is no Dart bundle;
// this only names the path a real loader would give.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    /** The app bundle path a real loader reports by default; nothing is loaded from it. */
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
