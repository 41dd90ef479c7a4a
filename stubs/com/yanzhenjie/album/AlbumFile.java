// Stand-in for the Album picker (com.yanzhenjie.album): a plain stand-in picker that lets the app's
// code run; one picked media file.
package com.yanzhenjie.album;

public class AlbumFile {
    private String path;

    public AlbumFile() {
    }

    public AlbumFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
