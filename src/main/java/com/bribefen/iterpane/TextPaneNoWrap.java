package com.bribefen.iterpane;

import javax.swing.JTextPane;

/**
 * A text pane whose lines never wrap: it is as wide as its longest line, so a scroll pane
 * scrolls it sideways.
 */
public class TextPaneNoWrap extends JTextPane {

  @Override
  public boolean getScrollableTracksViewportWidth() {
    // Fill the viewport only while the text is narrower than it.
    return getParent() == null || getUI().getPreferredSize(this).width <= getParent().getSize().width;
  }
}
