package com.bribefen.grapher2d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

/**
 * For use by the beans editor GUI selecting different locations for y labels
 * on the y axis of 2D function graphs.
 */
public class YTicLabelsLocationPropertyEditor  extends TaggedIntPropertyEditor{

  static private TaggedInt[] tags = null;

  static {
    // Reuses LEFT and RIGHT (4, 5) from the x title locations and INSIDE and OUTSIDE (19, 20) from
    // the x tick labels.
    tags = new TaggedInt[5];
    // Each tag holds the menu text, the int value and the constant's name.
    tags[0] = new TaggedInt("No label", AxesStyle2DConstants.NO_LABEL,
            "AxesStyle2DConstants.NO_LABEL");
    tags[1] = new TaggedInt("Right", AxesStyle2DConstants.RIGHT, "AxesStyle2DConstants.RIGHT");
    tags[2] = new TaggedInt("Left", AxesStyle2DConstants.LEFT, "AxesStyle2DConstants.LEFT");
    tags[3] = new TaggedInt("Inside", AxesStyle2DConstants.INSIDE, "AxesStyle2DConstants.INSIDE");
    tags[4] = new TaggedInt("Outside", AxesStyle2DConstants.OUTSIDE, "AxesStyle2DConstants.OUTSIDE");
  }

  public YTicLabelsLocationPropertyEditor() {
    super(tags);
  }
}
