package app.ui;

import java.security.Principal;

/**
 * Holds fields only. unknown and principal are static, so all instances share them.
 */
abstract class BaseState {
    static UnknownError unknown;
    static Principal principal;
    volatile ClassNotFoundException loadError;
}
