/*
 * A single-method callback interface: callers invoke exitApp with no arguments and expect no
 * result.
 */
package com.lanrano.khoshnevi30.interfaces;

public interface ExitApp {
    void exitApp();
}
