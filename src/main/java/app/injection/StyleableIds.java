/*
 * Holds five static final int arrays of attribute resource ids, with nine, seventeen, nine, eleven
 * and one entries.
 */
package app.injection;

/**
 * Attribute id arrays of styleables.
 */
public final class StyleableIds {

    public static final int[] themeAttrIds = {
            0x10100c4, 0x10100d4, 0x7f0300c0, 0x7f030224, 0x7f0303e1,
            0x7f030429, 0x7f03048e, 0x7f0304b5, 0x7f0304b6
    };

    /**
     * Code that reads an attribute by its position in this array depends on this exact order, so
     * entries must not be reordered or removed.
     */
    public static final int[] materialAttrIds = {
            0x7f0301c5, 0x7f0301c6, 0x7f0301c7, 0x7f0301c8, 0x7f0301c9,
            0x7f0301ca, 0x7f0301cb, 0x7f0301cc, 0x7f0301cd,
            0x7f0301ce, 0x7f0301cf, 0x7f0301d0, 0x7f0301d1, 0x7f0301d2,
            0x7f0301d3, 0x7f0301d4, 0x7f0301d5
    };

    public static final int[] fontAttrIds = {
            0x1010098, 0x7f0300a7, 0x7f0300a8,
            0x7f0301a5, 0x7f0301a6, 0x7f0301a7, 0x7f03028c, 0x7f0302a1, 0x7f03037f
    };

    public static final int[] stateAttrIds = {
            0x7f030179, 0x7f03025e, 0x7f030275, 0x7f0303e5, 0x7f0303f3,
            0x7f0303f4, 0x7f0303f5, 0x7f0303f6, 0x7f0303f7, 0x7f030498,
            0x7f030530
    };

    public static final int[] badgeAttrIds = {
            0x7f030278
    };
}
