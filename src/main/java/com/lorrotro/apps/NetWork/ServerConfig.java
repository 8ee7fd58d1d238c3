package com.lorrotro.apps.NetWork;

/**
 * The base addresses of the sport-activity server and the article feed. A system property of the
 * same name as the key points one elsewhere; runs and tests point both at this machine.
 */
public class ServerConfig {

    public static final String SPORT_SERVER = "lorrotro.sport.server";
    public static final String NEWS_SERVER = "lorrotro.news.server";

    /**
     * Read on every call, so a property set while running applies from the next call on.
     */
    public static String sportServer() {
        return System.getProperty(SPORT_SERVER, "http://203.0.113.10:8001/");
    }

    /**
     * Same lookup as sportServer, with its own key and default.
     */
    public static String newsServer() {
        return System.getProperty(NEWS_SERVER, "http://mock-api.com/YOUR_PROJECT_ID.mock/");
    }
}
