/*
 * Renders iterations of a complex map as tab-separated text rows, with columns n, the iterate and
 * its image, in the buffer inherited from IterPane. Each appendIteration overload records where
 * its row starts and formats every value either as a parenthesised pair or as a+bi. A value with
 * an infinite or NaN part prints as Infinity. The constructor calls createTabStopsAndColumnHeader
 * once to size the columns and set the header; rows reach the screen only when flush runs.
 */
package com.bribefen.iterpane;

import com.bribefen.complex.Complex;

import javax.swing.text.StyleConstants;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;

public class ComplexIterPane extends IterPane
{
  /**
   * When true, values print as (first , second) instead of a+bi; the flag also picks the sample
   * string that sets column width, so widths follow it only after createTabStopsAndColumnHeader
   * runs again.
   */
  private boolean polar = false;

  public void setPolar(boolean polar)
  {
    this.polar = polar;
  }

  public boolean getPolar()
  {
    return polar;
  }

  public ComplexIterPane()
  {
    super();
    numColumns = 3;
    columnHeaders = new String[numColumns];
    columnHeaders[0] =  "n";
    columnHeaders[1] =  "z_n";
    columnHeaders[2] =  "f(z_n)";
    createTabStopsAndColumnHeader();
  }

  /**
   * Recording the buffer length before appending lets delete remove exactly this row. Example, not
   * polar: n = 3, z = 1.5 - 2i gives "3\t1.5-2.0i\n", since outNumber keeps at least one fraction
   * digit and the sign is placed before |im|.
   */
  public void  appendIteration(int n, Complex z)
  {
    String iterPlusSign = "";
    endOfIterStringBuffer = iterStringBuffer.length();
    iterStringBuffer.append(n + "");
    if( (!Double.isInfinite( Math.abs( z.im()) )) && (!(java.lang.Double.isNaN( z.im())) ) &&
                                                    (!Double.isInfinite( Math.abs( z.re()) )) && (!(java.lang.Double.isNaN( z.re())) ) ) {
      if( polar ) {
        iterStringBuffer.append("\t(" + outNumber.format( z.re() ) + " , " + outNumber.format( z.im() ) + ")");
      } else {
        // Math.signum(-0.0) is -0.0, which is not below zero, so a negative-zero imaginary part
        // prints with +.
        if( Math.signum( z.im() ) < 0.0 )  iterPlusSign = "-"; else iterPlusSign = "+";
        iterStringBuffer.append("\t" + outNumber.format( z.re() ) + iterPlusSign + outNumber.format( Math.abs( z.im() ) ) + "i");
      }
    } else {
      iterStringBuffer.append("\t" + "Infinity");
    }
    iterStringBuffer.append("\n");
  }

  /**
   * Writes n followed by numColumns - 1 values taken from z in order, two for the default three
   * columns; z must hold at least that many entries.
   */
  public void  appendIteration(int n, Complex[] z)
  {
    String iterPlusSign = "";
    endOfIterStringBuffer = iterStringBuffer.length();
    iterStringBuffer.append(n + "");
    for( int i = 0; i <= numColumns - 2; i++ ) {
      if( (!Double.isInfinite( Math.abs( z[i].im()) )) && (!(java.lang.Double.isNaN( z[i].im())) ) &&
                                                          (!Double.isInfinite( Math.abs( z[i].re()) )) && (!(java.lang.Double.isNaN( z[i].re())) ) ) {
        if( polar ) {
          iterStringBuffer.append("\t(" + outNumber.format( z[i].re() ) + " , " + outNumber.format( z[i].im() ) + ")");
        } else {
          if( Math.signum( z[i].im() ) < 0.0 )  iterPlusSign = "-"; else iterPlusSign = "+";
          iterStringBuffer.append("\t" + outNumber.format( z[i].re() ) + iterPlusSign + outNumber.format( Math.abs( z[i].im() ) ) + "i");
        }
      } else {
        iterStringBuffer.append("\t" + "Infinity");
      }
    }
    iterStringBuffer.append("\n");
  }

