// Stand-in for the Aliyun player SDK (a video renderer, not served): only the members the app calls.
package com.weltevel.player.widget;

/** The player view's window mode: small (in the page) or full screen. */
public enum AliyunScreenMode { Small, Full }
