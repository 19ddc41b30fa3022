/*
 * Computes and plots the zeros of a polynomial of degree n whose coefficients depend on a real
 * parameter b, inside a Swing applet. Coefficient c_0 is 1 and c_k is (-1)^k times C(n,k) times
 * pochhammerRatio(b,k). update() builds these coefficients and lists them, hands them to a
 * JenkinsTraub solver, and shows the returned roots in a table and as red points on a
 * complex-plane grapher. The constructor sets defaults, init() builds the widgets on the event
 * thread, and initStuff() wires the widgets together and draws the first result. After that, the
 * Update button revalidates every field before recomputing, while dragging the b slider or
 * pressing keys on it recomputes directly with the last accepted degree.
 */
package com.bribefen.hypergeometriczeros;

import com.bribefen.complex.Complex;
import com.bribefen.convert.Convert;
import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.domainchoicebox.ComplexDomainChoiceBox;
import com.bribefen.findroot.JenkinsTraub;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.functionfield.IntField;
import com.bribefen.iterpane.ComplexIterPane;
import com.bribefen.iterpane.RealIterPane;
import com.bribefen.myclasses.MachineEpsilon;
import com.bribefen.numberlabel.NumberLabel;
import com.bribefen.plotstuff2d.PlotStuff2D;
import com.bribefen.slider.Slider;
import com.bribefen.zoompanel.ZoomPanel325x80;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.JTextComponent;

