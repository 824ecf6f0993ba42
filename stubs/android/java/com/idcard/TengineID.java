// Stand-in for the TRECAPI ID-card/bank-card OCR engine (com.idcard, a licensed native library that no
// registry serves): the recognition engines / card types.
package com.idcard;

public enum TengineID {
    TIDCARD2,
    TIDCARDBACK,
    TIDBANK
}
