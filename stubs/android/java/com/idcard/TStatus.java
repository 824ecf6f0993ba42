// Stand-in for the TRECAPI ID-card/bank-card OCR engine (com.idcard, a licensed native library that no
// registry serves): the engine's answers.
package com.idcard;

public enum TStatus {
    TR_OK,
    TR_FAIL,
    TR_TIME_OUT
}
