/*
 * An ItemModel preset with the advertisement string resource, so resolveText yields that string's
 * text. Its three getters always return null.
 */
package app.model.item;

import com.soltavik.calc.graph.R;

import java.nio.IntBuffer;
import java.nio.ReadOnlyBufferException;

public class AdvertisementItem extends ItemModel {
    public AdvertisementItem() {
        addResourceId(R.string.advertisement);
    }

    public ReadOnlyBufferException getReadOnlyError() {
        return null;
    }

    private NumberFormatException getFormatError() {
        return null;
    }

    private IntBuffer getBuffer() {
        return null;
    }
}
