// Stand-in for the live player's message broker (an MQTT server that can't be had): the served
// moquette broker on 127.0.0.1, with the stub server's connect tokens as passwords. What a client
// publishes on a live's send topic is handed on, with the sender, to the live's receive topic.
package server;

import com.google.gson.JsonObject;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

final class LiveBroker {
    static final String SEND_SUFFIX = "/up";
    static final String RECV_SUFFIX = "/down";

    private final Server server = new Server();
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // connect token -> user id

    /**
     * Starts on a free loopback port; onUpstream gets (user id, message) for each message a client
     * sends, onSubscribe (user id, topic) for each subscription.
     */
    LiveBroker(BiConsumer<String, JsonObject> onUpstream, BiConsumer<String, String> onSubscribe) {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "0");
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.epoll", "false");
        AbstractInterceptHandler upstream = new AbstractInterceptHandler() {
            @Override public String getID() { return "live-upstream"; }

            @Override public void onSessionLoopError(Throwable error) { }

            @Override public void onSubscribe(InterceptSubscribeMessage msg) {
                onSubscribe.accept(msg.getUsername(), msg.getTopicFilter());
            }

            @Override public void onPublish(InterceptPublishMessage msg) {
                try {
                    if (!msg.getTopicName().endsWith(SEND_SUFFIX)) return;
                    ByteBuf payload = msg.getPayload();
                    byte[] bytes = new byte[payload.readableBytes()];
                    payload.getBytes(payload.readerIndex(), bytes);
                    JsonObject json = StubServer.parseObject(new String(bytes, StandardCharsets.UTF_8));
                    onUpstream.accept(msg.getUsername(), json);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    msg.getPayload().release(); // each handler gets its own retained copy
                }
            }
        };
        try {
            server.startServer(new MemoryConfig(p), List.of(upstream), null,
                    (clientId, username, password) -> password != null && username != null
                            && username.equals(tokens.get(new String(password, StandardCharsets.UTF_8))),
                    null);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A new connect token (the MQTT password) for the user. */
    String issueToken(String userId, String token) {
        tokens.put(token, userId);
        return token;
    }

    String serverUri() { return "tcp://127.0.0.1:" + server.getPort(); }

    /** Sends the message to every client on the topic. */
    void publish(String topic, JsonObject message) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(message.toString().getBytes(StandardCharsets.UTF_8))).build(), "stub-server");
    }

    void stop() { server.stopServer(); }
}
