package com.bribefen.grapher2d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

/**
 * For use by the beans editor GUI selecting different locations for the
 * x axis title of 2D function graphs.
 */
public class XAxisTitleLocationPropertyEditor extends TaggedIntPropertyEditor {
  static private TaggedInt[] tags = null;

  static {
    // Array order sets menu order.
    tags = new TaggedInt[7];
    // Each tag holds the menu text, the int value and the constant's name.
    tags[0] = new TaggedInt("No label", AxesStyle2DConstants.NO_LABEL,
            "AxesStyle2DConstants.NO_LABEL");
    // Right (5) is listed before Left (4), so the order follows the menu and not the numeric
    // values.
    tags[1] = new TaggedInt("Right", AxesStyle2DConstants.RIGHT, "AxesStyle2DConstants.RIGHT");
    tags[2] = new TaggedInt("Left", AxesStyle2DConstants.LEFT, "AxesStyle2DConstants.LEFT");
    tags[3] = new TaggedInt("Right and above", AxesStyle2DConstants.RIGHT_ABOVE, "AxesStyle2DConstants.RIGHT_ABOVE");
    tags[4] = new TaggedInt("Right and below", AxesStyle2DConstants.RIGHT_BELOW, "AxesStyle2DConstants.RIGHT_BELOW");
    tags[5] = new TaggedInt("Left and above", AxesStyle2DConstants.LEFT_ABOVE, "AxesStyle2DConstants.LEFT_ABOVE");
    tags[6] = new TaggedInt("Left and below", AxesStyle2DConstants.LEFT_BELOW, "AxesStyle2DConstants.LEFT_BELOW");
  }

  public XAxisTitleLocationPropertyEditor() {
    super(tags);
  }
}