  /**
   * Same row layout from raw parts: each of the two values becomes Infinity on its own if either
   * of its parts is infinite or NaN, and the whole row is appended in one call.
   */
  public void  appendIteration(int n, double iterX, double iterY, double funcIterX, double funcIterY)
  {
    String  iterPlusSign = "";
    String  funcIterPlusSign = "";
    String iterString = "";
    String funcIterString = "";
    endOfIterStringBuffer = iterStringBuffer.length();
    if( (!Double.isInfinite( Math.abs( iterX) )) && (!(java.lang.Double.isNaN( iterX)) ) &&
                                                    (!Double.isInfinite( iterY)) && (!(java.lang.Double.isNaN( iterY)) ) ) {
      if( polar ) {
        iterString = "(" + outNumber.format( iterX ) + " , " + outNumber.format( iterY ) + ")";
      } else {
        if( Math.signum( iterY ) < 0.0 )  iterPlusSign = "-"; else iterPlusSign = "+";
        iterString = outNumber.format( iterX ) + iterPlusSign + outNumber.format( Math.abs( iterY ) ) + "i";
      }
    } else {
      iterString = "Infinity";
    }
    if( (!Double.isInfinite( Math.abs( funcIterX) )) && (!(java.lang.Double.isNaN( funcIterX)) ) &&
                                                        (!Double.isInfinite( funcIterY)) && (!(java.lang.Double.isNaN( funcIterY)) ) ) {
      if( polar ) {
        funcIterString = "(" + outNumber.format( funcIterX ) + " , " + outNumber.format( funcIterY ) + ")";
      } else {
        if( Math.signum( funcIterY ) < 0.0 )  funcIterPlusSign = "-"; else funcIterPlusSign = "+";
        funcIterString = outNumber.format( funcIterX ) + funcIterPlusSign + outNumber.format( Math.abs( funcIterY ) ) + "i";
      }
    } else {
      funcIterString = "Infinity";
    }
    iterStringBuffer.append( n + "\t" + iterString + "\t" + funcIterString + "\n" );
  }

  public void appendIteration(int n, double iterX, double iterY)
  {
    String iterPlusSign = "";
    endOfIterStringBuffer = iterStringBuffer.length();
    if( (!Double.isInfinite( Math.abs( iterX) )) && (!(java.lang.Double.isNaN( iterX)) ) &&
                                                    (!Double.isInfinite( iterY)) && (!(java.lang.Double.isNaN( iterY)) ) ) {
      if( polar ) {
        iterStringBuffer.append( n + "\t(" + outNumber.format( iterX ) + " , " + outNumber.format( iterY ) + ")\n" );
      } else {
        if( Math.signum( iterY ) < 0.0 )  iterPlusSign = "-"; else iterPlusSign = "+";
        iterStringBuffer.append(n + "\t" + outNumber.format( iterX ) + iterPlusSign + outNumber.format( Math.abs( iterY ) ) + "i\n");
      }
    } else {
      // Double.POSITIVE_INFINITY turns into the text "Infinity" here, matching the other
      // overloads.
      iterStringBuffer.append(n + "\t" + java.lang.Double.POSITIVE_INFINITY + "\n");
    }
  }

  /**
   * Measures the index column with the label text "9999++" (width W) and one value column from a
   * sample string (width P), then puts stop 0 at 2 points and stop i at W + (i-1)·P; for three
   * columns the stops fall at 2, W and W+P. Body stops align on the decimal point, header stops
   * align left.
   */
  @Override
  public void createTabStopsAndColumnHeader() {
    // Copies the current font and colours onto the measuring label and both panes so the measured
    // sizes match what is drawn.
    tempLabel.setFont(getFont());
    iterTextPane.setFont(getFont());
    columnHeaderPane.setFont(columnHeaderFont);
    iterTextPane.setForeground(getForeground());
    columnHeaderPane.setForeground(getForeground());
    iterTextPane.setBackground(getBackground());
    columnHeaderPane.setBackground(getBackground());
    tempLabel.setText("9999++");
    firstColumnWidth = tempLabel.getPreferredSize().width;

    if( polar ) {
      tempStringBuffer.setLength(0);
      tempStringBuffer.append("    (0. , 0.)");
    } else {
      tempStringBuffer.setLength(0);
      tempStringBuffer.append("    0.0.+i");
    }
    // Two numbers per value, so the sample gets 2 * numDecimalPlaces zeros, 32 at the default 16
    // places.
    for( int i = 1; i <= 2 * numDecimalPlaces; i++ ) tempStringBuffer.append("0");
    tempStringBuffer.append("\n");
    tempLabel.setText( tempStringBuffer.toString() );
    iteratePlaceHolderLength = tempLabel.getPreferredSize().width;

    tempStringBuffer.setLength(0);
    // The header starts with a tab so its first title sits at the 2-point stop, while body rows
    // begin with n directly.
    tempStringBuffer.append("\t" + columnHeaders[0]);
    tStops[0] = new TabStop( 2.0f, TabStop.ALIGN_LEFT, TabStop.LEAD_NONE );
    columnHeaderTStops[0] = new TabStop( 2.0f, TabStop.ALIGN_LEFT, TabStop.LEAD_NONE );
    for( int i = 1; i < numColumns; i++ ) {
      tempStringBuffer.append("\t" + columnHeaders[i]);
      tStops[i] = new TabStop( firstColumnWidth + (i - 1) * iteratePlaceHolderLength, TabStop.ALIGN_DECIMAL, TabStop.LEAD_NONE );
      columnHeaderTStops[i] = new TabStop( firstColumnWidth + (i - 1) * iteratePlaceHolderLength, TabStop.ALIGN_LEFT, TabStop.LEAD_NONE );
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

}
