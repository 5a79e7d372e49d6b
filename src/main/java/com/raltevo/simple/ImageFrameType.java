/*
 * IntEnum of four frame kinds whose getValue codes run 0 to 3 in declaration order.
 */
package com.raltevo.simple;

public enum ImageFrameType
    implements IntEnum {
      TYPE_UNKNOWN(0),
      TYPE_THIN(1),
      TYPE_THICK(2),
      TYPE_GMV(3),

    ;

    public final int value;

    private ImageFrameType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

}
