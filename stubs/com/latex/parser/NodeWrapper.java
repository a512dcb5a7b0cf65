// A stand-in for the com.latex parser framework (not served), not the real library.
package com.latex.parser;

public interface NodeWrapper {
    Node unwrap();
}
