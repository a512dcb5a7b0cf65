// A stand-in for the com.latex parser framework (not served), not the real library.
package com.latex.parser;

public interface BoxSource {
    Box toBox(Parser ql);

    Box toBox(Parser ql, Box boxNode);
}
