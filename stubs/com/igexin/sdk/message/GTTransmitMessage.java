// Plain stand-in for the Getui push SDK (com.igexin): a pass-through message and its payload.
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {
    private byte[] payload;

    public GTTransmitMessage() {}

    public GTTransmitMessage(String taskId, String messageId, byte[] payload) {
        setTaskId(taskId);
        setMessageId(messageId);
        this.payload = payload;
    }

    public byte[] getPayload() { return payload; }

    public void setPayload(byte[] payload) { this.payload = payload; }
}
