package com.gm.plugin.owner_manual.model;

import com.gm.plugin.owner_manual.enums.FileType;

/**
 * A downloadable owner manual file: its type, address, size as the service states it, and when
 * it last changed.
 */
public class FileInfo {
    public FileType fileType;
    public String url;
    public String lastModifiedDate;
    public String fileSize;
}
