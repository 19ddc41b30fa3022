/*
 * Tests Grapher2D's map between domain and pixels, mouse panning, the cursor label and the bean
 * info editors. Each test gets a fresh 301 by 201 grapher registered with the domain array and
 * four fields. The grapher reads that array, so writing into domain moves the plot, and panning
 * writes back into both the array and the fields.
 */
package com.bribefen.grapher2d;

import static org.junit.Assert.*;

import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.numberlabel.NumberLabel;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class Grapher2DTest {
  private final double[] domain = {-2, 2, -2, 2};
  private final DoubleField[] fields = {new DoubleField(), new DoubleField(), new DoubleField(),
      new DoubleField()};
  private final Grapher2D grapher = new Grapher2D();

  {
    // 301 by 201 gives columns 0 to 300 and rows 0 to 200, so whole units fall on whole pixels.
    grapher.setSize(301, 201);
    grapher.registerObjects(domain, fields[0], fields[1], fields[2], fields[3]);
  }

  @Test
  public void mapsAndPansTheRegisteredDomain() {
    domain[0] = -1;
    domain[1] = 3;
    // With x in [-1, 3] and y in [-2, 2], x = 3 is column 300 and y = -1 is row (2 - (-1)) / 4 *
    // 200 = 150.
    assertEquals(300, grapher.xToPixel(3));
    assertEquals(150, grapher.yToPixel(-1));
    assertEquals(1.2, grapher.pixelToX(grapher.xToPixel(1.2)), 1e-9);
    NumberLabel label = new NumberLabel();
    grapher.setNumberLabel(label);
    grapher.mousePressed(event(150, 100));
    // A drag of 75 pixels right and 50 down is one unit each way (75 * 4/300, 50 * 4/200), so x
    // shifts to [-2, 2] and y to [-1, 3]; the fields then show the new bounds.
    grapher.mouseDragged(event(225, 150));
    assertArrayEquals(new double[] {-2, 2, -1, 3}, domain, 1e-9);
    assertEquals("-2.0", fields[0].getText());
    assertEquals("3.0", fields[3].getText());
    // Pixel (0, 200) is the bottom-left corner, (-2, -1), printed with four decimals; leaving the
    // grapher clears the label, even with a null event.
    grapher.mouseMoved(event(0, 200));
    assertEquals("(-2.0000, -1.0000)", label.getText());
    grapher.mouseExited(null);
    assertEquals("", label.getText());
  }

  @Test
  public void beanInfoEditorsSetTheStyleThatIsDrawn() throws Exception {
    Map<String, PropertyDescriptor> properties = new HashMap<>();
    // Descriptors are read through DataGrapher2D; each location property has the editor named
    // after it, matched without case because the class name starts with a capital.
    for (PropertyDescriptor property : Introspector.getBeanInfo(DataGrapher2D.class)
        .getPropertyDescriptors()) {
      properties.put(property.getName(), property);
    }
    for (String name : new String[] {"xAxisTitleLocation", "xTicLabelsLocation",
        "yAxisTitleLocation", "yTicLabelsLocation"}) {
      assertTrue((name + "PropertyEditor").equalsIgnoreCase(
          properties.get(name).getPropertyEditorClass().getSimpleName()));
    }
    assertTrue(properties.containsKey("axesColor"));
    // The editor turns "Grid" into the int that setAxesStyle takes; with it, all 160 rows on the
    // column of x = 1 are lit, and with no axes none are.
    var editor = properties.get("axesStyle").createPropertyEditor(grapher);
    editor.setAsText("Grid");
    grapher.setAxesStyle((Integer) editor.getValue());
    assertEquals(160, litPixels());
    grapher.setAxesStyle(Grapher2D.NO_AXES);
    assertEquals(0, litPixels());
  }

  private MouseEvent event(int x, int y) {
    // The handlers are called directly, so this one MOUSE_DRAGGED event is used for press, drag
    // and move alike.
    return new MouseEvent(grapher, MouseEvent.MOUSE_DRAGGED, 0, 0, x, y, 1, false);
  }

  // Lit pixels on the column of x = 1, rows 20 to 179
  private int litPixels() {
    BufferedImage image = new BufferedImage(301, 201, BufferedImage.TYPE_INT_RGB);
    grapher.paint(image.getGraphics());
    int lit = 0;
    for (int y = 20; y < 180; y++) {
      // The mask drops the alpha byte, so a pixel counts as lit whenever it is not black.
      lit += (image.getRGB(grapher.xToPixel(1), y) & 0xffffff) == 0 ? 0 : 1;
    }
    return lit;
  }
}
