/*
 * Starts the calculator as a desktop program by wrapping a new CalculatorApplet in an AppletFrame,
 * sizing it, ending the process on close, then showing it and asking it for focus.
 */
import javax.swing.JFrame;

//***************************************************************************
//* Application class. Set up the applet.                                   *
//***************************************************************************

public class CalculatorAppletApplication extends CalculatorApplet
{
    public static void main(String[] args)
    {
        
	AppletFrame frame = new AppletFrame(new CalculatorApplet());
        frame.setTitle("Calculator");
        frame.setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.show();
        frame.grabFocus();
        
    }



//Default initial dimension for frame

    public static final int DEFAULT_WIDTH = 320;		        	
    /**
     * These two constants hide the equal inherited ones from CalculatorApplet, and main reads
     * these.
     */
    public static final int DEFAULT_HEIGHT = 440;			        
}
