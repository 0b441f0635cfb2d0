import java.awt.Dimension;

import javax.swing.JPanel;

//****************************************************************************
//* UI class for reverse polish operator tape. It's only a DisplayTextPane   *
//* placed in a JPanel.                                                      *
//****************************************************************************

class CatastaPanel extends JPanel
{

//Constructor. Creates and set up display

    public CatastaPanel()
    {   
    	// The panel and its text pane share the same 300x120 preferred size.
    	setPreferredSize(new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT));
	area = new DisplayTextPane();
	area.setPreferredSize(new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT));
	// Keeps the tape from ever taking keyboard focus, so typed keys are not captured by it.
	area.setFocusable(false);
        add(area);
    }
    
//Returns reference to the listener which displays button presses
    
    public DisplayTextPane getMyListener()
    {
	// The text pane itself is the listener for button presses.
	return area;
    }
    
//Private field

    private  DisplayTextPane area;
    
//Default dimensions

    public static final int DEFAULT_WIDTH = 300;	
    public static final int DEFAULT_HEIGHT = 120;	
    
}
