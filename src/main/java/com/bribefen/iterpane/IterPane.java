/*
 * Holds the state shared by the iteration panes: a text buffer of tab-separated rows, a number
 * format, and two non-wrapping text panes used as the scroll view and its column header.
 * Subclasses append rows to iterStringBuffer and set endOfIterStringBuffer to each row's start.
 * flush copies the buffer to the visible pane, delete drops the last row, and clear empties the
 * buffer and shows the empty text.
 */
package com.bribefen.iterpane;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.text.Style;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;

public abstract class IterPane extends JScrollPane
{
    protected TextPaneNoWrap iterTextPane = null;
    protected TextPaneNoWrap columnHeaderPane = null;
    protected StringBuffer iterStringBuffer = null;
    protected java.text.DecimalFormat outNumber = new java.text.DecimalFormat();
    /**
     * Buffer index where the latest row begins, set by each append; delete uses it to find that
     * row.
     */
    protected int endOfIterStringBuffer = 0;
    protected TabStop[] columnHeaderTStops = null;
    protected TabStop[] tStops = null;
    protected TabSet tabs = null;
    protected Style style = null;
    protected TabSet columnTabs = null;
    protected Style columnStyle = null;
    protected int iteratePlaceHolderLength = 0;
    protected int firstColumnWidth = 0;
    protected JLabel tempLabel = null;
    protected StringBuffer tempStringBuffer = null;

    public IterPane()
    {
      super();
      iterTextPane = new TextPaneNoWrap();
      columnHeaderPane = new TextPaneNoWrap();
      this.setFont(new java.awt.Font("Lucida Sans", java.awt.Font.PLAIN, 10));
      // Field initializers run before this body, so numColumns is 3 here and both stop arrays get
      // three slots.
      columnHeaderTStops = new TabStop[numColumns];
      tStops = new TabStop[numColumns];
      tempLabel = new JLabel();
      tempStringBuffer = new StringBuffer();
      tempLabel.setFont( this.getFont() );
      iterTextPane.setFont( this.getFont() );
      columnHeaderPane.setFont(columnHeaderFont);
      iterTextPane.setBackground(getBackground());
      columnHeaderPane.setBackground(getBackground());
      iterStringBuffer = new StringBuffer();
      columnHeaderPane = new TextPaneNoWrap();
      iterTextPane = new TextPaneNoWrap();
      // At least one digit on each side of the point, so 2 prints as 2.0, and at most
      // numDecimalPlaces fraction digits.
      outNumber.setMinimumIntegerDigits(1);
      outNumber.setMinimumFractionDigits(1);
      outNumber.setMaximumFractionDigits(numDecimalPlaces);

    }

    public void clear()
    {
      iterStringBuffer.setLength(0);
      endOfIterStringBuffer = 0;
      flush();
    }

    public void flush() {
      iterTextPane.setText(iterStringBuffer.toString());
      // lastIndexOf is -1 on an empty buffer, so the caret goes to 0; otherwise it goes just past
      // the final newline.
      iterTextPane.setCaretPosition(iterStringBuffer.lastIndexOf("\n") + 1);
    }

    /**
     * Removes the last row without refreshing the display. Trace with "0\ta\n1\tb\n" and the mark
     * at 4: cutting from 5 leaves "0\ta\n1", cutting from the last newline leaves "0\ta", the mark
     * becomes -1 and the newline is restored. A second call cuts from 0, finds no newline and
     * empties the buffer.
     */
    public void delete()
    {
      iterStringBuffer.delete( Math.min( endOfIterStringBuffer + 1, iterStringBuffer.length() ), iterStringBuffer.length() );
      if( iterStringBuffer.lastIndexOf("\n") >= 0 ) {
        iterStringBuffer.delete( iterStringBuffer.lastIndexOf("\n"), iterStringBuffer.length() );
        endOfIterStringBuffer = iterStringBuffer.lastIndexOf("\n");
        iterStringBuffer.append("\n");
      } else {
        iterStringBuffer.setLength(0);
        endOfIterStringBuffer = 0;
      }
    }

    abstract public void createTabStopsAndColumnHeader(); /* must be overwritten in extended classes */

    protected int numDecimalPlaces = 16;

    public int    getNumDecimalPlaces()
    {
      return numDecimalPlaces;
    }

    /**
     * Only the format changes here; column widths follow the new value after
     * createTabStopsAndColumnHeader runs again.
     */
    public void   setNumDecimalPlaces(int numDecimalPlaces)
    {
      this.numDecimalPlaces = numDecimalPlaces;
      outNumber.setMaximumFractionDigits(numDecimalPlaces);
    }

    protected int numColumns = 3;

    protected String[] columnHeaders;

    public int    getNumColumns()
    {
      return numColumns;
    }

    public void   setNumColumns(int numColumns)
    {
      this.numColumns = numColumns;
    }

    public String getColumnHeaders(int index)
    {
      return columnHeaders[index];
    }

    public String[] getColumnHeaders()
    {
      return columnHeaders;
    }

    public void   setColumnHeaders(int index,String columnHeaders)
    {
      this.columnHeaders[index] = columnHeaders;
    }

    public void   setColumnHeaders(String[] columnHeaders)
    {
      this.columnHeaders = columnHeaders;
    }

    protected java.awt.Font columnHeaderFont = new java.awt.Font("Lucida Sans", java.awt.Font.BOLD, 10);

    public java.awt.Font getColumnHeaderFont()
    {
      return columnHeaderFont;
    }

    public void   setColumnHeaderFont(java.awt.Font columnHeaderFont)
    {
      this.columnHeaderFont = columnHeaderFont;
    }

}
