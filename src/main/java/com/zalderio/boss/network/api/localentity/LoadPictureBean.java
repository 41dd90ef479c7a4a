package com.zalderio.boss.network.api.localentity;

import java.io.Serializable;

/**
 * An uploaded picture: its path or url and the id the server gave it.
 */
public class LoadPictureBean implements Serializable {
    /**
     * Stays Serializable by holding only a String and an int; any new field must be serializable
     * too.
     */
    private String filePath;
    private int id;

    public LoadPictureBean(String filePath, int id) {
        this.filePath = filePath;
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getId() {
        return id;
    }
}
