// Stand-in for the TRECAPI ID-card/bank-card OCR engine (com.idcard, a licensed native library that no
// registry serves): engine parameters.
package com.idcard;

public enum TParam {
    T_SET_RECMODE
}
