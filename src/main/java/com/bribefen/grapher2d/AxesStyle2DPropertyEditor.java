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
    tags[0] = new TaggedInt("Crossed axes", 0, "Grapher2D.CROSSED_AXES");
    tags[1] = new TaggedInt("Boxed axes", 1, "Grapher2D.BOXED_AXES");
    tags[2] = new TaggedInt("No axes", 2, "Grapher2D.NO_AXES");
    tags[3] = new TaggedInt("Grid", 3, "Grapher2D.GRID");
    // The tag's int, 21, carries the value, not the array position 4; it must equal
    // GRID_AND_CROSSED_AXES.
    tags[4] = new TaggedInt("Grid and crossed axes", 21,
            "Grapher2D.GRID_AND_CROSSED_AXES");
  }

  public AxesStyle2DPropertyEditor() {
    super(tags);
  }
}
