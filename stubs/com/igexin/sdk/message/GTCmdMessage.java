// Plain stand-in for the Getui push SDK (com.igexin): the answer to a command sent to the SDK.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private int action;

    public int getAction() { return action; }

    public void setAction(int action) { this.action = action; }
}
