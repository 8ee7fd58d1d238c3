/*
 * Gson fills res from the top-level key of the same name, and each list entry becomes a ResBean
 * summary row of eight strings; the class only exposes what was parsed.
 */
package com.lorrotro.apps.NetWork.respond;

import java.util.List;

/**
 * The sport activity list (getappteamsportlist1_3_9.rest), read with Gson.
 */
public class YunDongData {

    private List<ResBean> res;

    /**
     * Returns the parsed list itself, which is null when the response has no res key.
     */
    public List<ResBean> getRes() {
        return res;
    }

    public static class ResBean {
        private String id;
        private String title;
        private String sportname;
        /**
         * Head counts stay strings, so comparing or summing them needs parsing first.
         */
        private String realnum;
        private String usernum;
        private String createtime;
        private String address;
        private String teamleadername;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSportname() {
            return sportname;
        }

        public String getRealnum() {
            return realnum;
        }

        public String getUsernum() {
            return usernum;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getAddress() {
            return address;
        }

        public String getTeamleadername() {
            return teamleadername;
        }
    }
}