////////////////////////////////////////////////////////////////////////////////
public class HyperGeometricZeros extends JApplet
{
   /**
    * Polynomial degree n, which is also the number of roots listed and plotted. It changes only
    * when isInputInfoGood passes, so the slider handlers reuse the last accepted value.
    */
   private int degree;
   /**
    * bVal is the parameter b, and bMin and bMax bound the slider; their starting values -1, -8 and
    * 0 must stay in step with the texts and slider settings in initComponents.
    */
   private double bVal, bMin, bMax;
   /**
    * Coefficients are read at indices 0..degree and roots at 0..degree-1, which are the ranges
    * update uses.
    */
   private double[] coeffsRe, coeffsIm, rootsRe, rootsIm;
   private Complex zIn, zOut;
   /**
    * Point trace for the roots; update points its data at the solver's arrays and limits it to
    * degree points.
    */
   private PlotStuff2D rootsPlot;
   /**
    * Tolerance that pochhammerRatio uses to decide whether b counts as an integer.
    */
   double eps;
   private double cursorX=0, cursorY=0, lastX=0, lastY=0;
   private boolean componentIsFocused=false, funcHasBeenGraphed=false, dragging=false;
   private Complex zVal=new Complex(), zRange=new Complex();
   /**
    * Background that clearLabels restores on every input field.
    */
   private Color backgroundColor=new Color(235,235,235);
   /**
    * Last text field to gain focus, set by the four domain-field handlers or taken from the zoom
    * panel.
    */
   private JTextComponent focusField=null;
   /**
    * Plot domain as {xMin, xMax, yMin, yMax}, matching the initial texts of the four domain
    * fields; initStuff hands this same array object to grapher and domainChoiceBox, and
    * isInputInfoGood writes into it in place.
    */
   private double[] domainRange={-2,2,-2,2};
//==============================================================================
   public HyperGeometricZeros(){
      // An instance is created before the static getter is read; eps then feeds the integer test
      // in pochhammerRatio.
      new MachineEpsilon();
      eps=MachineEpsilon.getEpsilon();
      roots=new JenkinsTraub();
      // Default degree 8 matches the "8" written into degreeField.
      degree=8;
      zIn=new Complex(0,0);
      zOut=new Complex();
      // findCoeffs makes coefficient arrays of degree+1 entries, and the solver returns its own root arrays.
      coeffsRe=new double[50];
      coeffsIm=new double[50];
      rootsRe=new double[50];
      rootsIm=new double[50];
      // b starts at -1 inside the slider range [-8,0], the same values given to bField, bMinField,
      // bMaxField and bSlider.
      bVal=-1; bMin=-8; bMax=0;
   }
//==============================================================================
   public void init(){
      // The look and feel is set before any widget is created so the widgets use it; a failure is
      // only printed.
      try{
         UIManager.setLookAndFeel(new MetalLookAndFeel());
      }
      catch (Exception ex) {ex.printStackTrace();}
      try{
         // invokeAndWait builds the widgets on the event thread and blocks until it finishes, so
         // initStuff below sees every widget field assigned; if building throws, the exception is
         // only printed and initStuff still runs.
         EventQueue.invokeAndWait(new Runnable(){
            public void run(){
               initComponents();
            }
         });
      } catch (Exception ex) {ex.printStackTrace();}
      initStuff();
      }
//------------------------------------------------------------------------------
   private void initComponents(){
      // Every widget is created first and then configured, added and placed; the panels use null
      // layouts, so each setBounds call gives absolute pixel positions inside the parent.
      rootsPlot=new PlotStuff2D();
      crossedBoxedAxesButtonGroup = new ButtonGroup();
      hyperGeometricZerosPanel = new JPanel();
      rootsIterPane = new ComplexIterPane();
      grapherDomainPanel = new JPanel();
      grapher = new DataGrapher2D();
      yMaxField = new DoubleField();
      yMinField = new DoubleField();
      xMinField = new DoubleField();
      xMaxField = new DoubleField();
      domainChoiceBox = new ComplexDomainChoiceBox();
      cursorLabel = new JLabel();
      cursorLocateLabel = new NumberLabel();
      crossedAxesButton = new JRadioButton();
      boxedAxesButton = new JRadioButton();
      defaultDomainButton = new JButton();
      coeffsIterPane = new RealIterPane();
      infoPanel = new JPanel();
      degreeLabel = new JLabel();
      degreeField = new IntField();
      updateButton = new JButton();
      bMinField = new DoubleField();
      bSlider = new Slider();
      bMaxField = new DoubleField();
      bLabel = new JLabel();
      bField = new DoubleField();
      errorLabel = new JLabel();
      zoomPanel = new ZoomPanel325x80();
      // Roots are drawn as unconnected points of size 3.
      rootsPlot.setPlotColor(new Color(204, 0, 0));
      rootsPlot.setPlotSize(3);
      rootsPlot.setPlotStyle(PlotStuff2D.POINTS);
   getContentPane().setLayout(null);
   hyperGeometricZerosPanel.setBackground(new Color(204,204,204));
   hyperGeometricZerosPanel.setLayout(null);
   // The roots table shows an index and a complex value to 10 decimal places; coeffsIterPane shows
   // the real coefficients the same way.
   rootsIterPane.setColumnHeaders(new String[]{"k","zero_k"});
   rootsIterPane.setNumColumns(2);
   rootsIterPane.setNumDecimalPlaces(10);
   hyperGeometricZerosPanel.add(rootsIterPane);
   rootsIterPane.setBounds(465,115,210,160);
   grapherDomainPanel.setBackground(new Color(204,204,204));
   grapherDomainPanel.setBorder(BorderFactory.createEtchedBorder());
   grapherDomainPanel.setLayout(null);
   grapher.setXAxisTitle("Re");
   grapher.setXAxisTitleColor(new Color(204,204,204));
   grapher.setXMax(1.0);
   grapher.setXMin(-1.0);
   grapher.setXTicLabelsColor(new Color(204,204,204));
   grapher.setYAxisTitle("Im");
   grapher.setYAxisTitleColor(new Color(204,204,204));
   grapher.setYMax(1.0);
   grapher.setYMin(-1.0);
   grapher.setAxesColor(new Color(204,204,204));
   grapher.setBorder(BorderFactory.createEtchedBorder());
   // A single trace, which is used for the roots plot.
   grapher.setNumTraces(1);
   // Each mouse event goes to the grapher's own method of the same name; the wrapper methods add
   // label clearing, focus tracking or a redraw.
   grapher.addMouseListener(new MouseAdapter(){
         public void mouseClicked(MouseEvent evt)
         {grapherMouseClicked(evt);
         }
         public void mouseEntered(MouseEvent evt)
         {grapherMouseEntered(evt);
         }
         public void mouseExited(MouseEvent evt)
         {grapherMouseExited(evt);
         }
         public void mousePressed(MouseEvent evt)
         {grapherMousePressed(evt);
         }
         public void mouseReleased(MouseEvent evt)
         {grapherMouseReleased(evt);
         }
      });
   grapher.addMouseMotionListener(new MouseMotionAdapter(){
      public void mouseDragged(MouseEvent evt)
      {grapherMouseDragged(evt);
      }
      public void mouseMoved(MouseEvent evt)
      {grapherMouseMoved(evt);
      }
   });
   grapherDomainPanel.add(grapher);
   grapher.setBounds(45,35,300,300);
   // The domain field texts match domainRange's initial {-2,2,-2,2}, and each field records itself
   // in focusField when it gains focus.
   yMaxField.setText("2");
   yMaxField.setFont(new Font("LucidaSans", Font.PLAIN, 10));
   yMaxField.addFocusListener(new FocusAdapter()
      {public void focusGained(FocusEvent evt)
         {yMaxFieldFocusGained(evt);
         }
   });
      grapherDomainPanel.add(yMaxField);
      yMaxField.setBounds(2,19,40,15);

      yMinField.setText("-2");
      yMinField.setFont(new Font("LucidaSans", Font.PLAIN, 10));
      yMinField.addFocusListener(new FocusAdapter()
      {public void focusGained(FocusEvent evt)
         {yMinFieldFocusGained(evt);
         }
      });
      grapherDomainPanel.add(yMinField);
      yMinField.setBounds(2,320,40,15);

      xMinField.setText("-2");
      xMinField.setFont(new Font("LucidaSans", Font.PLAIN, 10));
      xMinField.addFocusListener(new FocusAdapter()
      {public void focusGained(FocusEvent evt)
         {xMinFieldFocusGained(evt);
         }
      });
      grapherDomainPanel.add(xMinField);
      xMinField.setBounds(45,335,40,15);

      xMaxField.setText("2");
      xMaxField.setFont(new Font("LucidaSans", Font.PLAIN, 10));
      xMaxField.addFocusListener(new FocusAdapter() {
         public void focusGained(FocusEvent evt) {
            xMaxFieldFocusGained(evt);
         }
      });
      grapherDomainPanel.add(xMaxField);
      xMaxField.setBounds(305,335,40,15);

      domainChoiceBox.setSelectedIndex(2);
      domainChoiceBox.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            domainChoiceBoxActionPerformed(evt);
         }
      });
      grapherDomainPanel.add(domainChoiceBox);
      domainChoiceBox.setBounds(45,19,205,15);

      cursorLabel.setBackground(Color.white);
      cursorLabel.setFont(new Font("LucidaSans", Font.BOLD, 10));
      cursorLabel.setText("Cursor:");
      grapherDomainPanel.add(cursorLabel);
      cursorLabel.setBounds(100,335,38,15);

      cursorLocateLabel.setText("invisible");
      cursorLocateLabel.setFont(new Font("LucidaSans", Font.PLAIN, 10));
      grapherDomainPanel.add(cursorLocateLabel);
      cursorLocateLabel.setBounds(150,335,150,15);

      crossedAxesButton.setBackground(Color.white);
      // Both axis buttons share one ButtonGroup, so at most one is selected at a time, and Crossed
      // starts selected.
      crossedBoxedAxesButtonGroup.add(crossedAxesButton);
      crossedAxesButton.setFont(new Font("LucidaSans", Font.PLAIN, 10));
      crossedAxesButton.setSelected(true);
      crossedAxesButton.setText("Crossed");
      crossedAxesButton.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
      crossedAxesButton.setMargin(new Insets(0,0,0,0));
      crossedAxesButton.setOpaque(false);
      crossedAxesButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            crossedAxesButtonActionPerformed(evt);
         }
      });
      grapherDomainPanel.add(crossedAxesButton);
      crossedAxesButton.setBounds(210,3,56,15);

      boxedAxesButton.setBackground(Color.white);
      crossedBoxedAxesButtonGroup.add(boxedAxesButton);
      boxedAxesButton.setFont(new Font("LucidaSans", Font.PLAIN, 10));
      boxedAxesButton.setText("Boxed axes");
      boxedAxesButton.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
      boxedAxesButton.setMargin(new Insets(0,0,0,0));
      boxedAxesButton.setOpaque(false);
      boxedAxesButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            boxedAxesButtonActionPerformed(evt);
         }
      });
      grapherDomainPanel.add(boxedAxesButton);
      boxedAxesButton.setBounds(270,3,82,15);

      defaultDomainButton.setFont(new Font("LucidaSans", Font.BOLD, 10));
      defaultDomainButton.setText("Default Domain");
      defaultDomainButton.setMargin(new Insets(2,2,2,2));
      // Registered as a mouse listener rather than an action listener, so only mouse clicks
      // trigger it and keyboard activation of the button does not.
      defaultDomainButton.addMouseListener(new MouseAdapter() {
         public void mouseClicked(MouseEvent evt) {
            defaultDomainButtonMouseClicked(evt);
         }
      });
      grapherDomainPanel.add(defaultDomainButton);
      defaultDomainButton.setBounds(253,19,91,15);

      hyperGeometricZerosPanel.add(grapherDomainPanel);
      grapherDomainPanel.setBounds(0,0,350,355);

      coeffsIterPane.setColumnHeaders(new String[]{"k","c_k"});
      coeffsIterPane.setNumColumns(2);
      coeffsIterPane.setNumDecimalPlaces(10);
      hyperGeometricZerosPanel.add(coeffsIterPane);
      coeffsIterPane.setBounds(350,115,115,160);

      infoPanel.setBackground(new Color(204,204,204));
      infoPanel.setBorder(BorderFactory.createEtchedBorder());
      infoPanel.setLayout(null);

      degreeLabel.setFont(new Font("Lucida Sans", Font.BOLD, 12));
      degreeLabel.setText("Degree:");
      infoPanel.add(degreeLabel);
      degreeLabel.setBounds(30,10,50,15);

      // Matches the constructor's default degree of 8.
      degreeField.setText("8");
      infoPanel.add(degreeField);
      degreeField.setBounds(80,10,30,18);

      updateButton.setFont(new Font("Lucida Sans", Font.BOLD, 12));
      updateButton.setText("Update");
      updateButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent evt) {
            updateButtonActionPerformed(evt);
         }
      });
      infoPanel.add(updateButton);
      updateButton.setBounds(118,10,120,18);

      bMinField.setText("-8");
      infoPanel.add(bMinField);
      bMinField.setBounds(30,40,40,18);

      // Bounds and value match bMin, bMax and bVal from the constructor.
      bSlider.setDoubleMax(0.0);
      bSlider.setDoubleMin(-8.0);
      bSlider.setDoubleVal(-1.0);
      bSlider.setOpaque(false);
      // Mouse entry requests focus so that key presses reach bSliderKeyPressed; drags and keys
      // both recompute.
      bSlider.addMouseListener(new MouseAdapter() {
         public void mouseEntered(MouseEvent evt) {
            bSliderMouseEntered(evt);
         }
         public void mouseExited(MouseEvent evt) {
            bSliderMouseExited(evt);
         }
      });
      bSlider.addMouseMotionListener(new MouseMotionAdapter() {
         public void mouseDragged(MouseEvent evt) {
            bSliderMouseDragged(evt);
         }
      });
      bSlider.addKeyListener(new KeyAdapter() {
         public void keyPressed(KeyEvent evt) {
            bSliderKeyPressed(evt);
         }
      });
      infoPanel.add(bSlider);
      bSlider.setBounds(75,40,170,18);
      bMaxField.setText("0");
      infoPanel.add(bMaxField);
      bMaxField.setBounds(250,40,40,18);

      bLabel.setFont(new Font("Lucida Sans", Font.BOLD, 12));
      bLabel.setHorizontalAlignment(JLabel.RIGHT);
      bLabel.setText("b=");
      infoPanel.add(bLabel);
      bLabel.setBounds(85,60,20,18);

      bField.setText("-1.0");
      infoPanel.add(bField);
      bField.setBounds(105,60,130,18);

      errorLabel.setFont(new Font("Lucida Sans", Font.PLAIN, 10));
      errorLabel.setText("error message");
      infoPanel.add(errorLabel);
      errorLabel.setBounds(10,90,330,15);

      hyperGeometricZerosPanel.add(infoPanel);
      infoPanel.setBounds(350,0,325,115);

      zoomPanel.setOpaque(false);
      // Every bound property change on the zoom panel arrives here, and zoomPanelPropertyChange
      // sorts the events by name.
      zoomPanel.addPropertyChangeListener(new PropertyChangeListener() {
         public void propertyChange(PropertyChangeEvent evt) {
            zoomPanelPropertyChange(evt);
         }
      });
      hyperGeometricZerosPanel.add(zoomPanel);
      zoomPanel.setBounds(350,275,325,80);

      getContentPane().add(hyperGeometricZerosPanel);
      hyperGeometricZerosPanel.setBounds(0,0,675,355);

   }
