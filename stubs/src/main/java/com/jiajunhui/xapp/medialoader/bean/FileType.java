// Stand-in for MediaLoader (not served by the registry): the kinds of file loadFiles looks for, by extension.
package com.jiajunhui.xapp.medialoader.bean;

import java.util.Arrays;
import java.util.List;

public enum FileType {
    DOC("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "wps", "rtf", "csv");

    private final List<String> extensions;

    FileType(String... extensions) {
        this.extensions = Arrays.asList(extensions);
    }

    public List<String> getExtensions() {
        return extensions;
    }
}
