package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * Result of an upload: the stored file name.
 */
public class UploadIDCardInfo implements Serializable {
    /**
     * Stays null when the result carries no name.
     */
    private String filename;

    public String getFilename() {
        return filename;
    }
}
