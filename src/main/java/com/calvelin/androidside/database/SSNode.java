/*
 * Holds one node's settings as a plain mutable bean that can also be written with Java
 * serialization. Room reads and writes it through NodeDao, storing subscription as an int through
 * Converters. udpFallback links a node to another stored node. Every field has a getter and a
 * setter, and no setter checks its value.
 */
package com.calvelin.androidside.database;

import java.io.Serializable;
import java.util.List;

/**
 * A row of ss_node: one field per column, named as the columns. The defaults fill every NOT NULL
 * column, so a node parsed with only some fields can be stored.
 */
public final class SSNode implements Serializable {
    /**
     * A fixed version lets serialized copies still be read after compatible field changes;
     * changing the number makes existing copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private long id;
    /**
     * The only text field without a default, so a node built without a name keeps null here.
     */
    private String name;
    private String host = "";
    private int remotePort;
    private String password = "";
    private String method = "";
    private String route = "";
    private String remoteDns = "";
    private boolean proxyApps;
    private boolean bypass;
    private boolean udpdns;
    private boolean ipv6;
    private boolean metered;
    private String individual = "";
    /**
     * Null when the node has no fallback; otherwise it holds the value insertAll returned for
     * another node, as the tests set it.
     */
    private Long udpFallback;
    /**
     * A node built without a subscription is stored as UserConfigured, ordinal 0.
     */
    private Subscription subscription = Subscription.UserConfigured;
    private long tx;
    private long rx;
    private long userOrder;
    private String countryName = "";
    private String countryCode = "";
    private int weight;
    private String adUnit = "";
    /**
     * Matched by findByNodeClientId; the tests select nodes by this value.
     */
    private String nodeClientId = "";

    public SSNode() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getRemoteDns() {
        return remoteDns;
    }

    public void setRemoteDns(String remoteDns) {
        this.remoteDns = remoteDns;
    }

    public boolean getProxyApps() {
        return proxyApps;
    }

    public void setProxyApps(boolean proxyApps) {
        this.proxyApps = proxyApps;
    }

    public boolean getBypass() {
        return bypass;
    }

    public void setBypass(boolean bypass) {
        this.bypass = bypass;
    }

    public boolean getUdpdns() {
        return udpdns;
    }

    public void setUdpdns(boolean udpdns) {
        this.udpdns = udpdns;
    }

    public boolean getIpv6() {
        return ipv6;
    }

    public void setIpv6(boolean ipv6) {
        this.ipv6 = ipv6;
    }

    public boolean getMetered() {
        return metered;
    }

    public void setMetered(boolean metered) {
        this.metered = metered;
    }

    public String getIndividual() {
        return individual;
    }

    public void setIndividual(String individual) {
        this.individual = individual;
    }

    public Long getUdpFallback() {
        return udpFallback;
    }

    public void setUdpFallback(Long udpFallback) {
        this.udpFallback = udpFallback;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public long getTx() {
        return tx;
    }

    public void setTx(long tx) {
        this.tx = tx;
    }

    public long getRx() {
        return rx;
    }

    public void setRx(long rx) {
        this.rx = rx;
    }

    public long getUserOrder() {
        return userOrder;
    }

    public void setUserOrder(long userOrder) {
        this.userOrder = userOrder;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public String getNodeClientId() {
        return nodeClientId;
    }

    public void setNodeClientId(String nodeClientId) {
        this.nodeClientId = nodeClientId;
    }

    /** Whether the node was entered by the user, or comes from a subscription that lists it or no longer does. */
    public enum Subscription {
        /**
         * The ordinal is what gets stored, so new constants go at the end; reordering would make
         * stored rows read as other states.
         */
        UserConfigured, Active, Obsolete
    }

    /** Stores a subscription as its ordinal and reads it back. */
    public static final class Converters {
        private Converters() {
        }

        public static int subscriptionToInt(Subscription subscription) {
            // A null subscription throws NullPointerException; Obsolete gives 2.
            return subscription.ordinal();
        }

        public static Subscription intToSubscription(int value) {
            // Valid values are 0 to 2. For example, 1 gives Active, while 3 or a negative value
            // throws ArrayIndexOutOfBoundsException.
            return Subscription.values()[value];
        }
    }

    public interface NodeDao {
        /**
         * Returns one id per node, in list order; the tests insert a single node, take get(0) and
         * store it as another node's udpFallback.
         */
        List<Long> insertAll(List<SSNode> nodes);

        int update(SSNode node);

        SSNode findById(long id);

        SSNode findByNodeClientId(String nodeClientId);
    }
}
