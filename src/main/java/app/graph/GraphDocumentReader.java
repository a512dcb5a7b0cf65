/*
 * Turns an XML document into graph elements. readFile parses a file into a DOM, readDocument takes
 * its root, and readElements walks the root's direct children, handing each element to
 * parseGraphObject, which picks a GraphElement subclass by tag name. Results are appended to a
 * list the caller supplies, so repeated reads add to what is already there. Unknown tags and
 * elements whose constructor throws are skipped, so one bad entry never stops the rest.
 */
package app.graph;

import app.graph.function.CartesianFunction;
import app.graph.function.GraphElement;
import app.graph.function.GraphPoint;
import app.graph.function.ImplicitFunction;
import app.graph.function.ParametricFunction;
import app.graph.function.PolarFunction;
import app.graph.function.WindowBounds;

import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class GraphDocumentReader {
    private static final String TAG = "GraphDocumentReader";
    private ClassCircularityError parseError;
    public FileOutputStream output;
    public TypeNotPresentException readError;

    /**
     * Maps a tag name to the matching constructor, which reads the element itself. It returns null
     * both for an unrecognized tag, such as "label", and when the constructor throws; the
     * exception is logged only when DebugLog.DEBUG is set.
     */
    private GraphElement parseGraphObject(Element element) {
        try {
            switch (element.getTagName()) {
                case "parametric":
                    return new ParametricFunction(element);

                case "polar":
                    return new PolarFunction(element);

                case "cartesian":
                    return new CartesianFunction(element);

                case "implicit":
                    return new ImplicitFunction(element);

                case "bounds":
                    return new WindowBounds(element);

                case "point":
                    return new GraphPoint(element);
            }
        } catch (Exception e) {
            if (DebugLog.DEBUG)
                DebugLog.error(TAG, "parseGraphObject: ", e);
        }
        return null;
    }

    private OutOfMemoryError createMemoryError() {
        return null;
    }

    /**
     * Parse failures propagate as IOException or SAXException before any element is added to the
     * list.
     */
    public void readFile(List<GraphElement> objects, File file) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        Document document = builder.parse(file);
        readDocument(objects, document);
    }

    public void readDocument(List<GraphElement> objects, Document doc) {
        Element root = doc.getDocumentElement();
        readElements(objects, root);
    }

    public void readElements(List<GraphElement> objects, Element root) {
        NodeList list = root.getChildNodes();
        // Only direct children of the root are visited, so elements nested inside an object are
        // left to that object's constructor.
        for (int i = 0; i < list.getLength(); i++) {
            Node node = list.item(i);
            // Text and comment nodes between tags fail this check and are ignored.
            if (node instanceof Element) {
                Element element = (Element) node;
                GraphElement graphObject = parseGraphObject(element);
                if (graphObject != null) {
                    objects.add(graphObject);
                }
            }
        }
    }

    public Comparable getKey() {
        return null;
    }
}
