/*
 * Single-method contract that turns help-document XML text into an Android View; I/O and XML
 * parser failures pass to the caller.
 */
package app.feed;

import android.view.View;

import org.xml.sax.SAXException;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

/**
 * Turns a help document into the view that shows it.
 */
public interface DocumentParser {
    View parseView(String xml) throws IOException, ParserConfigurationException, SAXException;
}
