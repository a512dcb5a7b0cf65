package app.calc;

import java.security.AccessController;
import java.security.NoSuchProviderException;
import java.util.AbstractList;
import java.util.ArrayDeque;
import java.util.regex.Matcher;

final class MatcherHolder {
    private NoSuchProviderException provider;

    final Double computeValue(AccessController controller, AbstractList list, ArrayDeque deque, StackOverflowError error) {
        return null;
    }

    strictfp Matcher createMatcher() {
        return null;
    }
}
