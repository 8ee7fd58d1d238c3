package com.lorrotro.apps.NetWork.respond;

/**
 * A notification list. NewsInfoAdapter only names the row type; it shows no field of it.
 */
public class GetNewsData {

    /**
     * Has no fields, so a row carries no data of its own.
     */
    public static class DataBean {
    }
}