//------------------------------------------------------------------------------
   private void updateButtonActionPerformed(ActionEvent evt) {
      // Field backgrounds and error text from an earlier attempt are reset first, and nothing is
      // recomputed unless every field is free of errors.
      clearLabels();
      if (isInputInfoGood()){
         update();
      }
   }
//------------------------------------------------------------------------------
   private void grapherMouseClicked(MouseEvent evt) {
      clearLabels();
      grapher.mouseClicked(evt);
   }

//------------------------------------------------------------------------------
   private void grapherMouseEntered(MouseEvent evt) {
      // Focus is requested on entry so the grapher can receive key events; componentIsFocused
      // stores the result of the request.
      componentIsFocused = grapher.requestFocusInWindow();
      grapher.mouseEntered(evt);
   }

//------------------------------------------------------------------------------
   private void grapherMouseExited(MouseEvent evt) {
      componentIsFocused = false;
      grapher.mouseExited(evt);
   }

//------------------------------------------------------------------------------
   private void grapherMousePressed(MouseEvent evt) {
      grapher.mousePressed(evt);
   }

//------------------------------------------------------------------------------
   private void grapherMouseReleased(MouseEvent evt) {
      grapher.mouseReleased(evt);
   }

//------------------------------------------------------------------------------
   private void grapherMouseDragged(MouseEvent evt) {
      // Dragging changes the view, so the plot is redrawn after each drag event.
      grapher.mouseDragged(evt);
      grapher.plotData();
   }

