/*
 * Builds a DOM document under a single graph root element, lets each GraphElement add its own
 * nodes through saveXml in list order, and then writes the document to the file with a default
 * Transformer. Any failure while parsing, in an element or in I/O reaches the caller as the
 * declared Exception.
 */
package app.graph;

import app.graph.function.GraphElement;

import java.io.File;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a graph document: each element adds its own tag under the root. GraphDocumentReader
 * reads it back.
 */
public class FunctionWriter {
    public void writeFile(List<GraphElement> elements, File file) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("graph");
        doc.appendChild(root);
        for (GraphElement element : elements) {
            element.saveXml(doc, root);
        }
        // Creates any missing parent directories before the file is written.
        file.getParentFile().mkdirs();
        TransformerFactory.newInstance().newTransformer()
                .transform(new DOMSource(doc), new StreamResult(file));
    }
}
