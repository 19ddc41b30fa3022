package com.bribefen.grapher2d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

/**
 *  For use by the beans editor GUI selecting different 2D axes styles for grapher panels.
 * See
 * <p/>
 * AxesStyle2DConstants
 */
public class AxesStyle2DPropertyEditor extends TaggedIntPropertyEditor {

  /**
   * Built once in the static block and shared by every editor instance.
   */
  static private TaggedInt[] tags = null;

  static {
    tags = new TaggedInt[5];
    // Each tag holds the menu text, the int value and the constant's name.
    tags[0] = new TaggedInt("Crossed axes", AxesStyle2DConstants.CROSSED_AXES, "Grapher2D.CROSSED_AXES");
    tags[1] = new TaggedInt("Boxed axes", AxesStyle2DConstants.BOXED_AXES, "Grapher2D.BOXED_AXES");
    tags[2] = new TaggedInt("No axes", AxesStyle2DConstants.NO_AXES, "Grapher2D.NO_AXES");
    tags[3] = new TaggedInt("Grid", AxesStyle2DConstants.GRID, "Grapher2D.GRID");
    tags[4] = new TaggedInt("Grid and crossed axes", AxesStyle2DConstants.GRID_AND_CROSSED_AXES,
            "Grapher2D.GRID_AND_CROSSED_AXES");
  }

  public AxesStyle2DPropertyEditor() {
    super(tags);
  }
}