//------------------------------------------------------------------------------
   private void grapherMouseMoved(MouseEvent evt) {
      grapher.mouseMoved(evt);
   }

//------------------------------------------------------------------------------
   private void yMaxFieldFocusGained(FocusEvent evt) {
      // Records which domain field was focused last; the four domain-field handlers are identical.
      focusField = (DoubleField)evt.getSource();
   }

//------------------------------------------------------------------------------
   private void yMinFieldFocusGained(FocusEvent evt) {
      focusField = (DoubleField)evt.getSource();
   }

//------------------------------------------------------------------------------
   private void xMinFieldFocusGained(FocusEvent evt) {
      focusField = (DoubleField)evt.getSource();
   }

//------------------------------------------------------------------------------
   private void xMaxFieldFocusGained(FocusEvent evt) {
      focusField = (DoubleField)evt.getSource();
   }

//------------------------------------------------------------------------------
   private void domainChoiceBoxActionPerformed(ActionEvent evt) {
      // The choice box writes its domain values, and the grapher then redraws.
      domainChoiceBox.putDomainRangeVals();
      grapher.plotData();
   }

//------------------------------------------------------------------------------
   private void crossedAxesButtonActionPerformed(ActionEvent evt) {
      // The style follows the Crossed button alone; in the shared ButtonGroup, Crossed being
      // unselected means Boxed was chosen.
      if (crossedAxesButton.isSelected()){
         grapher.setAxesStyle(DataGrapher2D.CROSSED_AXES);
      }
      else{
         grapher.setAxesStyle(DataGrapher2D.BOXED_AXES);
      }
      grapher.plotData();
   }

