package com.weltavan.android.libnet.base;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The domains of the server: the main one and standby ones. Requests to the main domain go to the
 * domain in use, which moves on to the next standby domain when the one in use fails (and wraps
 * round to the main domain).
 */
public final class NMWIpManager {
    private static final NMWIpManager INSTANCE = new NMWIpManager();
    private final List<String> standbyDomains = new ArrayList<>();
    private String mainDomain;
    private String mainIp;
    private int current; // 0: the main domain (or its IP), i > 0: standby domain i - 1

    private NMWIpManager() {
    }

    public static NMWIpManager getIpManager() {
        return INSTANCE;
    }

    /** The main domain (host), and the IP to reach it at; a null IP keeps the host. */
    public synchronized void setMainDomain(String domain, String ip) {
        mainDomain = domain;
        mainIp = ip;
        current = 0;
    }

    public synchronized void addStandbyDomain(String domain) {
        if (domain != null && !domain.isEmpty() && !standbyDomains.contains(domain)) {
            standbyDomains.add(domain);
        }
    }

    public synchronized int getStandbyDomainCount() {
        return standbyDomains.size();
    }

    /** Moves on to the next domain; false when there is no other one. */
    public synchronized boolean switchDomain() {
        if (standbyDomains.isEmpty()) {
            return false;
        }
        current = (current + 1) % (standbyDomains.size() + 1);
        return true;
    }

    private String domainInUse() {
        if (current > 0) {
            return standbyDomains.get(current - 1);
        }
        return mainIp != null ? mainIp : mainDomain;
    }

    /** The url with its host set to the domain in use, when it is on the main domain or a standby one. */
    public synchronized String getRealRequestUrl(String url) {
        if (url == null || mainDomain == null) {
            return url;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null || !(host.equals(mainDomain) || host.equals(mainIp) || standbyDomains.contains(host))) {
            return url;
        }
        String target = domainInUse();
        return host.equals(target) ? url : uri.buildUpon().encodedAuthority(
                uri.getPort() > 0 ? target + ":" + uri.getPort() : target).build().toString();
    }
}
