import javax.swing.JFrame;

//***************************************************************************
//* Frame class. Hosts the applet as a browser would.                       *
//***************************************************************************

class AppletFrame extends JFrame
{

//Constructor. Initializes and starts the applet, places it in the frame

    public AppletFrame(CalculatorApplet applet)
    {
        this.applet = applet;
        applet.init();
        applet.start();
        getContentPane().add(applet);
    }

//Hands keyboard focus on to the applet

    public void grabFocus()
    {
        applet.grabFocus();
    }

//Private fields

    private CalculatorApplet applet;
    
}