//------------------------------------------------------------------------------
   private void boxedAxesButtonActionPerformed(ActionEvent evt) {
      // Same body as the Crossed handler, so either button produces the same result.
      if (crossedAxesButton.isSelected()){
         grapher.setAxesStyle(DataGrapher2D.CROSSED_AXES);
      }
      else{
         grapher.setAxesStyle(DataGrapher2D.BOXED_AXES);
      }
      grapher.plotData();
   }

//------------------------------------------------------------------------------
   private void defaultDomainButtonMouseClicked(MouseEvent evt) {
      // Runs the same two calls as domainChoiceBoxActionPerformed.
      domainChoiceBox.putDomainRangeVals();
      grapher.plotData();
   }

//------------------------------------------------------------------------------
   private void bSliderMouseDragged(MouseEvent evt) {
      // This path skips isInputInfoGood, so degree and the domain keep their last accepted values;
      // bField is overwritten so that it shows the slider's b.
      bVal=bSlider.getDoubleVal(evt);
      bField.setDoubleText(bVal);
      errorLabel.setText("");
      update();
   }

//------------------------------------------------------------------------------
   private void zoomPanelPropertyChange(PropertyChangeEvent evt) {
      // Only the zoom slider's own event triggers a redraw; any other property change, including
      // those Swing fires for the panel itself, just refreshes focusField from the zoom panel.
      if(evt.getPropertyName().equals("zoomSliderHasMoved")){
         grapher.plotData();
      }
      else{
      focusField=zoomPanel.getFocusField();
      }
   }

   private void bSliderKeyPressed(KeyEvent evt) {
      // Same steps as a drag, applied to keyboard changes.
      bVal=bSlider.getDoubleVal(evt);
      bField.setDoubleText(bVal);
      errorLabel.setText("");
      update();
   }

   private void bSliderMouseEntered(MouseEvent evt) {
      componentIsFocused=bSlider.requestFocusInWindow();
   }

   private void bSliderMouseExited(MouseEvent evt) {
      componentIsFocused=false;
   }

