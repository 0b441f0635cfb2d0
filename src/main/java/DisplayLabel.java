import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.KeyStroke;

//****************************************************************************
//* Class to manage display of inserted commands or data. The text ends with *
//* a "|" cursor character.                                                  *
//****************************************************************************

class DisplayLabel extends JLabel
{

//Create new JLabel, reset display

    public DisplayLabel()
    {
        setFont(new Font("Courier New", Font.PLAIN, 11));
        setText(text);
    }
    

//Returns whether only the cursor is on display
    
    public boolean isEmpty()
    {
        // text always ends with the "|" cursor, so a length of 1 means no characters were typed.
        if( text.length() == 1)
            return true;
        else return false;
    }

//Removes the current number (if there is) on display

    public void erase()
    {
        text = "|";
        setText(text);
    }
    
//Returns current number if there is one

    public double getNumber() throws NumberFormatException
    {
        
        // Strips the trailing cursor before parsing: "12.5|" becomes "12.5". With only the cursor
        // shown, the empty remainder fails to parse and NumberFormatException reaches the caller.
        return Double.parseDouble(text.substring(0, text.length() - 1));
    }

//Inserts a new character to the number on display, or erases last one on backspace

    public void addCharacter(KeyStroke pressedKey)
    {
	
//User wants to erase last character, if some

	if(pressedKey.equals(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0)))
        {
            if(!isEmpty()) //Character to erase
            {
                // Drops the last typed character and re-appends the cursor: "123|" becomes "12|".
                // The isEmpty() check keeps the substring end from going negative.
                text = new StringBuffer().append(text.substring(0, text.length() - 2)).append("|").toString();
                setText(text);
            }
        }
        
//Insert new character

        else
        {
	    char keyChar;
	    // Keystrokes built from a key code carry no key character, so these Ctrl combinations are
	    // mapped to literal characters. The 'e' allows exponents such as 1e3.
	    if(pressedKey.equals(KeyStroke.getKeyStroke(KeyEvent.VK_ADD, KeyEvent.CTRL_DOWN_MASK)))
            
            	keyChar = '+';
	    
	    else if(pressedKey.equals(KeyStroke.getKeyStroke(KeyEvent.VK_SUBTRACT, KeyEvent.CTRL_DOWN_MASK)))
            
            	keyChar = '-';
            
	    else if(pressedKey.equals(KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK)))
            
            	keyChar = 'e';
            
	    else keyChar = pressedKey.getKeyChar();
	    
            // Inserts before the cursor: "12|" plus '3' gives "123|".
            text = new StringBuffer().append(text.substring(0, text.length() - 1)).append(keyChar).append("|").toString();
            setText(text);
        }
        
        
        System.out.print("InsertAction\t");
        System.out.println(pressedKey);
    }



//Private fields

    private String text = "|"; //Empty display
    
}
