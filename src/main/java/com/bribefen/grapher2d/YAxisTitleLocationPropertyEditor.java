package com.bribefen.grapher2d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

/**
 * The ints of this class must agree with the ints listed in class
 * AxesStyle2DConstants.
 */
public class YAxisTitleLocationPropertyEditor extends TaggedIntPropertyEditor  {
  static private TaggedInt[] tags = null;

  static {
    // NO_LABEL plus the six top and bottom codes 11 to 16.
    tags = new TaggedInt[7];
    // Each tag holds the menu text, the int value and the constant's name.
    tags[0] = new TaggedInt("No label", AxesStyle2DConstants.NO_LABEL,
            "AxesStyle2DConstants.NO_LABEL");
    tags[1] = new TaggedInt("Top", AxesStyle2DConstants.TOP, "AxesStyle2DConstants.TOP");
    tags[2] = new TaggedInt("Bottom", AxesStyle2DConstants.BOTTOM, "AxesStyle2DConstants.BOTTOM");
    // The combined positions 13 to 16 are single codes, not sums of TOP or BOTTOM with a side.
    tags[3] = new TaggedInt("Top and right", AxesStyle2DConstants.TOP_RIGHT, "AxesStyle2DConstants.TOP_RIGHT");
    tags[4] = new TaggedInt("Top and left", AxesStyle2DConstants.TOP_LEFT, "AxesStyle2DConstants.TOP_LEFT");
    tags[5] = new TaggedInt("Bottom and right", AxesStyle2DConstants.BOTTOM_RIGHT, "AxesStyle2DConstants.BOTTOM_RIGHT");
    tags[6] = new TaggedInt("Bottom and left", AxesStyle2DConstants.BOTTOM_LEFT, "AxesStyle2DConstants.BOTTOM_LEFT");

  }

  public YAxisTitleLocationPropertyEditor() {
    super(tags);
  }
}