//------------------------------------------------------------------------------
   private void clearLabels(){
      // Restores every input field's background and clears the zoom panel's labels and the error
      // text.
      bField.setBackground(backgroundColor);
      xMinField.setBackground(backgroundColor);
      xMaxField.setBackground(backgroundColor);
      yMinField.setBackground(backgroundColor);
      yMaxField.setBackground(backgroundColor);
      degreeField.setBackground(backgroundColor);
      bMinField.setBackground(backgroundColor);
      bMaxField.setBackground(backgroundColor);
      zoomPanel.clearLabels();
      errorLabel.setText("");
   }

//------------------------------------------------------------------------------
   private void initStuff(){
      // The shared domainRange and the four domain fields are handed to grapher and
      // domainChoiceBox before grapher.init runs, and the column headers exist before update fills
      // the panes.
      grapher.registerObjects(domainRange, xMinField, xMaxField, yMinField, yMaxField);
      grapher.setNumberLabel(cursorLocateLabel);
      zoomPanel.register(grapher);
      domainChoiceBox.registerObjects(grapher, domainRange, xMinField, xMaxField, yMinField, yMaxField);
      grapher.init();
      cursorLocateLabel.setText("");
      coeffsIterPane.createTabStopsAndColumnHeader();
     rootsIterPane.createTabStopsAndColumnHeader();
      // First computation and plot, using the constructor defaults.
      update();
   }

//------------------------------------------------------------------------------
   private void findCoeffs(){
      // The arrays are rebuilt on every call with max(degree,0)+1 entries, so a negative degree
      // still leaves c_0.
      coeffsRe=new double[Math.max(degree,0)+1];
      coeffsIm=new double[Math.max(degree,0)+1];
      coeffsRe[0]=1;
      coeffsIm[0]=0;
      double sign=1;
      // c_k = (-1)^k * C(n,k) * pochhammerRatio(b,k). Example with n=8, b=-1: k=1 gives
      // -1*8*0.5=-4, and k=2 gives 0 because pochhammerRatio(-1,2) is 0.
      for (int k=1; k<=degree; k++){
         if (k%2==0){
            sign=1;
         }else{
            sign=-1;
         }
         coeffsRe[k]=sign*choose(degree,k)*pochhammerRatio(bVal,k);
         // Imaginary parts stay zero; they are kept because the solver takes separate real and
         // imaginary arrays.
         coeffsIm[k]=0;
      }
   }
