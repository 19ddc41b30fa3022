package com.bribefen.grapher2d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

/**
 * The ints of this class must agree with the ints listed in class
 * AxesStyle2DConstants.
 */
public class YAxisTitleLocationPropertyEditor extends TaggedIntPropertyEditor  {
  static private TaggedInt[] tags = null;

  static {
    // NO_LABEL plus the six top and bottom codes 11 to 16; each int must equal the
    // AxesStyle2DConstants field named in the third argument.
    tags = new TaggedInt[7];
    // Each tag holds the menu text, the int value and the constant's name.
    tags[0] = new TaggedInt("No label", 10,
            "AxesStyle2DConstants.NO_LABEL");
    tags[1] = new TaggedInt("Top", 11, "AxesStyle2DConstants.TOP");
    tags[2] = new TaggedInt("Bottom", 12, "AxesStyle2DConstants.BOTTOM");
    // The combined positions 13 to 16 are single codes, not sums of TOP or BOTTOM with a side.
    tags[3] = new TaggedInt("Top and right", 13, "AxesStyle2DConstants.TOP_RIGHT");
    tags[4] = new TaggedInt("Top and left", 14, "AxesStyle2DConstants.TOP_LEFT");
    tags[5] = new TaggedInt("Bottom and right", 15, "AxesStyle2DConstants.BOTTOM_RIGHT");
    tags[6] = new TaggedInt("Bottom and left", 16, "AxesStyle2DConstants.BOTTOM_LEFT");

  }

  public YAxisTitleLocationPropertyEditor() {
    super(tags);
  }
}
