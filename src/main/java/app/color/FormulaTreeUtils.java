/*
 * Static helpers that reshape formula item lists. insertSpacers splices ad placeholders into a
 * flat list, and flattenList collapses chains in which an untagged item has exactly one leaf
 * child.
 */
package app.color;

import app.model.item.AdvertisementItem;
import app.model.item.ItemModel;

import java.io.InvalidObjectException;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FormulaTreeUtils {
    public InvalidObjectException cachedError;
    protected ArrayIndexOutOfBoundsException boundsError;
    private PrintStream logStream;

    private ByteBuffer getBuffer() {
        return null;
    }

    /**
     * An untagged node with exactly one child absorbs that child when it is a leaf, taking its
     * resource ids and tags and then dropping it. If that child has children of its own, the walk
     * moves into the child instead. Every other node just has its children processed in turn.
     */
    private static void flattenNode(ItemModel model) {
        if (!model.hasNoTags() || model.getChildren().size() != 1) {
            flattenList(model.getChildren());

        } else {
            ItemModel child = model.getChildren().get(0);
            if (child.hasNoChildren()) {
                model.addResourceIds(child.getResourceIds());
                model.addTags(child.getTags());
                model.getChildren().clear();

            } else {
                flattenNode(child);
            }
        }

    }

    // Inserts an ad item before every fifth formula item, or one at the end if none was inserted
    public static void insertSpacers(ArrayList<ItemModel> formulas) {
        int spacerCount = 0;
        int count = 0;
        for (int i = 0; i < formulas.size(); i++) {

            if (!formulas.get(i).hasNoTags()) {
                // After inserting at i, the extra i++ steps onto the shifted formula so the loop's
                // own i++ moves past it. With seven tagged items, ads end up before the first and
                // the sixth.
                if (count % 5 == 0) {
                    spacerCount++;
                    formulas.add(i, new AdvertisementItem());
                    i++;
                }
                count++;
            }
        }
        // spacerCount stays zero only when no item has tags.
        if (spacerCount == 0) {
            formulas.add(new AdvertisementItem());
        }
    }

    public static void flattenList(List<ItemModel> formulas) {
        for (ItemModel item : formulas) {
            flattenNode(item);
        }
    }
}
