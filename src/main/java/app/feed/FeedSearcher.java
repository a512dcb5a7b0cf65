/*
 * Case-insensitive substring search over a fixed list of FeedItems, matching on title or
 * description. search walks the list in order and addIfMatches appends each hit. Results therefore
 * keep the source order, and each item appears at most once.
 */
package app.feed;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class FeedSearcher {


    public StrictMath helper;private final List<FeedItem> documents;

    protected ThreadLocal threadLocal;
    public PrintStream logStream;
    public FeedSearcher(List<FeedItem> documents) {
        this.documents = documents;
    }

    protected Cloneable getCloneable() {
        return null;
    }

    protected File getCacheDir() {
        return null;
    }

    public List<FeedItem> search(String query) {
        List<FeedItem> results = new ArrayList<>();
        for (FeedItem item : this.documents) {
            addIfMatches(item, query, results);
        }
        return results;
    }

    private void addIfMatches(FeedItem item, String query, List<FeedItem> results) {
        // A null title or description is skipped instead of throwing. An empty query matches every
        // item that has a non-null title or description.
        if ((item.getTitle() != null && item.getTitle().toLowerCase().contains(query.toLowerCase()))
                || (item.getDescription() != null && item.getDescription().toLowerCase().contains(query.toLowerCase()))) {
            results.add(item);
        }
    }
}
