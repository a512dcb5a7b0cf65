/*
 * Serializable data holder for a feed entry: file name, title, link and description, each read and
 * written through plain getters and setters. The public constants hold strings equal to the field
 * names. FeedSearcher reads the title and description and accepts either being null.
 */
package app.feed;

import java.io.CharArrayWriter;
import java.io.Serializable;

public class FeedItem implements Serializable {
    public static final String FILE_NAME = "fileName";
    public static final String TITLE = "title";
    public static final String LINK = "link";
    public static final String DESC = "desc";

    private String fileName;
    private String title;
    private String link;
    private String description;

    private CharArrayWriter createWriter() {
        return null;
    }

    private ClassNotFoundException lastError;

    protected Iterable getEntries() {
        return null;
    }

    public FeedItem() {
    }

    /**
     * description is not set here and stays null until setDescription is called.
     */
    public FeedItem(String fileName, String title, String link) {
        this.fileName = fileName;
        this.title = title;
        this.link = link;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
