package com.lanrano.khoshnevi30.Utils;

public enum SimTypes {
    HAMRAH_AVAL,
    IRANCELL,
    OTHER,
    NO_SIM; //بدون سیم کارت
}
