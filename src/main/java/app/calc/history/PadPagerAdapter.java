/*
 * Shows two views that already exist in the fragment's layout, pad_left and pad_right, as the
 * pages of a ViewPager instead of inflating new ones. instantiateItem returns the found view
 * itself as the page key, so isViewFromObject can match pages by identity.
 */
package app.calc.history;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.calc.graph.R;

import java.io.PrintWriter;
import java.nio.MappedByteBuffer;

public class PadPagerAdapter extends PagerAdapter {
    private final Fragment fragment;
    /**
     * The order of the ids is the page order, and getCount is the length of this array.
     */
    private static final int[] padIds = {R.id.pad_left, R.id.pad_right};
    protected PrintWriter writer;
    private ClassFormatError formatError;
    private NoSuchMethodError methodError;

    public PadPagerAdapter(Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    private MappedByteBuffer createBuffer() {
        return null;
    }

    private StringBuffer createStringBuffer() {
        return null;
    }

    @Override
    public int getCount() {
        return padIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Needs the fragment's view to exist. Before onCreateView or after the view is destroyed,
        // getView returns null and this call throws.
        return fragment.getView().findViewById(padIds[position]);
    }

    public StringBuffer buildText() {
        return null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem used the view itself as the key object.
        return view == object;
    }
}
