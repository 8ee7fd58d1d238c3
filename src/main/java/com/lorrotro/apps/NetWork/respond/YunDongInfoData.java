/*
 * Gson maps one activity's res object onto ResBean; compared with the list row it adds sport time,
 * description and phone, but has no id, title or sport name.
 */
package com.lorrotro.apps.NetWork.respond;

/**
 * One sport activity (getappteamsportuserreportinfo.rest), read with Gson.
 */
public class YunDongInfoData {

    private ResBean res;

    /**
     * Null when the response carries no res object, so check it before reading any field.
     */
    public ResBean getRes() {
        return res;
    }

    public static class ResBean {
        private String teamleadername;
        private String address;
        private String createtime;
        private String sporttime;
        /**
         * Counts and times arrive as strings and are never converted here.
         */
        private String realnum;
        private String usernum;
        private String descs;
        private String phone;

        public String getTeamleadername() {
            return teamleadername;
        }

        public String getAddress() {
            return address;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getSporttime() {
            return sporttime;
        }

        public String getRealnum() {
            return realnum;
        }

        public String getUsernum() {
            return usernum;
        }

        public String getDescs() {
            return descs;
        }

        public String getPhone() {
            return phone;
        }
    }
}
