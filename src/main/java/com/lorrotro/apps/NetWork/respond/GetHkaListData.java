/*
 * Maps a quote-list response onto plain holders: only the inner row type carries data, and its six
 * fields can only be read through getters.
 */
package com.lorrotro.apps.NetWork.respond;

/**
 * A list of stock quotes; News2Adapter shows its rows.
 */
public class GetHkaListData {

    public static class ResultBean {

        public static class DataBean {
            /**
             * These are filled only reflectively, since there are no setters, and are null
             * otherwise; prices and times are strings, so parse them before any arithmetic.
             */
            private String symbol;
            private String name;
            private String ticktime;
            private String open;
            private String high;
            private String low;

            public String getSymbol() {
                return symbol;
            }

            public String getName() {
                return name;
            }

            public String getTicktime() {
                return ticktime;
            }

            public String getOpen() {
                return open;
            }

            public String getHigh() {
                return high;
            }

            public String getLow() {
                return low;
            }
        }
    }
}
