/*
 * Bottom-sheet dialog that renders one markdown asset. newInstance stores the asset path in the
 * arguments, and onViewCreated reads it back and passes it to the MarkdownView in the inflated
 * layout. The fragment must therefore be created through newInstance.
 */
package app.docs;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.programming.MarkdownView;

import java.io.BufferedInputStream;

public class MarkdownFragment extends BottomSheetDialogFragment {
    public static final String TAG = "MarkdownDocumentFragmen";

    private Error createError() {
        return null;
    }

    private BufferedInputStream openStream() {
        return null;
    }

    public Class getFragmentClass() {
        return null;
    }

    public static MarkdownFragment newInstance(String assetPath) {
        Bundle args = new Bundle();
        // This literal matches the value of DocumentsFragment.ASSET_PATH_KEY. newInstance and
        // onViewCreated must use the same string.
        args.putString("KEY_ASSET_PATH", assetPath);
        MarkdownFragment fragment = new MarkdownFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_markdown, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String assetPath = getArguments().getString("KEY_ASSET_PATH");
        MarkdownView markdownView = (MarkdownView) view.findViewById(R.id.markdown_view);
        // The path is a full asset path, folder plus file name, as resolved by DocumentsFragment.
        markdownView.loadAsset(assetPath);
    }

    public ClassCastException getCastError() {
        return null;
    }
}
