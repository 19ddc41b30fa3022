/*
 * Checks that a real domain preset reaches the four text fields, the shared domain array and the
 * grapher, and that number fields flag text that gives no value. The grapher and the choice box
 * are registered with the same array and fields, so one put from the box updates all three.
 */
package com.bribefen.domainchoicebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.functionfield.IntField;
import com.bribefen.grapher2d.Grapher2D;

import org.junit.Test;

public class DomainChoiceBoxTest {

  @Test
  public void realPresetsFillGrapherArrayAndFields() {
    Grapher2D grapher = new Grapher2D();
    double[] domainRange = {0, 0, 0, 0};
    DoubleField[] fields = {new DoubleField(), new DoubleField(), new DoubleField(), new DoubleField()};
    grapher.registerObjects(domainRange, fields[0], fields[1], fields[2], fields[3]);
    RealDomainChoiceBox box = new RealDomainChoiceBox();
    box.registerObjects(grapher, domainRange, fields[0], fields[1], fields[2], fields[3]);
    // Preset 4 is the one whose x minimum reads "-2pi" and y maximum "pi/2"; putDomainRangeVals
    // then writes it out.
    box.setSelectedIndex(4);
    box.putDomainRangeVals();
    assertEquals("-2pi", fields[0].getText());
    assertEquals("pi/2", fields[3].getText());
    // The field's text is parsed, so -2pi comes back within 1e-15, while the array and the grapher
    // hold pi/2 exactly.
    assertEquals(-2 * Math.PI, fields[0].getDoubleVal(), 1e-15);
    assertEquals(Math.PI / 2, domainRange[3], 0.0);
    assertEquals(Math.PI / 2, grapher.getYMax(), 0.0);
  }

  @Test
  public void fieldsMarkTextThatGivesNoNumber() {
    DoubleField field = new DoubleField();
    field.setText("1/0");
    assertTrue(field.hasError());
    assertNotEquals(new DoubleField().getBackground(), field.getBackground());
    // setDoubleText shows -3.7000000000000006 as "-3.7" and clears the error mark.
    field.setDoubleText(-3.7000000000000006);
    assertEquals("-3.7", field.getText());
    assertFalse(field.hasError());
    IntField intField = new IntField();
    // An IntField rejects 2.5 but evaluates "2*4" to 8.
    intField.setText("2.5");
    assertTrue(intField.hasError());
    intField.setText("2*4");
    assertFalse(intField.hasError());
    assertEquals(8, intField.getIntVal());
  }
}
