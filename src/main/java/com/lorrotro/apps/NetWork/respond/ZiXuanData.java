/*
 * Gson maps the feed's items array onto ItemsDTO rows, each with a title, publish time, catalogue
 * name, summary and a list of image links.
 */
package com.lorrotro.apps.NetWork.respond;

import java.util.List;

/**
 * The article feed (zixun), read with Gson.
 */
public class ZiXuanData {

    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class ItemsDTO {
        /**
         * Null if the key is absent and empty for an empty array; check it before taking the first
         * link.
         */
        private List<String> imgUrls;
        private String title;
        private String publishTime;
        private String catalogueName;
        private String summary;

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public String getTitle() {
            return title;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getCatalogueName() {
            return catalogueName;
        }

        public String getSummary() {
            return summary;
        }
    }
}
