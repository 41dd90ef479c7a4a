package com.zalderio.boss.network.api.entity;

import java.util.List;

/**
 * Holds an upload result as a list of files, each with its own id, url, error code and message.
 */
public class LoadPictureInfo {

    public List<FilesBean> files;

        public static class FilesBean {
            public int id;
            public int error_code;
            public String error_msg;
            public String url;
        }

}
