/*
 * Models a list item built from string resource ids, tags, a description and child items.
 * resolveText joins the resources' strings with newlines and caches the result, and the methods
 * here that add ids clear that cache so the next call rebuilds it. equals and hashCode include the
 * cached text, so whether an item has been resolved affects equality.
 */
package app.model.item;

import android.content.Context;

import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class ItemModel implements Serializable {
    protected Long timestamp;
    public Number score;
    private String description = "";
    private ArrayList<Integer> resourceIds = new ArrayList<>();
    private ArrayList<String> tags = new ArrayList<>();
    private ArrayList<ItemModel> children = new ArrayList<>();
    /**
     * Null until resolveText runs; reset to null whenever ids are added through addResourceId or
     * addResourceIds.
     */
    private String cachedText = null;
    public Writer writer;

    public ItemModel() {
    }

    public ItemModel(int id) {
        resourceIds.add(id);
    }

    /**
     * Copies the three lists so the new item can change them independently, but the child items
     * themselves are shared. The cached text, score and timestamp are not copied.
     */
    public ItemModel(ItemModel other) {
        this.description = other.description;
        this.resourceIds = new ArrayList<>(other.resourceIds);
        this.tags = new ArrayList<>(other.tags);
        this.children = new ArrayList<>(other.children);
    }

    /**
     * Example: ids whose strings are "A" and "B" give "A\nB"; no ids give an empty string, which
     * is cached too. The context is consulted only when the cache is empty.
     */
    public String resolveText(Context context) {
        if (cachedText != null) return cachedText;
        StringBuilder result = new StringBuilder();
        for (int id : getResourceIds()) {
            if (result.length() != 0) {
                result.append("\n");
            }
            result.append(context.getString(id));
        }
        cachedText = result.toString();
        return cachedText;
    }

    public void addResourceId(int resId) {
        resourceIds.add(resId);
        cachedText = null;
    }

    public void addChild(ItemModel child) {
        // A child already present by equals is skipped, so children added through this method or
        // addChildren hold no duplicates.
        if (children.contains(child)) return;
        children.add(child);
    }

    /**
     * Unlike addChild, duplicate tags are kept.
     */
    public void addTag(String tag) {
        tags.add(tag);
    }

    public void addTags(ArrayList<String> tag) {
        tags.addAll(tag);
    }

    public void addResourceIds(List<Integer> texts) {
        resourceIds.addAll(texts);
        cachedText = null;
    }

    /**
     * Throws IndexOutOfBoundsException when no resource id has been added.
     */
    public int getFirstResourceId() {
        return resourceIds.get(0);
    }

    public void removeChild(ItemModel child) {
        children.remove(child);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void addChildren(List<ItemModel> children) {
        for (ItemModel child : children) {
            addChild(child);
        }
    }

    /**
     * Returns the live list, not a copy. Adding to it directly skips the cache reset, so
     * resolveText keeps returning the earlier text.
     */
    public ArrayList<Integer> getResourceIds() {
        return resourceIds;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public ArrayList<ItemModel> getChildren() {
        return children;
    }

    /**
     * Two items are equal when description, resource ids, tags, children and cached text all
     * match; score, timestamp and writer are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemModel)) return false;

        ItemModel item = (ItemModel) o;

        if (description != null ? !description.equals(item.description) : item.description != null)
            return false;
        if (getResourceIds() != null ? !getResourceIds().equals(item.getResourceIds()) :
                item.getResourceIds() != null)
            return false;
        if (getTags() != null ? !getTags().equals(item.getTags()) : item.getTags() != null)
            return false;
        if (getChildren() != null ? !getChildren().equals(item.getChildren()) : item.getChildren() != null)
            return false;
        return cachedText != null ? cachedText.equals(item.cachedText) : item.cachedText == null;
    }

    public boolean hasNoTags() {
        return tags.isEmpty();
    }

    public boolean hasNoChildren() {
        return children.isEmpty();
    }

    /**
     * Uses the same five fields as equals in a multiply-by-31 chain, so equal items hash alike.
     */
    @Override
    public int hashCode() {
        int result = description != null ? description.hashCode() : 0;
        result = 31 * result + (getResourceIds() != null ? getResourceIds().hashCode() : 0);
        result = 31 * result + (getTags() != null ? getTags().hashCode() : 0);
        result = 31 * result + (getChildren() != null ? getChildren().hashCode() : 0);
        result = 31 * result + (cachedText != null ? cachedText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows the cached text, or "null" before resolveText has run.
        return cachedText + "";
    }

    public ThreadLocal createLocal() {
        return null;
    }

    protected Double getScoreValue() {
        return null;
    }
}
