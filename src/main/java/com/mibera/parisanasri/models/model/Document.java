/*
 * Describes a local document entry with a title, subtitle, extension, size label, date, thumbnail,
 * id, File handle and icon resource. getType builds a short upper-case tag from the extension.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.io.File;

@Keep
public class Document  {
    private String title;
    private String subTitle;
    private String ext;
    private String sizeLabel;
    private long date;
    private String thumb;
    private long documentId;
    private File file;
    private int icon;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getSizeLabel() {
        return sizeLabel;
    }

    /**
     * The parameter is named type, but it sets sizeLabel, and getType never reads it.
     */
    public void setSizeLabel(String type) {
        this.sizeLabel = type;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(long documentId) {
        this.documentId = documentId;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Upper-cases the extension and keeps at most its first four characters: "pdf" gives "PDF",
     * "markdown" gives "MARK" and "" gives "". A null extension throws NullPointerException.
     * toUpperCase uses the default locale, so under a Turkish locale "ini" becomes "İNİ" rather
     * than "INI".
     */
    public String getType() {
        return getExt().toUpperCase().substring(0, Math.min(getExt().length(), 4));
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
