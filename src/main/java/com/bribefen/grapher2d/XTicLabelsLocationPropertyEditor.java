package com.bribefen.grapher2d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

/**
 * For use by the beans editor GUI selecting different locations for x labels
 * on the x axis of 2D function graphs.
 */
public class XTicLabelsLocationPropertyEditor extends TaggedIntPropertyEditor {
  static private TaggedInt[] tags = null;

  static {
    // X tick labels offer ABOVE and BELOW (17, 18), not the left and right positions used for y
    // tick labels.
    tags = new TaggedInt[5];
    // Each tag holds the menu text, the int value and the constant's name.
    tags[0] = new TaggedInt("No label", AxesStyle2DConstants.NO_LABEL, "AxesStyle2DConstants.NO_LABEL");
    tags[1] = new TaggedInt("Above", AxesStyle2DConstants.ABOVE, "AxesStyle2DConstants.ABOVE");
    tags[2] = new TaggedInt("Below", AxesStyle2DConstants.BELOW, "AxesStyle2DConstants.BELOW");
    // INSIDE and OUTSIDE (19, 20) are the same values used by YTicLabelsLocationPropertyEditor.
    tags[3] = new TaggedInt("Inside", AxesStyle2DConstants.INSIDE, "AxesStyle2DConstants.INSIDE");
    tags[4] = new TaggedInt("Outside", AxesStyle2DConstants.OUTSIDE, "AxesStyle2DConstants.OUTSIDE");
  }

  public XTicLabelsLocationPropertyEditor() {
    super(tags);
  }
}
