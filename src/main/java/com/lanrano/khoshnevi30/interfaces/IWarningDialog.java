/*
 * A callback interface with one method, onClickRetry, that takes no arguments for the implementer
 * to react to.
 */
package com.lanrano.khoshnevi30.interfaces;

public interface IWarningDialog {
    void onClickRetry();
}
