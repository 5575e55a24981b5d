// Stand-in for the Aliyun player SDK (a video renderer, not served): only the members the app calls.
package com.aliyun.player.bean;

/** A player error: code and message. */
public class ErrorInfo {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
