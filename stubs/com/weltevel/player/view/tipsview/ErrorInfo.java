// Stand-in for the Aliyun player SDK (a video renderer, not served): only the members the app calls.
package com.weltevel.player.view.tipsview;

/** What the player's tips view shows: nothing, or no network. */
public enum ErrorInfo { Normal, UnConnectInternet }
