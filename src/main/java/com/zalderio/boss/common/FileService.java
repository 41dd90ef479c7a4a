package com.zalderio.boss.common;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one value per file in the app's private storage (the login screen saves the account name
 * and password this way, and the splash screen reads them back for the automatic login).
 */
public class FileService {
    private Context context;

    public FileService(Context context) {
        this.context = context;
    }

    /**
     * Replaces the content of fileName with content.
     */
    public void saveToRom(String content, String fileName) throws IOException {
        // MODE_PRIVATE truncates an existing file, so each save replaces the previous value
        // instead of appending.
        FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            // content must not be null; the stream is closed in finally even when the write fails.
            outputStream.write(content.getBytes("UTF-8"));
        } finally {
            outputStream.close();
        }
    }

    /**
     * Reads fileName into a map under key; a file never saved throws FileNotFoundException.
     */
    public Map<String, String> getUserInfo(String key, String fileName) throws IOException {
        // A missing file throws here, before any stream exists that would need closing.
        FileInputStream inputStream = context.openFileInput(fileName);
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                content.write(buffer, 0, length);
            }
        } finally {
            inputStream.close();
        }
        Map<String, String> map = new HashMap<>();
        // Decoded as UTF-8, as saveToRom writes it; the map always holds exactly this one entry.
        map.put(key, content.toString("UTF-8"));
        return map;
    }
}
