// Stand-in for com.yl.vlibrary (not served by the registry): the padding and background of a list module.
package com.yl.vlibrary.ad.bean.moduleassembly;

public class BooShelfAssemblyBean {

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private String background;

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public String getBackground() {
        return background;
    }
}
