package com.zalderio.boss.network.api.entity;

/**
 * No state of its own. FieldsRequestBean below is write-only, with setters but no getters.
 */
public class CustomRequestBean {

    /**
     * One custom card field, sent as part of a JSON array of name/content objects.
     */
    public static class FieldsRequestBean {
        private String name;
        private String content;

        public void setName(String name) {
            this.name = name;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
