/*
 * The kinds of owner manual file a FileInfo can name.
 */
package com.gm.plugin.owner_manual.enums;

public enum FileType {
    PDF,
    ZIP
}
