/*
 * A callback interface that passes one boolean flag to its implementer through onSetFlag.
 */
package com.lanrano.khoshnevi30.interfaces;

public interface IFlagBanner {
    void onSetFlag(boolean flag);
}
