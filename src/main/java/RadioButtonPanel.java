/*
 * Lets the user choose how DisplayTextPane renders its number stack. Three radio buttons share one
 * ButtonGroup, and each has its own listener holding its own DecimalFormat: plain, "0.###E0" or
 * "##0.###E0". A spinner sets the fractional digit count. A button press or a spinner change calls
 * that listener's execute, which copies the shared static digits into its format and hands it to
 * formatNumbers, which stores it and redraws every stacked number.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//*****************************************************************************
//* UI class for number format selection. Adds Standard, Scientific and       *
//* Engineering radio buttons and a spinner for the fractional digits.        *
//*****************************************************************************
class RadioButtonPanel extends JPanel
{

	public RadioButtonPanel(DisplayTextPane display)
	{
		
		JRadioButton radioButton;
    	
		radioButton = new JRadioButton("Standard", true);
		group.add(radioButton);
		
		StandardListener standard = new StandardListener(display, radioButton);		
		radioButton.addActionListener(standard);
		add(radioButton);
		
		radioButton = new JRadioButton("Scientific", false);
		group.add(radioButton);
		
		ScientificListener scientific = new ScientificListener(display, radioButton);
		radioButton.addActionListener(scientific);
		add(radioButton);	
		
		radioButton = new JRadioButton("Engineering", false);
		group.add(radioButton);
		
		EngineeringListener engineering = new EngineeringListener(display, radioButton);
		radioButton.addActionListener(engineering);

		add(radioButton);
		
		// Starts at the default of 2 and runs from 0 to 10000 in steps of 1; stateChanged reads
		// its Integer value into digits.
		SpinnerModel model = new SpinnerNumberModel(DEFAULT_FRACTIONAL_DIGITS, 
        	                                        0, 
    	                                            10000, 
                	                                1);
		
		spinner = new JSpinner(model);		
		spinner.setPreferredSize(new Dimension(40, 20));
		
		//Makes text field non focusable
		JSpinner.DefaultEditor ed = ((JSpinner.DefaultEditor)spinner.getEditor());
		// Both the editor and its text field are made unfocusable so the spinner's text field
		// never takes keyboard focus.
		ed.setFocusable(false);
		ed.getTextField().setFocusable(false);
	        
        add(spinner);    
    
    	// All three listeners hear every spinner change, but each acts only if its own button is
    	// selected. Since the group lets one button be selected at a time, a change is applied
    	// once, in the chosen format.
    	spinner.addChangeListener(standard);
		spinner.addChangeListener(scientific);
		spinner.addChangeListener(engineering);

	}

	class StandardListener 	implements ActionListener, ChangeListener
	{
	
		public StandardListener(DisplayTextPane area, JRadioButton button)
		{
			this.area = area;
			this.button = button;
			format = new DecimalFormat();
			format.setMinimumFractionDigits(digits);
			format.setMaximumFractionDigits(digits);
		}
		
		public void actionPerformed(ActionEvent event)
		{
			execute();						
		}
		
		/**
		 * Digits are copied again on every run because the spinner may have changed while another
		 * button was selected. For example, set 4 under Scientific, then click Standard, and
		 * Standard redraws with 4 digits.
		 */
		public void execute()
		{
		    format.setMinimumFractionDigits(digits);
			format.setMaximumFractionDigits(digits);
			area.formatNumbers(format);	
		}
		
		public void stateChanged(ChangeEvent event)
		{
			if(button.isSelected())
			{
				// The cast holds because the model was built from int values, so getValue yields
				// an Integer.
				digits = ((Integer)((JSpinner)event.getSource()).getValue()).intValue();
				execute();
			}
		}
	
	//Private fields
	
		private DecimalFormat format;
		private DisplayTextPane area;
		private JRadioButton button;
	
	}

	class ScientificListener 	implements ActionListener, ChangeListener
	{
	
		public ScientificListener(DisplayTextPane area, JRadioButton button)
		{
			this.area = area;
			this.button = button;
			// The fraction-digit calls override the pattern's three optional digits. With digits
			// at 2, 12345 renders as 1.23E4.
			format = new DecimalFormat("0.###E0");
			format.setMinimumFractionDigits(digits);
			format.setMaximumFractionDigits(digits);
		}
		
		public void actionPerformed(ActionEvent event)
		{
			execute();
		}
		
		public void execute()
		{
		    format.setMinimumFractionDigits(digits);
			format.setMaximumFractionDigits(digits);
			area.formatNumbers(format);
		}
		
		public void stateChanged(ChangeEvent event)
		{
			if(button.isSelected())
			{
				digits = ((Integer)((JSpinner)event.getSource()).getValue()).intValue();
				execute();
			}
		}
    
	//Private fields
	
		private DecimalFormat format;
		private DisplayTextPane area;
		private JRadioButton button;
	    
	}

	class EngineeringListener 	implements ActionListener, ChangeListener
	{
	
		public EngineeringListener(DisplayTextPane area, JRadioButton button)
		{
			this.area = area;
			this.button = button;
			// A maximum of three integer digits makes DecimalFormat keep the exponent a multiple
			// of three.
			format = new DecimalFormat("##0.###E0");
			format.setMinimumFractionDigits(digits);
			format.setMaximumFractionDigits(digits);
		}
		
		public void actionPerformed(ActionEvent event)
		{
			execute();
		}
		
		public void execute()
		{
		    format.setMinimumFractionDigits(digits);
			format.setMaximumFractionDigits(digits);
			area.formatNumbers(format);
		}	
		
		public void stateChanged(ChangeEvent event)
		{
			if(button.isSelected())
			{
				digits = ((Integer)((JSpinner)event.getSource()).getValue()).intValue();
				execute();
			}
		}
    
	//Private fields
	
		private DecimalFormat format;
		private DisplayTextPane area;
		private JRadioButton button;
	    
	}
	
//Default amount of digits after fractional point

	public static final int DEFAULT_FRACTIONAL_DIGITS = 2;

//Private field
	
	private static int digits = DEFAULT_FRACTIONAL_DIGITS;
	/**
	 * The group keeps exactly one button selected, which the isSelected checks in stateChanged
	 * rely on.
	 */
	private ButtonGroup group = new ButtonGroup();
	private JSpinner spinner;
	
}
