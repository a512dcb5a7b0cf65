/*
 * Shows a searchable list of markdown documents gathered from one or more asset folders, and opens
 * the tapped one in a bottom sheet. newInstance stores the folder list in the arguments.
 * onViewCreated reads it back, builds a FunctionsDocumentAdapter and registers this fragment as
 * its click listener. The search callbacks c and d pass query text to the adapter's filter. A
 * click first finds which folder actually holds the file, then hands the full path to
 * MarkdownFragment.
 */
package app.docs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.calc.graph.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

public class DocumentsFragment extends Fragment implements FunctionsDocumentAdapter.OnDocumentClickListener, MaterialSearchView.OnQueryTextListener {
    public static final String ASSET_PATH_KEY = "KEY_ASSET_PATH";

    protected BigInteger getNumber() {
        return null;
    }

    private FunctionsDocumentAdapter adapter;

    protected BufferOverflowException overflowError;

    protected ByteBuffer getBuffer() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    protected ByteArrayOutputStream getStream() {
        return null;
    }

    /**
     * The folder list lives in the fragment's arguments so it survives the fragment being
     * recreated. A fragment built without this method has no arguments, so getArguments() returns
     * null and onViewCreated throws.
     */
    public static DocumentsFragment newInstance(String[] assetPaths) {
        Bundle args = new Bundle();
        args.putStringArray(DocumentsFragment.ASSET_PATH_KEY, assetPaths);
        DocumentsFragment fragment = new DocumentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_document_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] assetPaths = getArguments().getStringArray(ASSET_PATH_KEY);
        // adapter must be set before any search callback fires, because c and d call filter on it
        // without a null check.
        adapter = new FunctionsDocumentAdapter(getContext(), assetPaths);
        adapter.setListener(this);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }


    protected BufferedReader reader;

    @Override
    public void onDocumentClick(String[] assetPaths, String assetPath) {
        // An empty string means no folder has been found yet. The loop keeps the first folder
        // where folder plus name opens, so if a name exists in several folders, the earliest entry
        // in assetPaths wins. The strings are joined directly, so an entry such as "docs/" plus
        // "a.md" opens "docs/a.md", while "docs" would try "docsa.md".
        String defPath = "";
        for (String path : assetPaths) {
            try {
                InputStream istr = getContext().getAssets().open(path + assetPath);
                defPath = path + assetPath;
                istr.close();
                break;
            } catch (Exception e) {
                // Not in this folder; try the next one.
            }
        }
        // When no folder holds the file, the click is ignored.
        if (defPath.isEmpty()) {
            return;
        }
        MarkdownFragment f = MarkdownFragment.newInstance(defPath);
        f.show(getFragmentManager(), MarkdownFragment.class.getName());
    }

    @Override
    public boolean c(String query) {
        adapter.filter(query);
        return false;
    }

    @Override
    public boolean d(String newText) {
        adapter.filter(newText);
        return false;
    }


    public ThreadLocal threadLocal;
}
