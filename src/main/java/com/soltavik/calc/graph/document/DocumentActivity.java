package com.soltavik.calc.graph.document;

import android.os.Bundle;
import android.view.ViewGroup;

import app.feed.FeedItem;
import app.feed.XmlDocumentParser;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;

import org.apache.commons.io.IOUtils;

import java.io.InputStream;

/**
 * Shows one XML help document from the assets, e.g. help/Graph.xml, as the views that
 * XmlDocumentParser builds from it.
 */
public class DocumentActivity extends BaseActivity {
    /**
     * The extra that holds the FeedItem; GraphFragment and GraphEditorActivity put it.
     */
    public static final String EXTRA_DOCUMENT = "com.soltavik.calc.graph.document.ytivitcAtnemucoD_thOnqFCmIsddplHiYxSEGAeqCNwANn.EXTRA_DOCUMENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xml_document);
        setupToolbar();
        FeedItem item = (FeedItem) getIntent().getSerializableExtra(EXTRA_DOCUMENT);
        if (item == null) {
            finish();
            return;
        }
        setTitle(item.getTitle());
        try {
            InputStream stream = getAssets().open(item.getFileName());
            String xml = IOUtils.toString(stream, "UTF-8");
            stream.close();
            ((ViewGroup) findViewById(R.id.content)).addView(new XmlDocumentParser(this).parseView(xml));
        } catch (Exception e) {
            e.printStackTrace();
        }
        onContentReady();
    }
}