//------------------------------------------------------------------------------
   // (b)_k/(2b)_k with b/(2b) taken as 1/2; for a negative integer b the zero factors are skipped
   private double pochhammerRatio(double b, int k){
      double answer=0;
      int bInt=0, counter=0;
      // b counts as an integer when it lies within eps of its rounded value; the three cases below
      // then depend on the sign of k+bInt-1.
      if ((b<0)&&(Math.abs(b-Convert.toRoundedInt(b))<eps)){
         bInt=Convert.toRoundedInt(b);
         // k = 1-bInt is the first k at which (b)_k contains a factor of zero, and the ratio is 0.
         // Example: b=-1, k=2.
         if ((k+bInt-1)==0){
            answer=0.0;
            }
         else if ((k+bInt-1)>0){
            // The loop runs counter from 0 to k-1 and leaves out each numerator factor b+counter,
            // or denominator factor 2b+counter, whose integer counterpart is zero. Example b=-3,
            // k=5: the numerator factors -3,-2,-1,1 (0 skipped) give -6, the denominator factors
            // -6 through -2 give -720, and the answer is 0.5*(-6)/(-720).
            answer=0.5;
            for (counter=0; counter<k; counter++){
               if ((bInt+counter)!=0){
                  answer*=(b+counter);
               }
               if (((2*bInt)+counter)!=0){
               answer/=((2*b)+counter);
               }
            }
         }
         else{
            // For k below 1-bInt, (b)_k has no zero factor and every 2b+i stays below bInt, so no
            // denominator is zero. Example b=-3, k=2: 0.5*(-2)/(-5)=0.2.
            answer=0.5;
            for (int i=1; i<=(k-1); i++){
               answer*=(b+i);
               answer/=((2*b)+i);
            }
         }
      }
      else{
         // For non-integer b this is the plain product. A denominator reaches zero when 2b is a
         // negative integer: b=-0.5, k=2 divides 0.25 by 2b+1=0, which gives infinity, and
         // coeffsAreGood then reports it.
         answer=0.5;
         for (int i=1; i<=(k-1); i++){
            answer*=(b+i);
            answer/=((2*b)+i);
         }
      }
      return answer;
   }
//------------------------------------------------------------------------------
   private double choose(int n, int k){
      // Builds C(n,k)=n!/(k!(n-k)!) by cancelling the larger of k! and (n-k)! against n!, which
      // keeps the product short. Example n=8, k=6: fact(8,6)=56 divided by fact(2)=2 gives 28.
      double answer=0;
      if (k>(n-k)){
         answer=fact(n,k)/fact(n-k);
      }
      else{
         answer=fact(n,n-k)/fact(k);
      }
      return answer;
   }
//------------------------------------------------------------------------------
   private double fact(int n){
      // Returns n! as a double, and 1 for n of 1 or less; large n loses precision or becomes
      // infinity instead of wrapping as int arithmetic would.
      double answer=1;
      for (int i=2; i<=n; i++){
         answer*=i;
      }
      return answer;
   }
//------------------------------------------------------------------------------
   private double fact(int n, int k){
      double answer=1;
      if (k>n){
         answer=0;
      }
      else if (n>k){
         answer=Convert.toDouble(n);
         for (int i=(n-1); i>=(k+1); i--){
            answer=(answer*i);
         }
      }
      return answer;
   }
