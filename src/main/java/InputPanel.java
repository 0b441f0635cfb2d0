import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

//******************************************************************************
//* UI class for command/data input. This panel is used only to place in it    *
//* the input label.                                                           *
//******************************************************************************

class InputPanel extends JPanel
{

//Constructor. Centers label

    public InputPanel()
    {   
	int left = 0;			//left border
	int top = 5;			//top border
	int down = 5;			//bottom border
	int right = 0;			//right border
	
	// Caps the height at 20 + 5 + 5 = 30 so the applet's BoxLayout does not stretch the input row.
	setMaximumSize(new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT + top + down));
	setLayout(new BorderLayout());
	// The rigid areas act as margins: the left and right ones are 0 wide, and the top and bottom
	// ones are 5 high.
	add(Box.createRigidArea(new Dimension(left, 1)), BorderLayout.WEST);    //Forces minimum width
	add(Box.createRigidArea(new Dimension(1, top)), BorderLayout.NORTH);	//Forces minimum height
	add(Box.createRigidArea(new Dimension(1, down)), BorderLayout.SOUTH);	//Forces minimum height
	add(Box.createRigidArea(new Dimension(right, 1)), BorderLayout.EAST);   //Forces minimum width
	
	label = new DisplayLabel();
	// The label fills BorderLayout's centre at 300x20 and shows typed text right-aligned, like a
	// calculator display.
	label.setPreferredSize(new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT));
	label.setBorder(BorderFactory.createLineBorder(Color.black));
	label.setHorizontalAlignment(SwingConstants.RIGHT);
	add(label);
    }

//Return reference to the listener which displays pressed numbers, editing etc.

   public DisplayLabel getMyListener()
   {
	return label;
   }
 
//Private field
   
    private DisplayLabel label;
    
//Default dimensions

    public static final int DEFAULT_WIDTH = 300;		//Size of display	
    public static final int DEFAULT_HEIGHT = 20;		//Size of display
}
