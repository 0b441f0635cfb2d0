import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.Stack;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

//****************************************************************************
//* Class to manage text display. Extends JTextPane in order to allow the    *
//* usage of styles; it manages numbers in a stack and undo.                 *
//****************************************************************************

class DisplayTextPane extends JTextPane
{

//Style are associated to Document

    public DisplayTextPane()
    {
	// stack holds the numbers as Doubles, and array holds their display strings in the same order.
	// The newest string sits at document offset 0, so the top of the stack is the first line
	// shown.
	Style regularStyle = this.addStyle("regular", StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE));
	StyleConstants.setFontFamily(regularStyle, "Courier New");
	StyleConstants.setAlignment(regularStyle, StyleConstants.ALIGN_RIGHT);
	setParagraphAttributes(regularStyle, true);
	array = new ArrayList();
	doc = getDocument();
	
	formatter = new DecimalFormat();
	
	// Two fraction digits, matching RadioButtonPanel's starting spinner value.
	formatter.setMinimumFractionDigits(RadioButtonPanel.DEFAULT_FRACTIONAL_DIGITS);
	formatter.setMaximumFractionDigits(RadioButtonPanel.DEFAULT_FRACTIONAL_DIGITS);
    }
    
/**************************************************** PRIVATE METHODS ****************************************************/

//Insert string to position 0

    private void pushString(String s)
    {
        try
        {
            doc.insertString(0, s, getStyle("regular"));
            // Records the exact string so popString can remove just that many characters from the
            // top.
            array.add(s);
        }
        catch(BadLocationException e){}
    }


//Removes string from position 0

    private void popString()
    {
	   try
	   {
	       // Assumes the last array entry is the text at offset 0. Callers check isEmpty() first,
	       // because an empty array fails the index lookup.
	       doc.remove( 0,((String)(array.get(array.size() - 1))).length() );
	       array.remove(array.size() - 1);
	   }
	   catch(BadLocationException e){}
    }

/**************************************************** API METHODS ****************************************************/
   
//Setting Undo separator

    public void addUndoSeparator()
    {
        // Everything pushed to undoStack after this marker is reverted by a single executeUndo
        // call.
        undoStack.push("Separator");
    }
    
//Pushes again the number on top of the stack

    public void replicate(){
        // Does nothing on an empty stack. Otherwise it goes through pushNumber, so it is undone
        // like any other push.
        if(!stack.isEmpty())
            pushNumber((Double)stack.peek());
    }
    
//Returns value stored by displayed strings

    public double popNumber() throws EmptyStackException
    {
        
        if(isEmpty())
            throw new EmptyStackException();
       
        popString();
      
    	Double number = (Double)stack.pop();
    	
    	System.out.println("popNumber(): "+number);
    
    	// Kept so executeUndo can put the value back.
    	undoStack.push(number); //For undo
    	
    	return number;
    
    }
    
//Executes undo operations till a separator or the end

    public void executeUndo()
    {
        boolean met = false;		  	//Met undo separator
        	
        while(!undoStack.isEmpty() && met == false)
        {
            Object element = undoStack.pop();

            // undoStack mixes three entries: a Double is a popped value to restore, "Pop" reverses
            // an earlier push, and "Separator" ends the undo group.
            if(element instanceof Double)      	//Reinsert into display and into stack
            {
		stack.push(element);		
                
                // Restored values are written unformatted here; the formatNumbers call below
                // redraws them in the current format.
                pushString(new StringBuffer().append(element).append("\n").toString());
            }          
            else if(((String)element).equals("Separator"))
            {
                // The separator is consumed; older entries stay for the next undo.
                met = true;                  	//Stop at the last separator
            }                                  
            else
            {
                stack.pop();			
                popString();
            }
            
		
        }
        
        formatNumbers(formatter);		//Reformat the restored numbers
        
    }

//Returns whether the display holds no numbers

    public boolean isEmpty()
    {
        if(array.size() == 0)
        {
            return true;
        }
        else return false;
		    
    }

//Inserts number into stack, display and undo

    public void pushNumber(double value)
    {
    	stack.push(value);
        // With two fraction digits, 3.14159 is shown as "3.14".
        pushString(new StringBuffer().append(formatter.format(value)).append("\n").toString());
    	undoStack.push("Pop");
    }

//Formats all the stack into a new format

    public void formatNumbers(DecimalFormat format)
    {
        formatter = format;
        // Reverses the stack so re-pushing from tmpStack starts at the oldest number. This
        // restores both the stack order and the newest-on-top display.
        Stack tmpStack = new Stack();
	
	while(stack.isEmpty() == false)
	{
	    tmpStack.push(stack.pop());
	}

	
	// Empties only the display and array; stack was already drained above.
	clear();
	
        while(tmpStack.isEmpty() == false)
	{
	    Double number = (Double)tmpStack.pop();
	    stack.push(number);
            pushString(new StringBuffer().append(format.format(number.doubleValue())).append("\n").toString());
	}

	
    }
    
//Empties display
    
    public void clear()
    {
        try
        {
            // Removes every character except the document's last one.
            doc.remove( 0, doc.getLength() - 1 );
        }
        catch(BadLocationException e){}
    
        array.clear();
    }
    
//Private fields

    private Stack stack = new Stack();    
    private Stack undoStack = new Stack();    
    private Document doc;
    private ArrayList array;
    private DecimalFormat formatter;
    
}