//------------------------------------------------------------------------------
   private boolean isInputInfoGood(){
      // Every field is checked with no early return, so the result reflects all eight fields.
      boolean noProblems=true;
      if (xMinField.hasError()){
         noProblems=false;
      }
      if (xMaxField.hasError()){
         noProblems=false;
      }
      if (yMinField.hasError()){
         noProblems=false;
      }
      if (yMaxField.hasError()){
         noProblems=false;
      }
      if (degreeField.hasError()){
         noProblems=false;
      }
      if (bMinField.hasError()){
         noProblems=false;
      }
      if (bMaxField.hasError()){
         noProblems=false;
      }
      if (bField.hasError()){
         noProblems=false;
      }
      // Values are copied out only when all fields pass, so one bad entry leaves degree, b, its
      // bounds and the domain unchanged; the domainRange writes go into the array shared with
      // grapher and domainChoiceBox.
      if (noProblems){
         domainRange[0]=xMinField.getDoubleVal();
         domainRange[1]=xMaxField.getDoubleVal();
         domainRange[2]=yMinField.getDoubleVal();
         domainRange[3]=yMaxField.getDoubleVal();
         degree=degreeField.getIntVal();
         bMin=bMinField.getDoubleVal();
         bMax=bMaxField.getDoubleVal();
         bVal=bField.getDoubleVal();
         // The slider bounds follow the new bMin and bMax, while bVal comes from bField and not
         // from the slider.
         bSlider.setDoubleMin(bMin);
         bSlider.setDoubleMax(bMax);
      }
      return noProblems;
   }
//------------------------------------------------------------------------------
   private boolean coeffsAreGood(){
      boolean noProblems=true;
      // Needs at least degree+1 entries in each array, which findCoeffs provides when degree is 0
      // or more; the scan continues past a bad entry and sets the same message each time.
      for (int i=0; i<=degree; i++){
         if (Double.isInfinite(coeffsRe[i])||Double.isNaN(coeffsRe[i])||Double.isInfinite(coeffsIm[i])||Double.isNaN(coeffsIm[i])){
            noProblems=false;
            errorLabel.setText("Singularity or overflow encountered in coefficients");
         }
      }
      return noProblems;
   }
//------------------------------------------------------------------------------
   private JenkinsTraub roots;
   private RealIterPane coeffsIterPane;
   private DoubleField yMaxField;
   private IntField degreeField;
   private JPanel grapherDomainPanel;
   private JRadioButton boxedAxesButton;
   private DoubleField xMinField;
   private JLabel cursorLabel;
   private JPanel hyperGeometricZerosPanel;
   private JLabel degreeLabel;
   private JButton defaultDomainButton;
   private JLabel bLabel;
   private Slider bSlider;
   private ButtonGroup crossedBoxedAxesButtonGroup;
   private JLabel errorLabel;
   private JButton updateButton;
   private DoubleField bMaxField;
   private JPanel infoPanel;
   private DoubleField bMinField;
   private ComplexDomainChoiceBox domainChoiceBox;
   private DoubleField bField;
   private DoubleField xMaxField;
   private ComplexIterPane rootsIterPane;
   private JRadioButton crossedAxesButton;
   private ZoomPanel325x80 zoomPanel;
   private NumberLabel cursorLocateLabel;
   private DataGrapher2D grapher;
   private DoubleField yMinField;

//------------------------------------------------------------------------------
   private void update(){
      // Coefficients are recomputed and listed before the check, so entries holding infinity or
      // NaN are shown too.
      findCoeffs();
      coeffsIterPane.clear();
      for (int i=0; i<=degree; i++){
         coeffsIterPane.appendIteration(i, coeffsRe[i]);
      }
      coeffsIterPane.flush();
   // With bad coefficients the solver is skipped, and the roots pane and plot keep their previous
   // contents; coeffsAreGood has already set errorLabel.
   if (coeffsAreGood()){
      roots.setCoeffsReal(coeffsRe);
      roots.setCoeffsIm(coeffsIm);
      // The solver receives the arrays and the degree, which tells it how many of those entries to use.
      roots.setDegree(degree);
      roots.findRoots();
      // These fields now refer to whatever arrays the solver returns, replacing the arrays made in
      // the constructor.
      rootsRe=roots.getRootsReal();
      rootsIm=roots.getRootsIm();
      rootsIterPane.clear();
      // Lists degree roots, at indices 0 through degree-1.
      for (int i=0; i<=(degree-1); i++){
         rootsIterPane.appendIteration(i, rootsRe[i], rootsIm[i]);
      }
      rootsIterPane.flush();
      rootsPlot.setDataX(rootsRe);
      rootsPlot.setDataY(rootsIm);
      // Only the first degree points are plotted, whatever the length of the returned arrays.
      rootsPlot.setNumPoints(degree);
      grapher.plotData(rootsPlot);
      }
   }
}
