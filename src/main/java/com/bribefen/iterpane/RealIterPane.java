/*
 * Shows iterations of a real map as rows of n, x_n and f(x_n) in the buffer inherited from
 * IterPane. The constructor sets the headers and calls createTabStopsAndColumnHeader, which sizes
 * a value column from a sample with numDecimalPlaces zeros and installs the tab stops and header.
 * appendIteration adds rows that appear after flush.
 */
package com.bribefen.iterpane;

import javax.swing.text.StyleConstants;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;

public class RealIterPane extends IterPane
{

  public RealIterPane()
  {
    super();
    numColumns = 3;
    /* Create default column headers */
    columnHeaders = new String[numColumns];
    columnHeaders[0] =  "n";
    columnHeaders[1] =  "x_n";
    columnHeaders[2] =  "f(x_n)";
    createTabStopsAndColumnHeader();
  }

  @Override
  public void createTabStopsAndColumnHeader() {
    tempLabel.setFont( this.getFont() );
    iterTextPane.setFont( this.getFont() );
    columnHeaderPane.setFont(columnHeaderFont);
    iterTextPane.setForeground(getForeground());
    columnHeaderPane.setForeground(getForeground());
    iterTextPane.setBackground(getBackground());
    columnHeaderPane.setBackground(getBackground());
    tempLabel.setText("9999++");
    firstColumnWidth = tempLabel.getPreferredSize().width;

    tempStringBuffer.setLength(0);
    tempStringBuffer.append("    0.");
    // One zero per decimal place after "    0.", so the value column is measured from a number at
    // full precision; 16 zeros at the default setting.
    for( int i = 1; i <= numDecimalPlaces; i++ ) tempStringBuffer.append("0");
    tempStringBuffer.append("\n");
    tempLabel.setText( tempStringBuffer.toString() );
    iteratePlaceHolderLength = tempLabel.getPreferredSize().width;

    tempStringBuffer.setLength(0);
    tempStringBuffer.append("\t" + columnHeaders[0]);
    tStops[0] = new TabStop( 2.0f, TabStop.ALIGN_LEFT, TabStop.LEAD_NONE );
    columnHeaderTStops[0] = new TabStop( 2.0f, TabStop.ALIGN_LEFT, TabStop.LEAD_NONE );
    for( int i = 1; i < numColumns; i++ ) {
      tempStringBuffer.append("\t" + columnHeaders[i]);
      // Body stops align on the decimal point so values line up by their points; header stops at
      // the same places align left.
      tStops[i] = new TabStop( firstColumnWidth + ( i - 1) * iteratePlaceHolderLength, TabStop.ALIGN_DECIMAL, TabStop.LEAD_NONE );
      columnHeaderTStops[i] = new TabStop( firstColumnWidth + ( i - 1) * iteratePlaceHolderLength, TabStop.ALIGN_LEFT, TabStop.LEAD_NONE );
    }
    tabs = new TabSet( tStops );
    style = iterTextPane.getLogicalStyle();
    StyleConstants.setTabSet( style, tabs );
    iterTextPane.setLogicalStyle(  style );
    columnTabs = new TabSet( columnHeaderTStops );
    columnStyle = columnHeaderPane.getLogicalStyle();
    StyleConstants.setTabSet( columnStyle, columnTabs );
    columnHeaderPane.setLogicalStyle( columnStyle );
    columnHeaderPane.setText( tempStringBuffer.toString() );
    setColumnHeaderView( columnHeaderPane );
    setViewportView( iterTextPane );
  }

  /**
   * Marks the row start for delete, then writes n, x and f(x), each shown as Infinity if it is
   * infinite or NaN. Example: n = 2, x = 0.5, f(x) = 1 gives "2\t0.5\t1.0\n".
   */
  public void appendIteration(int n, double iterX, double funcIterX)
  {
    String iterString = "";
    String funcIterString = "";
    endOfIterStringBuffer = iterStringBuffer.length();
    if( (!Double.isInfinite( iterX )) && (!(java.lang.Double.isNaN( iterX )) ) ) {
      iterString = outNumber.format( iterX );
    } else {
      iterString =  "Infinity";
    }
    if( (!Double.isInfinite( funcIterX )) && (!(java.lang.Double.isNaN( funcIterX )) ) ) {
      funcIterString = outNumber.format( funcIterX );
    } else {
      funcIterString = "Infinity";
    }
    iterStringBuffer.append( n + "\t" + iterString + "\t" + funcIterString + "\n" );
  }

  /**
   * Two-column row; unlike the overload above there is no finite check, so a non-finite x goes
   * straight to outNumber.
   */
  public void appendIteration(int n, double iterX)
  {
    endOfIterStringBuffer = iterStringBuffer.length();
    iterStringBuffer.append(n + "\t" + outNumber.format( iterX ) + "\n");
  }

}
