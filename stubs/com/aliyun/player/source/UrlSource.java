// Stand-in for the Aliyun player SDK (a video renderer, not served): only the members the app calls.
package com.aliyun.player.source;

/** A source played from a URL, with its title. */
public class UrlSource {
    private String uri;
    private String title;

    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
