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
    tags[0] = new TaggedInt("No label", 10, "AxesStyle2DConstants.NO_LABEL");
    tags[1] = new TaggedInt("Above", 17, "AxesStyle2DConstants.ABOVE");
    tags[2] = new TaggedInt("Below", 18, "AxesStyle2DConstants.BELOW");
    // INSIDE and OUTSIDE (19, 20) are the same values used by YTicLabelsLocationPropertyEditor.
    tags[3] = new TaggedInt("Inside", 19, "AxesStyle2DConstants.INSIDE");
    tags[4] = new TaggedInt("Outside", 20, "AxesStyle2DConstants.OUTSIDE");
  }

  public XTicLabelsLocationPropertyEditor() {
    super(tags);
  }
}
