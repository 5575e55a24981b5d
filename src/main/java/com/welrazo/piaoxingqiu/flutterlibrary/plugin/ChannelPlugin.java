package com.welrazo.piaoxingqiu.flutterlibrary.plugin;

import android.content.Context;
import android.content.Intent;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * One method channel of the Flutter host: registered under its name on the engine's messenger with
 * the host activity, told the host's activity results, and unregistered on destroy.
 */
public interface ChannelPlugin {
    String getChannelName();

    void initMethodChannel(Context context, BinaryMessenger binaryMessenger);

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    void onDestroy();
}
