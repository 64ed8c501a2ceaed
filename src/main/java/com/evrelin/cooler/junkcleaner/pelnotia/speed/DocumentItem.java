/*
 * File item whose name, MIME type and size come from its path. The one-argument constructor
 * derives all three through refresh; the three-argument one takes name and type as given and reads
 * only the file length.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.io.File;
import java.util.Locale;

public class DocumentItem extends BaseItem {
    public DocumentItem(String path) {
        super("", path, "", 0L);
        this.refresh();
    }

    public DocumentItem(final String name, String path, String typeName) {
        super(name, path, typeName, new File(path).length());
    }

    @Override
    public void refresh() {
        try {
            // The last "/" segment becomes the name, e.g. "/sdcard/a/Report.PDF" gives
            // "Report.PDF".
            String[] pathArray = this.path.split("/");
            this.name = pathArray[pathArray.length - 1];
            final String ext = FileUtils.getExtension(this.name);
            // With no extension, typeName keeps the value from the constructor.
            if (ext != null) {
                // The extension is lowercased before lookup, so "PDF" and "pdf" map the same; an
                // extension missing from the table sets typeName to null.
                final String extension = ext.toLowerCase(Locale.getDefault());
                this.typeName = MimeTypes.extensionTypes.get(extension);
            }
            this.size = new File(this.path).length();
        } catch (Exception e) {
            // Do nothing...
        }
    }
}
