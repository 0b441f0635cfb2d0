import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

//***************************************************************************
//* Applet class. Sets up the panels, menubar.                              *
//***************************************************************************


public class CalculatorApplet extends JApplet
{
    public void init() 
    {
	Container contentPane = getContentPane();
	// contentPane is the applet's own pane. innerPanel is a separate panel inside it,
	// and the vertical BoxLayout stacks every sub-panel top to bottom in the order they are added.
	innerPanel = new JPanel(); //All panels are placed in this inner panel
	contentPane.add(innerPanel);
	
//Set up content pane

	innerPanel.setLayout(new BoxLayout(innerPanel, BoxLayout.Y_AXIS));
	input = new InputPanel();
	innerPanel.add(input);
	CatastaPanel display = new CatastaPanel();
	innerPanel.add(display);
	// The input label and the tape must already exist here, because their listeners are passed in.
	// This instance registers the key strokes and is the one grabFocus asks for focus.
	buttonPanel = new ButtonPanel(display.getMyListener(), input.getMyListener());
	buttonPanel.addKeyStrokes(innerPanel);
	innerPanel.add(buttonPanel);
	innerPanel.add(new RadioButtonPanel(display.getMyListener()));

//Prepare menu bar

	JMenuBar menuBar = new JMenuBar();
	JMenu helpMenu = new JMenu("Help");
	JMenuItem helpItem = new JMenuItem("About");
	helpMenu.add(helpItem);
	helpItem.addActionListener(new ActionListener()
                                   {
                                       public void actionPerformed(ActionEvent event)
                                       {
                                           // The dialog is parented to the applet so it opens over
                                           // the calculator.
                                           JOptionPane.showMessageDialog(CalculatorApplet.this,
                                                                         "Developed and freely distributed\nby\n" +
                                                                         "Jane Roe\nFor information mail to:\n" +
                                                                         "jane.roe@mail.example");
                                       }
                                   }
	    );


	menuBar.add(helpMenu);
	getRootPane().setJMenuBar(menuBar);
    }
    
//Grabs keyboard focus
    
    public void grabFocus()
    {
        // Requires init() to have run; before that buttonPanel is null.
        buttonPanel.getFocus();
        System.out.println("CalculatorApplet.grabFocus...");
    }
    
    
    
//Default dimensions

    public static final int DEFAULT_WIDTH = 320;
    public static final int DEFAULT_HEIGHT = 440;

//Declare components

    private ButtonPanel buttonPanel;
    private JPanel innerPanel;
    private InputPanel input;
    
    
}
